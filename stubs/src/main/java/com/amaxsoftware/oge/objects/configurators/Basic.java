// Stand-in for the engine (not to be had): each value drawn from its from..to range when set.
package com.amaxsoftware.oge.objects.configurators;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

public class Basic extends AObjectConfigurator {
	private float[] positionFrom, positionTo, speedFrom, speedTo;
	private float[] rotationFrom, rotationTo, scalingFrom, scalingTo;

	public Basic(Parameters params, OGEContext context) {
	}

	@Override
	public void configurate(SceneObject obj, OGEContext scene) {
		if (null != positionFrom) {
			obj.setPosition(scene.random(positionFrom, positionTo));
		}
		if (null != speedFrom) {
			obj.setSpeed(scene.random(speedFrom, speedTo));
		}
		if (null != rotationFrom) {
			obj.setRotation(scene.random(rotationFrom, rotationTo));
		}
		if (null != scalingFrom) {
			obj.setScaling(scene.random(scalingFrom, scalingTo));
		}
	}

	public void setPositionFrom(float[] positionFrom) {
		this.positionFrom = positionFrom;
	}

	public void setPositionTo(float[] positionTo) {
		this.positionTo = positionTo;
	}

	public void setSpeedFrom(float[] speedFrom) {
		this.speedFrom = speedFrom;
	}

	public void setSpeedTo(float[] speedTo) {
		this.speedTo = speedTo;
	}

	public void setRotationFrom(float[] rotationFrom) {
		this.rotationFrom = rotationFrom;
	}

	public void setRotationTo(float[] rotationTo) {
		this.rotationTo = rotationTo;
	}

	public void setScalingFrom(float[] scalingFrom) {
		this.scalingFrom = scalingFrom;
	}

	public void setScalingTo(float[] scalingTo) {
		this.scalingTo = scalingTo;
	}
}

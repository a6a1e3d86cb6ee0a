// Stand-in for the engine (not to be had): turns at degrees per second drawn per instance.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

public class Rotation extends ASceneObjectBehaviour {
	private final float[] from;
	private final float[] to;
	private final float[] speed;

	public Rotation(Parameters params, OGEContext context, float[] from, float[] to) {
		super(params, context);
		this.from = from;
		this.to = to;
		speed = context.random(from, to);
	}

	@Override
	public boolean dt(SceneObject obj, long time, int dt, float dtSec) {
		for (int i = 0; i < 3; i++) {
			obj.getRotation()[i] += speed[i] * dtSec;
		}
		return false;
	}

	@Override
	public ASceneObjectBehaviour getNewInstance() {
		return new Rotation(getParams(), getContext(), from, to);
	}
}

// Stand-in for the engine (not to be had): position += speed x dt.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

public class Move extends ASceneObjectBehaviour {

	public Move(Parameters params, OGEContext context) {
		super(params, context);
	}

	@Override
	public boolean dt(SceneObject obj, long time, int dt, float dtSec) {
		for (int i = 0; i < 3; i++) {
			obj.getPosition()[i] += obj.getSpeed()[i] * dtSec;
		}
		return false;
	}

	@Override
	public ASceneObjectBehaviour getNewInstance() {
		return new Move(getParams(), getContext());
	}
}

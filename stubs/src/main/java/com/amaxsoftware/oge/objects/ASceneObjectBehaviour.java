// Stand-in for the engine (not to be had): dt returns true when the behaviour is done.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public abstract class ASceneObjectBehaviour {
	private final Parameters params;
	private final OGEContext context;

	public ASceneObjectBehaviour(Parameters params, OGEContext context) {
		this.params = params;
		this.context = context;
	}

	public abstract boolean dt(SceneObject obj, long time, int dt, float dtSec);

	public abstract ASceneObjectBehaviour getNewInstance();

	public Parameters getParams() {
		return params;
	}

	public OGEContext getContext() {
		return context;
	}
}

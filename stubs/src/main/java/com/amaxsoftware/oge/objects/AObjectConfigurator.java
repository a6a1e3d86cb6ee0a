// Stand-in for the engine (not to be had): sets up a new object.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

public abstract class AObjectConfigurator {
	public abstract void configurate(SceneObject obj, OGEContext scene);
}

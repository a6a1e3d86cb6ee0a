// Stand-in for the engine (not to be had): a textured quad, one unit wide, facing +z.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;

public class Sprite extends SceneObject {
	private static final Model QUAD = new Model(
			new float[] { -.5f, -.5f, 0, .5f, -.5f, 0, .5f, .5f, 0, -.5f, -.5f, 0, .5f, .5f, 0, -.5f, .5f, 0 },
			new float[] { 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0 }, null);
	private final int texture;

	public Sprite(String id, OGEContext context, int texture) {
		super(id, context);
		this.texture = texture;
		setModel(QUAD);
	}

	public int getTexture() {
		return texture;
	}
}

// Stand-in for the engine (not to be had): the objects, the resources and the scene.
package com.amaxsoftware.oge;

import android.content.Context;
import android.opengl.Matrix;

import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.SceneObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

public class OGEContext {
	private final Context androidContext;
	private final Objects objects = new Objects();
	private final Resources resources = new Resources();
	private final SceneObject eye = new SceneObject("eye", this);
	private final Lights lights = new Lights();
	private final Random random = new Random();
	private final float[] viewMatrix = new float[16];
	private final float[] projectionMatrix = new float[16];
	private final float[] projection = { 60, 1, 2000 };

	public OGEContext(Context androidContext) {
		this.androidContext = androidContext;
		setEye(eye.getPosition());
	}

	public Context getAndroidContext() {
		return androidContext;
	}

	public Objects getObjects() {
		return objects;
	}

	public Resources getResources() {
		return resources;
	}

	public OGEContext getScene() {
		return this;
	}

	public SceneObject getEye() {
		return eye;
	}

	/** Places the eye, looking down -z. */
	public void setEye(float[] p) {
		eye.setPosition(p);
		Matrix.setLookAtM(viewMatrix, 0, p[0], p[1], p[2], p[0], p[1], p[2] - 1, 0, 1, 0);
	}

	public float[] getProjection() {
		return projection;
	}

	/** Sizes the perspective projection to the surface. */
	public void setSize(int width, int height) {
		float[] p = projection;
		Matrix.perspectiveM(projectionMatrix, 0, p[0], (float) width / height, p[1], p[2]);
	}

	public float[] getViewMatrix() {
		return viewMatrix;
	}

	public float[] getProjectionMatrix() {
		return projectionMatrix;
	}

	public Lights getLights() {
		return lights;
	}

	public Random getRandom() {
		return random;
	}

	public float[] random(float[] from, float[] to) {
		float[] res = new float[from.length];
		for (int i = 0; i < res.length; i++) {
			res[i] = from[i] + random.nextFloat() * (to[i] - from[i]);
		}
		return res;
	}

	public static class Objects extends LinkedHashMap<String, SceneObject> {
		public void addObject(SceneObject obj) {
			put(obj.getId(), obj);
		}
	}

	/** Prototypes and drawers by id. */
	public static class Resources extends HashMap<String, Object> {
		public SceneObject getObjectPrototype(String id) {
			return (SceneObject) get(id);
		}
	}
}

// Stand-in for the engine (not to be had): an object in the scene.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.resources.models.Model;

import java.util.ArrayList;
import java.util.List;

public class SceneObject implements Cloneable {
	private String id;
	private final OGEContext context;
	private float[] position = { 0, 0, 0 };
	private float[] speed = { 0, 0, 0 };
	private float[] rotation = { 0, 0, 0 };
	private float[] scaling = { 1, 1, 1 };
	private float scaleMultiplier = 1;
	private float fParam1;
	private long lifeTime;
	private int zIndex;
	private List<ASceneObjectBehaviour> behaviours = new ArrayList<ASceneObjectBehaviour>();
	private Model model;
	private IDrawer drawer;

	public SceneObject(String id, OGEContext context) {
		this.id = id;
		this.context = context;
	}

	public void dt(long time, int dt, float dtSec) {
		lifeTime += dt;
		behaviours.removeIf(b -> b.dt(this, time, dt, dtSec));
	}

	public void draw() {
		if (null != drawer) {
			drawer.draw(this);
		}
	}

	public SceneObject getNewInstance(String id) {
		try {
			SceneObject res = (SceneObject) clone();
			res.id = id;
			res.position = position.clone();
			res.speed = speed.clone();
			res.rotation = rotation.clone();
			res.behaviours = new ArrayList<ASceneObjectBehaviour>();
			for (ASceneObjectBehaviour b : behaviours) {
				res.behaviours.add(b.getNewInstance());
			}
			return res;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public float[] getModelMatrix() {
		float[] m = new float[16];
		Matrix.setIdentityM(m, 0);
		Matrix.translateM(m, 0, position[0], position[1], position[2]);
		Matrix.rotateM(m, 0, rotation[2], 0, 0, 1);
		Matrix.rotateM(m, 0, rotation[1], 0, 1, 0);
		Matrix.rotateM(m, 0, rotation[0], 1, 0, 0);
		Matrix.scaleM(m, 0, scaling[0] * scaleMultiplier, scaling[1] * scaleMultiplier,
				scaling[2] * scaleMultiplier);
		return m;
	}

	public String getId() {
		return id;
	}

	public OGEContext getScene() {
		return context;
	}

	public float[] getPosition() {
		return position;
	}

	public void setPosition(float[] position) {
		this.position = position;
	}

	public float[] getSpeed() {
		return speed;
	}

	public void setSpeed(float[] speed) {
		this.speed = speed;
	}

	public float[] getRotation() {
		return rotation;
	}

	public void setRotation(float[] rotation) {
		this.rotation = rotation;
	}

	public void setScaling(float[] scaling) {
		this.scaling = scaling;
	}

	public float getScaleMultiplier() {
		return scaleMultiplier;
	}

	public void setScaleMultiplier(float scaleMultiplier) {
		this.scaleMultiplier = scaleMultiplier;
	}

	public float getfParam1() {
		return fParam1;
	}

	public void setfParam1(float fParam1) {
		this.fParam1 = fParam1;
	}

	public long getLifeTime() {
		return lifeTime;
	}

	public int getZIndex() {
		return zIndex;
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public List<ASceneObjectBehaviour> getBehaviours() {
		return behaviours;
	}

	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public void setDrawer(IDrawer drawer) {
		this.drawer = drawer;
	}
}

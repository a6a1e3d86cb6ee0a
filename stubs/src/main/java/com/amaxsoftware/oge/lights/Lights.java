// Stand-in for the engine (not to be had): ambient and one directional light.
package com.amaxsoftware.oge.lights;

public class Lights {
	private final float[] ambientColor = { 0, 0, 0 };
	private final DirectionalLight directionalLight = new DirectionalLight();

	public float[] getAmbientColor() {
		return ambientColor;
	}

	public DirectionalLight getDirectionalLight() {
		return directionalLight;
	}

	public static class DirectionalLight {
		private final float[] direction = { 0, 0, -1 };
		private final float[] color = { 1, 1, 1 };

		public float[] getDirection() {
			return direction;
		}

		public float[] getColor() {
			return color;
		}
	}
}

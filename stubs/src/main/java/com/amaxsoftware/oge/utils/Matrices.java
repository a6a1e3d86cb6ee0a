// Stand-in for the engine (not to be had): matrix helpers.
package com.amaxsoftware.oge.utils;

import android.opengl.Matrix;

public class Matrices {
	/** projection x view x model */
	public static float[] getModelViewProjectionMatrix(float[] model, float[] view, float[] projection) {
		float[] mv = new float[16];
		float[] res = new float[16];
		Matrix.multiplyMM(mv, 0, view, 0, model, 0);
		Matrix.multiplyMM(res, 0, projection, 0, mv, 0);
		return res;
	}
}

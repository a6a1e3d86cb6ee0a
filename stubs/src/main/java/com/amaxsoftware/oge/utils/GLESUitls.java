// Stand-in for the engine (not to be had): GL helpers.
package com.amaxsoftware.oge.utils;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.io.InputStream;
import java.util.Scanner;

public class GLESUitls {

	public static int makeProgram(Context context, int vertexShader, int fragmentShader, String[] attributes) {
		return makeProgram(read(context.getResources().openRawResource(vertexShader)),
				read(context.getResources().openRawResource(fragmentShader)), attributes);
	}

	/** Binds each attribute name to its index. */
	public static int makeProgram(String vertexShaderCode, String fragmentShaderCode, String[] attributes) {
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShaderCode));
		GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode));
		for (int i = 0; i < attributes.length; i++) {
			GLES20.glBindAttribLocation(program, i, attributes[i]);
		}
		GLES20.glLinkProgram(program);
		checkGlError("glLinkProgram");
		return program;
	}

	private static int compile(int type, String code) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, code);
		GLES20.glCompileShader(shader);
		return shader;
	}

	/** Reads the stream whole and closes it. */
	public static String read(InputStream in) {
		try (Scanner s = new Scanner(in).useDelimiter("\\A")) {
			return s.next();
		}
	}

	public static void checkGlError(String op) {
		int error = GLES20.glGetError();
		if (GLES20.GL_NO_ERROR != error) {
			throw new RuntimeException(op + ": glError " + error);
		}
	}

	public static float[] normalizeVec3(float[] v) {
		float l = Matrix.length(v[0], v[1], v[2]);
		return new float[] { v[0] / l, v[1] / l, v[2] / l };
	}
}

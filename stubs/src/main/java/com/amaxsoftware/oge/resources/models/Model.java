// Stand-in for the engine (not to be had): triangles in float buffers.
package com.amaxsoftware.oge.resources.models;

import com.amaxsoftware.oge.utils.GLESUitls;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Model {
	private final FloatBuffer vertexBuffer;
	private final FloatBuffer textureCoordsBuffer;
	private final FloatBuffer normalBuffer;
	private final int trianglesCount;
	private int texture;
	private int bumpTexture;
	private float specularCoefficient;

	public Model(float[] vertices, float[] textureCoords, float[] normals) {
		vertexBuffer = buffer(vertices);
		textureCoordsBuffer = buffer(textureCoords);
		normalBuffer = buffer(normals);
		trianglesCount = vertices.length / 9;
	}

	private static FloatBuffer buffer(float[] data) {
		if (null == data) {
			return null;
		}
		FloatBuffer res = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		res.put(data).position(0);
		return res;
	}

	/** Reads an OBJ of v, vt and vn lines and triangles given as f v/vt/vn v/vt/vn v/vt/vn. */
	public static Model readObj(InputStream in) {
		HashMap<String, List<String[]>> lines = new HashMap<String, List<String[]>>();
		for (String line : GLESUitls.read(in).split("\n")) {
			String[] p = line.trim().split("\\s+");
			lines.computeIfAbsent(p[0], k -> new ArrayList<String[]>()).add(p);
		}
		String[] kinds = { "v", "vt", "vn" };
		float[][] res = new float[3][];
		for (int k = 0; k < 3; k++) {
			List<String[]> read = lines.get(kinds[k]);
			int size = read.get(0).length - 1;
			res[k] = new float[lines.get("f").size() * 3 * size];
			int n = 0;
			for (String[] face : lines.get("f")) {
				for (int i = 1; i <= 3; i++) {
					String[] v = read.get(Integer.parseInt(face[i].split("/")[k]) - 1);
					for (int j = 1; j <= size; j++) {
						res[k][n++] = Float.parseFloat(v[j]);
					}
				}
			}
		}
		return new Model(res[0], res[1], res[2]);
	}

	public FloatBuffer getVertexBuffer() {
		return vertexBuffer;
	}

	public FloatBuffer getTextureCoordsBuffer() {
		return textureCoordsBuffer;
	}

	public FloatBuffer getNormalBuffer() {
		return normalBuffer;
	}

	public int getTrianglesCount() {
		return trianglesCount;
	}

	public int getTexture() {
		return texture;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}

	public int getBumpTexture() {
		return bumpTexture;
	}

	public void setBumpTexture(int bumpTexture) {
		this.bumpTexture = bumpTexture;
	}

	public float getSpecularCoefficient() {
		return specularCoefficient;
	}

	public void setSpecularCoefficient(float specularCoefficient) {
		this.specularCoefficient = specularCoefficient;
	}
}

/*
 * Draws a sprite as a textured two-triangle quad with an inline shader pair, scaling its colour by
 * an alpha that depends on how far the sprite is in front of the camera. The constructor compiles
 * the program and caches the uniform locations, so it needs a current GL context on the calling
 * thread; init does nothing.
 */
package com.obmenix.spaceflight;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class ItemDrawer implements IDrawer {

	private final int mAPosition = 0;
	private final int mATextureCoords = 1;
	private int mTextureHandle;

	private int mAlpha;
	private int mProgram;
	private int mMVPMatrixHandle;

	public ItemDrawer() {
		// The shader strings are instance fields whose initialisers run before this constructor
		// body, so they are already set here although they are declared below.
		mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode,
				new String[]{"a_position", "a_textureCoord"});

		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		mTextureHandle = GLES20.glGetUniformLocation(mProgram,
				"texture");
		mAlpha = GLES20.glGetUniformLocation(mProgram, "alpha");
	}

	@Override
	public void init(Context context, OGEContext ogeContext, Parameters params) {
	}

	@Override
	public void draw(SceneObject obj) {
		Model m = obj.getModel();

		GLES20.glUseProgram(mProgram);

		GLES20.glEnableVertexAttribArray(mAPosition);
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4,
				m.getVertexBuffer());

		GLES20.glEnableVertexAttribArray(mATextureCoords);
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4,
				m.getTextureCoordsBuffer());

		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, Matrices.getModelViewProjectionMatrix(
				obj.getModelMatrix(), obj.getScene().getViewMatrix(), obj.getScene()
						.getProjectionMatrix()), 0);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// Objects handed to this drawer must be Sprites, or this cast throws.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) obj).getTexture());
		GLES20.glUniform1i(mTextureHandle, 0);
		
		// fade in near the far edge and fade out when close to the camera
		float z = -obj.getPosition()[2];
		float alpha = 1;
		// z is the distance along -Z. Above 900, alpha falls linearly from 1 to 0 at 1000 (z 950
		// gives 0.5). At or below 100 it is z/100 (z 50 gives 0.5).
		if (z > 900) {
			alpha = (1000 - z) / 100;
		} else if (z > 100) {
			alpha = 1;
		} else {
			alpha = z / 100;
		}
		GLES20.glUniform1f(mAlpha, alpha);

		// Six vertices: the quad as two triangles.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
	}

	private final String vertexShaderCode = "precision mediump float;"

	+ "attribute vec4 a_position;" + "attribute vec2 a_textureCoord;"

	+ "uniform mat4 u_MVP_Matrix;"

	+ "varying vec2 v_textureCoord;"

	+ "void main() {"

	+ "  v_textureCoord=a_textureCoord;"

	+ "  gl_Position = u_MVP_Matrix * a_position;"

	+ "}";

	/**
	 * Multiplying all four channels by alpha fades colour and opacity together.
	 */
	private final String fragmentShaderCode = "precision mediump float;"

	+ "uniform sampler2D texture;" + "uniform float alpha;"

	+ "varying vec2 v_textureCoord;"

	+ "void main() {"

		+ "  gl_FragColor = texture2D(texture, v_textureCoord) * alpha;"

		+ "}";

}

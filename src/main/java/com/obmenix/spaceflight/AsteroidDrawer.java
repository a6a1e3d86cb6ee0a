/*
 * Draws a textured, bump-mapped, lit model with a GLSL program loaded from raw resources. init
 * compiles the program once and caches every uniform location, so it must run before draw. For
 * each object, draw binds the position, texture-coordinate and normal arrays, the colour and bump
 * textures, the MVP and model-view matrices, the scene's ambient and directional light, the eye
 * position and the model's specular coefficient. It then issues one triangle draw and disables the
 * arrays again.
 */
package com.obmenix.spaceflight;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class AsteroidDrawer implements IDrawer {

	/**
	 * Attribute indices match each name's position in the array passed to makeProgram, so the two
	 * must stay in step.
	 */
	private final int mAPosition = 0;
	private final int mATextureCoords = 1;
	private final int mANormal = 2;
	
	private int mProgram;
	private int mMVPMatrixHandle;
	private int mVMatrixHandle;
	private int mAmbientLightColor;
	private int mDirectionalLightDirection;
	private int mDirectionalLightColor;
	private int mEyePosition;
	private int mAntiEye;
	private int mSpecularCoefficient;
	private int mUTexture0;
	private int mUTexture1;

	@Override
	public void init(Context context, OGEContext ogeContext, Parameters params) {
		mProgram = GLESUitls.makeProgram(context, R.raw.shader__asteroid__vertex, R.raw.shader__asteroid__fragment, 
				new String[]{"a_position", "a_textureCoords", "a_normal"});
		// Each lookup is followed by an error check. A name the shader does not use as an active
		// uniform yields location -1, and GL silently ignores uniform calls at -1.
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix"); GLESUitls.checkGlError("glGetUniformLocation");
		mVMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MV_Matrix"); GLESUitls.checkGlError("glGetUniformLocation");
		mAmbientLightColor = GLES20.glGetUniformLocation(mProgram, "u_sceneAmbientColor"); GLESUitls.checkGlError("glGetUniformLocation");
		mDirectionalLightDirection = GLES20.glGetUniformLocation(mProgram, "u_directionalLightDirection"); GLESUitls.checkGlError("glGetUniformLocation");
		mDirectionalLightColor = GLES20.glGetUniformLocation(mProgram, "u_directionalLightColor"); GLESUitls.checkGlError("glGetUniformLocation");
		mEyePosition = GLES20.glGetUniformLocation(mProgram, "u_eyePosition"); GLESUitls.checkGlError("glGetUniformLocation");
		mAntiEye = GLES20.glGetUniformLocation(mProgram, "u_antiEye"); GLESUitls.checkGlError("glGetUniformLocation");
		mSpecularCoefficient = GLES20.glGetUniformLocation(mProgram, "u_specularCoefficient"); GLESUitls.checkGlError("glGetUniformLocation");
		mUTexture0 = GLES20.glGetUniformLocation(mProgram, "u_texture0"); GLESUitls.checkGlError("glGetUniformLocation");
		mUTexture1 = GLES20.glGetUniformLocation(mProgram, "u_texture1"); GLESUitls.checkGlError("glGetUniformLocation");
		
	}

	@Override
	public void draw(SceneObject obj) {
		Model m = obj.getModel();
		float[] mm = obj.getModelMatrix();
		float[] pm = obj.getScene().getProjectionMatrix();
		float[] vm = obj.getScene().getViewMatrix();
		float[] mvmm = Matrices.getModelViewProjectionMatrix(mm, vm, pm);
		float[] mvm = new float[16];
		// multiplyMM computes vm * mm, the model-view matrix, which goes to the shader separately
		// from the full MVP matrix.
		Matrix.multiplyMM(mvm, 0, vm, 0, mm, 0);
		Lights l = obj.getScene().getLights();
		
		GLES20.glUseProgram(mProgram);
		
		GLES20.glEnableVertexAttribArray(mAPosition);
		// Stride is in bytes: three 4-byte floats per position, two per texture coordinate and
		// three per normal.
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, m.getVertexBuffer());
		
		GLES20.glEnableVertexAttribArray(mATextureCoords);
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4, m.getTextureCoordsBuffer());
		
		GLES20.glEnableVertexAttribArray(mANormal);
		GLES20.glVertexAttribPointer(mANormal, 3, GLES20.GL_FLOAT, false, 3 * 4, m.getNormalBuffer());
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m.getTexture());
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m.getBumpTexture());

		// Samplers take texture unit numbers, not texture names: u_texture0 reads unit 0 (the
		// colour texture) and u_texture1 reads unit 1 (the bump texture).
		GLES20.glUniform1i(mUTexture0, 0);
		GLES20.glUniform1i(mUTexture1, 1);

		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvmm, 0);
		GLES20.glUniformMatrix4fv(mVMatrixHandle, 1, false, mvm, 0);

		float[] ac = l.getAmbientColor();
		GLES20.glUniform3f(mAmbientLightColor, ac[0], ac[1], ac[2]);

		float[] dld = l.getDirectionalLight().getDirection();
		GLES20.glUniform3f(mDirectionalLightDirection, dld[0], dld[1], dld[2]);

		float[] dlc = l.getDirectionalLight().getColor();
		GLES20.glUniform3f(mDirectionalLightColor, dlc[0], dlc[1], dlc[2]);
		
		float[] ep = obj.getScene().getEye().getPosition();
		GLES20.glUniform3f(mEyePosition , ep[0], ep[1], ep[2]);
		
		// u_antiEye is the eye position normalised and negated, the unit direction from the eye
		// toward the origin; an eye at (0,0,5) gives (0,0,-1).
		float[] ae = GLESUitls.normalizeVec3(ep);
		GLES20.glUniform3f(mAntiEye , -ae[0], -ae[1], -ae[2]);
		
		GLES20.glUniform1f(mSpecularCoefficient, m.getSpecularCoefficient());
		
		// Vertex count is three per triangle, so 200 triangles draw 600 vertices from the arrays.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, m.getTrianglesCount() * 3);
		
		// Arrays are switched off afterwards, so later draws by other programs start with these
		// attribute slots disabled.
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
		GLES20.glDisableVertexAttribArray(mANormal);
		
	}

}

// Stand-in for the engine (not to be had): runs the scene, frame by frame.
package com.amaxsoftware.lwpsengine;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class WallpaperRenderer {
	private final Context context;
	private final OGEContext ogeContext;
	private long lastFrame;

	public WallpaperRenderer(Context androidContext, OGEWallpaper wallpaper) {
		context = androidContext;
		ogeContext = new OGEContext(androidContext);
	}

	public abstract void initialize(OGEContext context);

	public abstract void update();

	public void onSurfaceCreated() {
		initialize(ogeContext);
	}

	public void onSurfaceChanged(int width, int height) {
		ogeContext.setSize(width, height);
	}

	public void onDrawFrame(long time) {
		int dt = 0 == lastFrame ? 0 : (int) (time - lastFrame);
		lastFrame = time;
		update();
		List<SceneObject> objects = new ArrayList<SceneObject>(ogeContext.getObjects().values());
		objects.sort(Comparator.comparingInt(SceneObject::getZIndex));
		for (SceneObject o : objects) {
			o.dt(time, dt, dt / 1000f);
		}
		for (SceneObject o : objects) {
			o.draw();
		}
	}

	public Context getContext() {
		return context;
	}

	public OGEContext getOgeContext() {
		return ogeContext;
	}
}

// Stand-in for the engine (not to be had): frames run on the main Handler while visible, GL
// calls going straight to GLES20.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {
	private static final int FRAME_MS = 33;

	protected abstract WallpaperRenderer createRenderer();

	@Override
	public Engine onCreateEngine() {
		return new OGEEngine();
	}

	public class OGEEngine extends Engine implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private WallpaperRenderer renderer;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			renderer = createRenderer();
			renderer.onSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			renderer.onSurfaceChanged(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			if (visible) {
				handler.post(this);
			}
		}

		@Override
		public void run() {
			renderer.onDrawFrame(SystemClock.uptimeMillis());
			handler.postDelayed(this, FRAME_MS);
		}
	}
}

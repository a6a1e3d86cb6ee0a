/*
 * Live wallpaper service that supplies a Renderer, passing itself as both constructor arguments.
 */
package com.obmenix.spaceflight;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

	@Override
	protected WallpaperRenderer createRenderer() {
		return new Renderer(this, this);
	}
}

/*
 * Wallpaper renderer that builds the scene from XML assets, adds the Items spawner, and reapplies
 * every setting on each update.
 */
package com.obmenix.spaceflight;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;

public class Renderer extends WallpaperRenderer {

	public Renderer(Context androidContext, OGEWallpaper wallpaper) {
		super(androidContext, wallpaper);
	}
	
	@Override
	public void initialize(OGEContext context) {
		ConfigurationReader r = new ConfigurationReader(context);
		r.readContextConfigurationFromAssets("context.xml");
		r.readResourcesConfigurationFromAssets("resources.xml");
		r.readSceneConfigurationFromAssets("scene.xml");
		
		// Resources, including the asteroid, item and planet prototypes, are read before Items is
		// built, because its generators look up prototypes in their constructors.
		r.readResourcesConfigurationFromAssets("asteroids/res.xml");
		
		r.readResourcesConfigurationFromAssets("items/res.xml");
		
		r.readResourcesConfigurationFromAssets("planets/res.xml");
		
		r.readResourcesSceneDir("sparks");
		
		// Registered under the id items, the key that the scaling and intensity settings use to
		// find it.
		Items items = new Items("items", context);
		items.init(context);
		items.setZIndex(200);
		context.getObjects().addObject(items);
	}
	
	@Override
	public void update() {
		API.getSettings(getContext()).apply(getOgeContext());
	}
	
}

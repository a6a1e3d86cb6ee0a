/*
 * Holds one shared SettingsManager, built lazily from settings.xml, and defines the three seekbar
 * settings that file can refer to. getSettings registers the nested classes with the reader so
 * their XStream aliases resolve, then sets the free or pro work type and initialises the manager
 * only on the first call. Each seekbar shows its value times ten as a percentage. Applying a
 * seekbar writes into Items: either the global speed multiplier, or fields of one generator looked
 * up by the setting's id.
 */
package com.obmenix.spaceflight;

import android.content.Context;

import com.amaxsoftware.common.util.AppUtils;
import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {
	private static SettingsManager settings;
	
	/**
	 * Singleton for SettingsManager 
	 * @param context
	 * @return its instance or newly initiated
	 */
	public static SettingsManager getSettings(Context context) {
		if(null == settings) {
			try {
				SettingsReader r = new SettingsReader();
				r.setAdditionalClassesWithAnnonations(new Class[]{
					MovementSpeed.class,
					ItemsScaling.class,
					ItemsIntensity.class
				});
				settings = r.getConfiguredSM(context, "settings.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
			settings.setWorkType(AppUtils.isProVersion(context) ? EWorkType.PRO : EWorkType.FREE);
			settings.init();
		}
		return settings;
	}
	
	@XStreamAlias("MovementSpeed")
	public static class MovementSpeed extends SeekbarItem {

		@Override
		public void updateSeekbarDescription(int value) {
			setSeekBarDescription(10 * value + "%");
		}

		@Override
		public void apply(OGEContext ogeContext) {			
			// Value 10 gives a multiplier of 1.0 and the label 100%, while 5 gives 0.5. Generators
			// read SPEED_MULT for the spawn period and when setting each new object's speed, so
			// objects already in flight keep their old speed.
			Items.SPEED_MULT = getValue() / 10f;
		}
		
	}
	
	@XStreamAlias("ItemsScaling")
	public static class ItemsScaling extends SeekbarItem {

		@Override
		public void updateSeekbarDescription(int value) {
			setSeekBarDescription(10 * value + "%");			
		}

		@Override
		public void apply(OGEContext ogeContext) {
			Items items = (Items) ogeContext.getObjects().get("items");
			// The setting's id must match a generator key registered in Items.init (asteroids,
			// items or planets). A value of 12 gives scaling 1.2.
			Items.Generator g = items.generators.get(getId());
			g.scaling = 0.1f * getValue();
		}
		
	}
	
	@XStreamAlias("ItemsIntensity")
	public static class ItemsIntensity extends SeekbarItem {

		@Override
		public void updateSeekbarDescription(int value) {
			setSeekBarDescription(10 * value + "%");			
		}

		@Override
		public void apply(OGEContext ogeContext) {
			Items items = (Items) ogeContext.getObjects().get("items");
			Items.Generator g = items.generators.get(getId());
			g.intensity = 0.1f * getValue();
		}
		
	}
}

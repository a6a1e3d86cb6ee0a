/*
 * Launcher activity that shows ads through a GPSAdsManager built from two ad unit ids and opens
 * Settings as its settings screen.
 */
package com.obmenix.spaceflight;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {
	
	@Override
	protected boolean displayAds() {
		return true;
	}
	
	@Override
	protected IActivityAdsManager createAdsManager() {
		return new GPSAdsManager("YOUR_AD_UNIT_ID_1",
				"YOUR_AD_UNIT_ID_2");
	}
	
	@Override
	public Class<?> getSettingsActivityClass() {
		return Settings.class;
	}
}

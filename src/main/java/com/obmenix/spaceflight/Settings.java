/*
 * Settings screen backed by the shared SettingsManager from API.getSettings, showing ads through
 * the same kind of ads manager the launcher uses.
 */
package com.obmenix.spaceflight;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {

	@Override
	public SettingsManager getSettingsManager() {
		return API.getSettings(getApplicationContext());
	}
	
	@Override
	protected boolean displayAds() {
		return true;
	}
	
	@Override
	protected IActivityAdsManager createAdsManager() {
		return new GPSAdsManager("YOUR_AD_UNIT_ID_1",
				"YOUR_AD_UNIT_ID_2");
	}
}

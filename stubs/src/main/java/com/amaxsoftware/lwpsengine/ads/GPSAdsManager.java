// Stand-in for the ad service, which is not to be had: it shows no ad.
package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
	private final String[] adUnitIds;

	public GPSAdsManager(String adUnitId1, String adUnitId2) {
		adUnitIds = new String[] { adUnitId1, adUnitId2 };
	}

	@Override
	public void attach(Activity activity) {
	}
}

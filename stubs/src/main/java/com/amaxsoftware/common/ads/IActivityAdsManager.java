// Stand-in for the engine (not to be had): what an activity calls to attach ads to itself.
package com.amaxsoftware.common.ads;

import android.app.Activity;

public interface IActivityAdsManager {
	void attach(Activity activity);
}

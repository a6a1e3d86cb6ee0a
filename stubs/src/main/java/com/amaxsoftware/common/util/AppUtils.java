// Stand-in for the engine (not to be had): app utilities.
package com.amaxsoftware.common.util;

import android.content.Context;

public class AppUtils {
	/** The store's answer is not to be had: never pro. */
	public static boolean isProVersion(Context context) {
		return false;
	}
}

// Stand-in for the engine (not to be had): the launcher screen.
package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class LauncherActivity extends Activity {

	protected abstract boolean displayAds();

	protected abstract IActivityAdsManager createAdsManager();

	public abstract Class<?> getSettingsActivityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(button("Set wallpaper", new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)));
		layout.addView(button("Settings", new Intent(this, getSettingsActivityClass())));
		setContentView(layout);
		if (displayAds()) {
			createAdsManager().attach(this);
		}
	}

	private Button button(String text, Intent intent) {
		Button res = new Button(this);
		res.setText(text);
		res.setOnClickListener(v -> startActivity(intent));
		return res;
	}
}

// Stand-in for the engine (not to be had): a title, a SeekBar and a description per item.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;

public abstract class SettingsActivity extends Activity {

	public abstract SettingsManager getSettingsManager();

	protected abstract boolean displayAds();

	protected abstract IActivityAdsManager createAdsManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingsManager sm = getSettingsManager();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (SeekbarItem item : sm.getItems()) {
			TextView title = new TextView(this);
			title.setText(item.getTitle());
			SeekBar bar = new SeekBar(this);
			bar.setMax(item.getMax());
			bar.setProgress(item.getValue());
			TextView description = new TextView(this);
			description.setText(item.getSeekBarDescription());
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					sm.change(item, progress);
					description.setText(item.getSeekBarDescription());
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			layout.addView(title);
			layout.addView(bar);
			layout.addView(description);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(layout);
		setContentView(scroll);
		if (displayAds()) {
			createAdsManager().attach(this);
		}
	}
}

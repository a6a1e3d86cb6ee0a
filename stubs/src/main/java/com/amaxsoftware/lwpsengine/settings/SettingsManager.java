// Stand-in for the engine (not to be had): values are kept in the default SharedPreferences.
package com.amaxsoftware.lwpsengine.settings;

import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;

import java.util.List;

public class SettingsManager {
	private List<SeekbarItem> items;
	transient SharedPreferences preferences;
	private transient EWorkType workType;

	public void init() {
		for (SeekbarItem item : items) {
			item.setValue(preferences.getInt(key(item), item.getValue()));
		}
	}

	public void apply(OGEContext ogeContext) {
		for (SeekbarItem item : items) {
			item.apply(ogeContext);
		}
	}

	public void change(SeekbarItem item, int value) {
		item.setValue(value);
		preferences.edit().putInt(key(item), value).apply();
	}

	/** Items of one generator share an id. */
	private static String key(SeekbarItem item) {
		return item.getClass().getSimpleName() + "." + item.getId();
	}

	public List<SeekbarItem> getItems() {
		return items;
	}

	public void setWorkType(EWorkType workType) {
		this.workType = workType;
	}
}

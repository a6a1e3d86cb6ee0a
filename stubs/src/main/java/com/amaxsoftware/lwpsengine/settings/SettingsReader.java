// Stand-in for the engine (not to be had): <settings> holds the items by XStream alias.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.preference.PreferenceManager;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
	private final XStream xstream = new XStream();

	public SettingsReader() {
		xstream.alias("settings", SettingsManager.class);
		xstream.addImplicitCollection(SettingsManager.class, "items");
		xstream.allowTypes(new Class[] { SettingsManager.class });
	}

	public void setAdditionalClassesWithAnnonations(Class[] classes) {
		xstream.processAnnotations(classes);
		xstream.allowTypes(classes);
	}

	public SettingsManager getConfiguredSM(Context context, String file) throws IOException {
		try (InputStream in = context.getAssets().open(file)) {
			SettingsManager res = (SettingsManager) xstream.fromXML(in);
			res.preferences = PreferenceManager.getDefaultSharedPreferences(context);
			return res;
		}
	}
}

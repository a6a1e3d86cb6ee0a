/*
 * Robolectric tests of the settings and launcher screens and of how settings reach the scene. A
 * seekbar moved on the Settings screen must change the speed multiplier and the asteroid spawn
 * period, and must outlast a restart. Intensity and scaling values set directly must change what
 * spawns. The launcher's two buttons must start the wallpaper chooser and Settings.
 */
package com.obmenix.spaceflight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@After
	public void reset() throws Exception {
		Items.SPEED_MULT = 1;
		// Nulls API's static settings field by reflection so that no settings object carries into
		// another test. The seekbar test also calls this mid-test to stand for a restart.
		java.lang.reflect.Field f = API.class.getDeclaredField("settings");
		f.setAccessible(true);
		f.set(null, null);
	}

	private static ViewGroup screen(Activity a) {
		// The view each activity passed to setContentView: the first child of the
		// android.R.id.content frame.
		return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static Items startedItems() {
		Renderer r = new Renderer(RuntimeEnvironment.getApplication(), null);
		r.onSurfaceCreated();
		r.update();
		return (Items) r.getOgeContext().getObjects().get("items");
	}

	@Test
	public void seekbarChangeReachesWallpaperAndOutlastsRestart() throws Exception {
		ViewGroup list = (ViewGroup) screen(Robolectric.setupActivity(Settings.class)).getChildAt(0);
		// Seven settings, each shown as title, seekbar and description, so the descriptions sit at
		// 2, 5, 8 and so on.
		assertEquals(7 * 3, list.getChildCount());
		for (int i = 2; i < list.getChildCount(); i += 3) {
			assertEquals("100%", ((TextView) list.getChildAt(i)).getText().toString());
		}
		((SeekBar) list.getChildAt(1)).setProgress(5);
		// setProgress fires the change listener without a touch, so the first description follows
		// at once.
		assertEquals("50%", ((TextView) list.getChildAt(2)).getText().toString());

		Items items = startedItems();
		assertEquals(0.5f, Items.SPEED_MULT, 0);
		// Expected 1066, twice 533, as the asteroid spawn period at speed multiplier 0.5.
		assertEquals(2 * 533, items.generators.get("asteroids").calculateInstantiatePeriod(), 0.01f);

		reset();
		// The 5 comes back after the settings object is dropped, so it was stored, not just held
		// in memory.
		assertEquals(5, API.getSettings(RuntimeEnvironment.getApplication()).getItems().get(0).getValue());
	}

	@Test
	public void intensityAndScalingReachTheirGenerator() {
		// settings.xml: 3 is the items' scaling, 6 the planets' intensity.
		List<SeekbarItem> settings = API.getSettings(RuntimeEnvironment.getApplication()).getItems();
		// Values are set on the items in memory only; nothing is written to preferences here.
		settings.get(3).setValue(20);
		settings.get(6).setValue(0);
		Items items = startedItems();
		items.dt(0, 20000, 20);
		for (SceneObject o : items.items) {
			assertEquals(false, o.getId().startsWith("planet."));
			if (o.getId().startsWith("item.")) {
				assertEquals(200, o.getScaleMultiplier(), 0.001f);
			}
		}
	}

	@Test
	public void launcherOpensChooserAndSettings() {
		Launcher launcher = Robolectric.setupActivity(Launcher.class);
		// Robolectric records each intent started instead of opening it, so each click is checked
		// by the intent it leaves.
		screen(launcher).getChildAt(0).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(launcher).getNextStartedActivity().getAction());
		screen(launcher).getChildAt(1).performClick();
		assertEquals(Settings.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Robolectric tests of the flight scene. One test runs the wallpaper service for 14 seconds of
 * main-looper time and checks that asteroids, items and planets are all in flight. The others step
 * the items object by hand to check spawning, growth, dropping and the spawn period, and draw
 * single instances to check sprite fading and the asteroid's triangle count. GL calls go to
 * RecordingGLES20, whose static fields keep only the last uniform value and the last draw count.
 * Before each test, the static Items.SPEED_MULT goes back to 1, and a fresh Renderer without a
 * wallpaper supplies the items object.
 */
package com.obmenix.spaceflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.os.Looper;

import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FlightTest.RecordingGLES20.class)
public class FlightTest {
	private Items items;

	@Implements(GLES20.class)
	public static class RecordingGLES20 {
		static float uniform;
		static int drawn;

		@Implementation
		protected static void glUniform1f(int location, float x) {
			uniform = x;
		}

		@Implementation
		protected static void glDrawArrays(int mode, int first, int count) {
			drawn = count;
		}
	}

	public static class StartedWallpaper extends Wallpaper {
		/**
		 * Holds the renderer the service created, so the test can read its items after the frames
		 * have run.
		 */
		static Renderer renderer;

		@Override
		protected WallpaperRenderer createRenderer() {
			return renderer = (Renderer) super.createRenderer();
		}
	}

	@Before
	public void initialize() {
		Items.SPEED_MULT = 1;
		Renderer r = new Renderer(RuntimeEnvironment.getApplication(), null);
		r.onSurfaceCreated();
		items = (Items) r.getOgeContext().getObjects().get("items");
	}

	@Test
	public void wallpaperStartsAndFlies() {
		var engine = Robolectric.buildService(StartedWallpaper.class).create().get().onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 480, 800);
		engine.onVisibilityChanged(true);
		// Robolectric's paused main looper moves its clock on by 14 s and runs each frame callback
		// that falls due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		String inFlight = "";
		for (SceneObject o : ((Items) StartedWallpaper.renderer.getOgeContext().getObjects().get("items")).items) {
			inFlight += String.format("%s at z %.0f%n", o.getId(), o.getPosition()[2]);
		}
		System.out.print(inFlight);
		assertTrue(inFlight.contains("asteroid.") && inFlight.contains("item.") && inFlight.contains("planet."));
	}

	@Test
	public void itemsSpawnGrowAndDrop() {
		// The first 0.6 s step leaves the first asteroid at z -1000 with scale 0. Another 0.5 s
		// moves it 50 along z and grows it to 0.5, and 0.6 s more brings it to 1.
		items.dt(0, 600, 0.6f);
		SceneObject asteroid = items.items.getFirst();
		assertEquals(-1000, asteroid.getPosition()[2], 0);
		assertEquals(0, asteroid.getScaleMultiplier(), 0);
		items.dt(0, 500, 0.5f);
		assertEquals(-950, asteroid.getPosition()[2], 0.01f);
		assertEquals(0.5f, asteroid.getScaleMultiplier(), 0);
		items.dt(0, 600, 0.6f);
		assertEquals(1, asteroid.getScaleMultiplier(), 0);

		// The first asteroid is pushed to z 1 and the second item to z -1, then a copy named
		// behind is appended. One zero-length step must leave exactly two, with behind last.
		asteroid.getPosition()[2] = 1;
		items.items.get(1).getPosition()[2] = -1;
		items.items.add(asteroid.getNewInstance("behind"));
		items.dt(0, 0, 0);
		assertEquals(2, items.items.size());
		assertEquals("behind", items.items.getLast().getId());

		Items.Generator g = items.generators.get("asteroids");
		g.intensity = 4;
		Items.SPEED_MULT = 0.5f;
		// 266.5 = 533 / (4 × 0.5).
		assertEquals(266.5f, g.calculateInstantiatePeriod(), 0.01f);
	}

	@Test
	public void spritesFadeAndAsteroidsDrawTheirTriangles() {
		SceneObject sprite = items.generators.get("planets").instantiate();
		// Depth and expected alpha in pairs: half at 950 and at 50, full at 500.
		float[] depthsAndAlphas = { 950, 0.5f, 500, 1, 50, 0.5f };
		for (int i = 0; i < 6; i += 2) {
			sprite.getPosition()[2] = -depthsAndAlphas[i];
			sprite.draw();
			assertEquals(depthsAndAlphas[i + 1], RecordingGLES20.uniform, 0.001f);
		}

		items.generators.get("asteroids").instantiate().draw();
		// 24 vertices in the last glDrawArrays call: eight triangles of three.
		assertEquals(8 * 3, RecordingGLES20.drawn);
	}
}

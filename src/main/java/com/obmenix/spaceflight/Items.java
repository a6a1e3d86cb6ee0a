/*
 * Spawns, moves and draws the flying objects of the scene. Each Generator in generators spawns a
 * random copy of one of its prototypes once enough lifetime has passed, applies its configurators
 * and fresh behaviour copies, and appends the copy to the shared items queue. Objects start at z
 * -1000 and move toward +z at FLIGHT_SPEED times SPEED_MULT. Each frame, Items advances every
 * queued object, drops from the head those that have passed z 0, and runs each enabled generator.
 * init must be called after resources are loaded, because the generator constructors fetch their
 * prototypes.
 */
package com.obmenix.spaceflight;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Move;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.objects.configurators.Basic;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Items extends SceneObject {
	public static float FLIGHT_SPEED = 100f;
	public static float SPEED_MULT = 1;

	/**
	 * Ordered oldest first: objects are appended when spawned and removed from the head.
	 */
	protected LinkedList<SceneObject> items = new LinkedList<SceneObject>();
	public HashMap<String, Generator> generators = new HashMap<String, Generator>();

	public Items(String id, OGEContext context) {
		super(id, context);
	}

	public class Generator {
		public SceneObject[] prototypes;
		public boolean enabled = true;
		public float intensity = 1f;
		public float scaling = 1f;

		/**
		 * Base spawn period, in the same units as getLifeTime(), which it is compared against.
		 */
		public float instantiatePeriod = 1000;
		public float lastInstantiateTime = 0;
		public List<AObjectConfigurator> configurators = new ArrayList<AObjectConfigurator>();
		public List<ASceneObjectBehaviour> standartBehaviours = new ArrayList<ASceneObjectBehaviour>();

		public Generator(OGEContext context) {
		}

		public void dt(long time, int dt, float dtSec) {
			// Spawns at most one object per call, using the outer Items' lifetime as the clock.
			if (getLifeTime() - lastInstantiateTime > calculateInstantiatePeriod()) {
				lastInstantiateTime = getLifeTime();
				SceneObject obj = instantiate();
				configurate(obj);
				items.add(obj);
			}
		}

		public void configurate(SceneObject obj) {
			for (AObjectConfigurator c : configurators) {
				c.configurate(obj, getScene());
			}
			for (ASceneObjectBehaviour b : standartBehaviours) {
				// Each object gets its own behaviour from getNewInstance, so objects never share
				// one behaviour object.
				obj.getBehaviours().add(b.getNewInstance());
			}
		}

		public SceneObject instantiate() {
			// Picks one prototype uniformly at random; the copy's id is the prototype id plus the
			// current lifetime.
			SceneObject res = prototypes[getScene().getRandom().nextInt(prototypes.length)];
			return res.getNewInstance(res.getId() + ": " + getLifeTime());
		}

		public float calculateInstantiatePeriod() {
			// Zero intensity returns the largest float, so the spawn test never passes. With
			// SPEED_MULT 0 the float division yields infinity, with the same effect.
			if (intensity == 0) {
				return Float.MAX_VALUE;
			}
			// For asteroids at intensity 0.5 and SPEED_MULT 1: 533 / 0.5 = 1066, so spawns come
			// half as often.
			return getInstantiatePeriod() / (intensity * SPEED_MULT);
		}

		public float getInstantiatePeriod() {
			return instantiatePeriod;
		}

		public void setInstantiatePeriod(float instantiatePeriod) {
			this.instantiatePeriod = instantiatePeriod;
		}

		public SceneObject[] getPrototypes() {
			return prototypes;
		}

		public void setPrototypes(SceneObject[] prototypes) {
			this.prototypes = prototypes;
		}

		public float getLastInstantiateTime() {
			return lastInstantiateTime;
		}

		public List<AObjectConfigurator> getConfigurators() {
			return configurators;
		}

		public List<ASceneObjectBehaviour> getStandartBehaviours() {
			return standartBehaviours;
		}
	}

	@Override
	public void dt(long time, int dt, float dtSec) {
		super.dt(time, dt, dtSec);
		if (items.size() > 0) {
			for (SceneObject s : items) {
				s.dt(time, dt, dtSec);
			}
			SceneObject s = items.peek();
			// Removal stops at the first object still at z <= 0, so it depends on older objects
			// being further ahead.
			while (null != s && s.getPosition()[2] > 0) {
				items.poll();
				s = items.peek();
			}
		}
		for (Generator g : generators.values()) {
			if (g.enabled) {
				g.dt(time, dt, dtSec);
			}
		}
	}

	@Override
	public void draw() {
		// Newest objects, spawned farthest away, are drawn first, which gives back-to-front order.
		Iterator<SceneObject> it = items.descendingIterator();
		while (it.hasNext()) {
			it.next().draw();
		}
	}

	private static class AsteroidBehaviour extends ASceneObjectBehaviour {

		public AsteroidBehaviour(Parameters params, OGEContext context) {
			super(params, context);
		}

		@Override
		public boolean dt(SceneObject obj, long time, int dt, float dtSec) {
			// Grows the object from 0 to its full multiplier (fParam1) over the first 1000 units
			// of its lifetime; at lifetime 500 with fParam1 1.2 the multiplier is 0.6.
			obj.setScaleMultiplier(obj.getfParam1() * (obj.getLifeTime() > 1000 ? 1: obj.getLifeTime() / 1000f));
			return false;
		}

		@Override
		public ASceneObjectBehaviour getNewInstance() {
			return new AsteroidBehaviour(getParams(), getContext());
		}

	}

	public void init(OGEContext context) {
		generators.put("asteroids", new AsteroidsGenerator(context));
		generators.put("items", new ItemsGenerator(context));
		generators.put("planets", new PlanetsGenerator(context));
	}

	public class PlanetsGenerator extends Generator {

		public PlanetsGenerator(OGEContext context) {
			super(context);
			prototypes = new SceneObject[10];
			for (int i = 0; i < prototypes.length; i++) {
				// Loads the prototypes planet.1 through planet.10.
				prototypes[i] = context.getResources().getObjectPrototype("planet." + (i + 1));
			}
			setInstantiatePeriod(6325);
			Basic configurator = new Basic(new Parameters(), context);
			configurator.setPositionFrom(new float[] { -300, -300, -1000 });
			configurator.setPositionTo(new float[] { 300, 300, -1000 });
			configurator.setSpeedFrom(new float[] { -10, -10, 0 });
			configurator.setSpeedTo(new float[] { 10, 10, 0 });
			configurator.setRotationFrom(new float[] { 0, 0, -180 });
			configurator.setRotationTo(new float[] { 0, 0, 180 });
			configurators.add(configurator);

		}

		@Override
		public void configurate(SceneObject obj) {
			super.configurate(obj);
			// setSpeed replaces the whole vector, discarding the configurator's x/y drift, so
			// planets fly straight along z; items do the same.
			obj.setSpeed(new float[] { 0, 0, FLIGHT_SPEED * SPEED_MULT });
			obj.getBehaviours().add(new Move(null, getScene()));
			obj.setScaleMultiplier(scaling * 200f);
		}
	}

	public class ItemsGenerator extends Generator {
		public ItemsGenerator(OGEContext context) {
			super(context);
			this.prototypes = new SceneObject[] {
					context.getResources().getObjectPrototype("item.2"),
					context.getResources().getObjectPrototype("item.4"),
					context.getResources().getObjectPrototype("item.5"),
					context.getResources().getObjectPrototype("item.6"),
					context.getResources().getObjectPrototype("item.7") };
			setInstantiatePeriod(13017);
			Basic configurator = new Basic(new Parameters(), context);
			configurator.setPositionFrom(new float[] { -100, -100, -1000 });
			configurator.setPositionTo(new float[] { 100, 100, -1000 });
			configurator.setSpeedFrom(new float[] { -10, -10, 0 });
			configurator.setSpeedTo(new float[] { 10, 10, 0 });
			configurator.setRotationFrom(new float[] { 0, 0, -180 });
			configurator.setRotationTo(new float[] { 0, 0, 180 });
			configurators.add(configurator);
			standartBehaviours.add(new Rotation(null, context,
					new float[] { 0, 0, -10 }, new float[] { 0, 0, 10 }));
		}

		@Override
		public void configurate(SceneObject obj) {
			super.configurate(obj);
			obj.setSpeed(new float[] { 0, 0, FLIGHT_SPEED * SPEED_MULT });
			obj.getBehaviours().add(new Move(null, getScene()));
			obj.setScaleMultiplier(scaling * 100f);
		}

	}

	public class AsteroidsGenerator extends Generator {

		public AsteroidsGenerator(OGEContext ogec) {
			super(ogec);
			prototypes = new SceneObject[] { ogec.getResources().getObjectPrototype("asteroid.1"),
					ogec.getResources().getObjectPrototype("asteroid.2"),
					ogec.getResources().getObjectPrototype("asteroid.3"),
					ogec.getResources().getObjectPrototype("asteroid.4"),
					ogec.getResources().getObjectPrototype("asteroid.5"),
					ogec.getResources().getObjectPrototype("asteroid.6") };
			standartBehaviours.add(new Move(null, ogec));
			standartBehaviours.add(new Rotation(null, ogec, new float[] { 0, 10, 10 }, new float[] { 0,
					90, 90 }));

			standartBehaviours.add(new AsteroidBehaviour(null, ogec));

			Basic configurator = new Basic(new Parameters(), ogec);
			configurator.setPositionFrom(new float[] { -200, -200, -1000 });
			configurator.setPositionTo(new float[] { 200, 200, -1000 });
			configurator.setSpeedFrom(new float[] { -10, -10, 100 });
			configurator.setSpeedTo(new float[] { 10, 10, 100 });
			configurator.setScalingFrom(new float[] { 25, 25, 25 });
			configurator.setScalingTo(new float[] { 35, 35, 35 });
			configurators.add(configurator);

			setInstantiatePeriod(533);
		}

		@Override
		public void configurate(SceneObject obj) {
			super.configurate(obj);
			// Scale starts at 0, and AsteroidBehaviour grows it toward fParam1, which holds the
			// scaling in effect at spawn.
			obj.setScaleMultiplier(0);
			obj.setfParam1(scaling);
			// Only z is overwritten, so asteroids keep the random x/y drift set by the
			// configurator.
			obj.getSpeed()[2] = FLIGHT_SPEED * SPEED_MULT;
		}

	}
}

/*
 * Runs under Robolectric against a real ParkingGame activity and its game scene. Checks when
 * ParkingTarget counts a vehicle as parked, how CampaignProgress stores progress and medals in the
 * activity's preferences, and what LevelLoader supplies for values a level file leaves out. The
 * loader is used through load and also by calling startElement directly, which adds to the level
 * it loaded last.
 */
package com.prividor.parking.level;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.prividor.parking.ParkingGame;
import com.prividor.parking.R;
import com.prividor.parking.game.map.collision.Segment;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;
import com.prividor.parking.sound.*;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.helpers.AttributesImpl;

/** The parking check, campaign progress and the level file's defaults. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest
{
	private final ParkingGame game = Robolectric.buildActivity(ParkingGame.class).create().get();
	private final BaseScene scene = ((BaseScene) game.k().getScene()).sceneManager.getOrLoadScene(SceneId.SCENE_GAME);

	/**
	 * Passes the position and the rotation to the two sprite calls that these tests use to move a
	 * vehicle.
	 */
	private void place(Vehicle v, float x, float y, float rotation)
	{
		v.getSprite().b(x, y);
		v.getSprite().f(rotation);
	}

	@Test
	public void aStoppedCarParksWithItsWholeHullInsideAnActiveTarget()
	{
		// A closed 70 by 30 rectangle of four segments, smaller than the 80 by 40 target, so it
		// fits with room to spare.
		List hull = Arrays.asList(new Segment(0, 0, 70, 0), new Segment(70, 0, 70, 30), new Segment(70, 30, 0, 30), new Segment(0, 30, 0, 0));
		VehicleDefinition d = new VehicleDefinition("car", 100, 0.5f, 55, 15, 0, 24, hull, VehicleType.TOWCAR);
		Vehicle car = new TowcarVehicle(new org.andengine.c.f.a_2(200, 100, new org.andengine.opengl.c.c.d(null, 0, 0, 70, 30, "car"), null), game, null, d, null);
		ParkingTarget target = new ParkingTarget(car, 200, 100, 80, 40, new org.andengine.c.a_2(), scene, null, true);
		assertFalse(target.isVehicleInside());
		target.activate();
		assertTrue(target.isVehicleInside());
		place(car, 206, 100, 0); // 2 units of slack round the area
		assertTrue(target.isVehicleInside());
		// 206 passes and 208 fails, so the allowed shift along the length from 200 lies between 6
		// and 8 units.
		place(car, 208, 100, 0);
		assertFalse(target.isVehicleInside());
		// Turned 90 degrees, the 70-unit length crosses the area's 40-unit width.
		place(car, 200, 100, 90);
		assertFalse(target.isVehicleInside());
		place(car, 200, 100, 0);
		// A nonzero throttle fails the check even in a pose that fits. The throttle is reset
		// before deactivating, so the last check tests only deactivation.
		car.onThrottleChanged(-0.5f);
		assertFalse(target.isVehicleInside());
		car.onThrottleChanged(0);
		target.deactivate();
		assertFalse(target.isVehicleInside());
	}

	@Test
	public void aTrailerTargetTakesTheTrailersHullAndTheTowcarsSpeed()
	{
		Level level = LevelLoader.getInstance(scene).load("levels/truck/0.lvl", 0, 15, "truck");
		ParkingTarget target = level.objectives.get(0).target;
		Vehicle trailer = target.vehicle, truck = target.getRootVehicle();
		target.activate();
		// Only the truck is on the target, and that fails because the target checks the trailer's
		// hull.
		place(truck, 640, 200, 0);
		assertFalse(target.isVehicleInside());
		place(trailer, 640, 200, 0);
		assertTrue(target.isVehicleInside());
		// The trailer stays in place, yet the truck's throttle alone fails the check.
		truck.onThrottleChanged(1);
		assertFalse(target.isVehicleInside());
	}

	@Test
	public void progressOnlyMovesForwardMedalsOnlyImproveAndListenersHearEachSave() throws Exception
	{
		// Clears the singleton so that getInstance builds a fresh object for this activity.
		Field f = CampaignProgress.class.getDeclaredField("instance"); // outlives earlier tests
		f.setAccessible(true);
		f.set(null, null);
		CampaignProgress progress = CampaignProgress.getInstance(game);
		final SharedPreferences prefs = game.getPreferences(0);
		final List<String> heard = new ArrayList<>();
		// Each entry joins the index, campaign and medal with the progress read inside the
		// callback, which shows progress is already written when listeners run.
		progress.addListener((index, campaign, medal) -> heard.add(index + campaign + medal + ":" + prefs.getInt("campaign_truck_progress", 0)));
		progress.saveProgress(3, "truck", 2);
		progress.saveProgress(1, "truck", 3);
		progress.saveProgress(3, "truck", 1);
		// Progress is 4 after saving index 3, one past that index, and saving index 1 afterwards
		// does not lower it.
		assertEquals(Arrays.asList("3truck2:4", "1truck3:4", "3truck1:4"), heard);
		// The later medal 1 for index 3 does not replace the earlier 2.
		assertEquals(2, prefs.getInt("campaign_truck_medal_3", 0));
		assertEquals(3, prefs.getInt("campaign_truck_medal_1", 0));
		assertEquals(0, prefs.getInt("campaign_basic_progress", 0));
	}

	/**
	 * Builds SAX attributes from alternating names and values. An odd count fails on the missing
	 * last value.
	 */
	private static AttributesImpl attrs(String... kv)
	{
		AttributesImpl a = new AttributesImpl();
		for (int i = 0; i < kv.length; i += 2)
			a.addAttribute("", kv[i], kv[i], "CDATA", kv[i + 1]);
		return a;
	}

	@Test
	public void levelsFillInWhatTheFileLeavesOutAndABrokenFileLoadsNothing()
	{
		LevelLoader loader = LevelLoader.getInstance(scene);
		Level level = loader.load("levels/basic/0.lvl", 0, 21, "basic");
		assertNull(loader.load("levels/basic/99.lvl", 99, 21, "basic"));
		assertEquals(3, level.starsLeft);
		Objective first = level.objectives.get(0);
		assertTrue(first.steeringDisabled);
		assertTrue(first.target.visible);
		// elements the levels never write, added to the loaded level
		loader.startElement("", "objective", "objective", attrs("text", "objective_trailer", "steeringDisabled", "yes"));
		Objective more = level.objectives.get(1);
		// Given "yes", steeringDisabled stays false.
		assertFalse(more.steeringDisabled);
		assertEquals(game.getString(R.string.objective_trailer), more.text);
		loader.startElement("", "towvehicle", "towvehicle", attrs("id", "vehicles/ferrariRed.png", "x", "300", "y", "100"));
		// The sprite reports 0 here, not the x of 300 that the element carries.
		assertEquals(0, level.variables.get("vehicles/ferrariRed.png").getSprite().x(), 0);
		// visible "no" reaches the objective added last, so target elements attach to the latest
		// objective.
		loader.startElement("", "target", "target", attrs("vehicleId", "vehicles/ferrariRed.png", "x", "1", "y", "1", "length", "1", "height", "1", "visible", "no"));
		assertFalse(more.target.visible);
	}
}

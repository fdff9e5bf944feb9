/*
 * Drives a tow car and a trailer under Robolectric and checks their motion against simple
 * geometry. The cases cover straight travel along the nose, a turn about the rear axle, a trailer
 * held on the towbar, and a wall crash that fires reset listeners. Each test builds vehicles
 * through vehicle, moves them with onThrottleChanged, onAngleChanged and updatePosition, and reads
 * the sprite back through at and pose.
 */
package com.prividor.parking.sound;

import static org.junit.Assert.*;

import com.prividor.parking.ParkingGame;
import com.prividor.parking.game.map.EmptyMapModel;
import com.prividor.parking.game.map.MapModel;
import com.prividor.parking.game.map.collision.*;
import com.prividor.parking.level.CollisionHandler;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How the tow car and its trailer move, and a crash into a wall. */
@RunWith(RobolectricTestRunner.class)
public class VehicleMotionTest
{
	/**
	 * The activity must be created first, because vehicle builds each CollisionHandler from the
	 * game scene it holds.
	 */
	private final ParkingGame game = Robolectric.buildActivity(ParkingGame.class).create().get();

	/** A w x h box with its wheels even about its centre, so a step turns it exactly. */
	private Vehicle vehicle(boolean towcar, float w, float h, float front, float towbar, float x, float y, float rot, MapModel map)
	{
		// The two axle offsets, front and w - front, add up to the body length w, and the four
		// segments trace the box's closed outline.
		VehicleDefinition d = new VehicleDefinition("v", 100, 0.5f, front, w - front, towbar, 24, Arrays.asList(new Segment(0, 0, w, 0),
				new Segment(w, 0, w, h), new Segment(w, h, 0, h), new Segment(0, h, 0, 0)), null);
		org.andengine.c.f.a_2 s = new org.andengine.c.f.a_2(x, y, new org.andengine.opengl.c.c.d(null, 0, 0, w, h, "v"), null);
		s.f(rot);
		CollisionHandler c = new CollisionHandler(((BaseScene) game.k().getScene()).sceneManager.getOrLoadScene(SceneId.SCENE_GAME));
		return towcar ? new TowcarVehicle(s, game, map, d, c) : new TrailerVehicle(s, game, map, d, c);
	}

	/**
	 * Maps the point localX along the body and halfway across its height to scene coordinates
	 * through the sprite.
	 */
	private static float[] at(Vehicle v, float localX)
	{
		return v.getSprite().b(localX, v.getSprite().w() / 2, null);
	}

	private static float[] pose(Vehicle v)
	{
		return new float[] { v.getSprite().t(), v.getSprite().u(), v.getSprite().x() };
	}

	@Test
	public void theCarDrivesAlongItsNoseBothWays()
	{
		Vehicle v = vehicle(true, 70, 30, 55, 0, 100, 100, 90, new EmptyMapModel()); // nose down
		v.updatePosition(0.1f); // standing, it takes the sprite's heading
		v.onThrottleChanged(1);
		v.updatePosition(0.5f);
		// The test expects 50 units in 0.5 s at throttle 1, with the nose pointing down so the
		// value falls from 100 to 50; at -0.5 for 1 s the car comes the same 50 units back.
		assertArrayEquals(new float[] { 100, 50, 90 }, pose(v), 1e-3f);
		v.onThrottleChanged(-0.5f);
		v.updatePosition(1);
		assertArrayEquals(new float[] { 100, 100, 90 }, pose(v), 1e-3f);
	}

	@Test
	public void steeringLeftTurnsTheCarAboutItsRearWheelsWithoutSliding()
	{
		Vehicle v = vehicle(true, 70, 30, 55, 0, 100, 100, 0, new EmptyMapModel());
		v.onThrottleChanged(1);
		v.onAngleChanged(1);
		for (int i = 0; i < 100; i++)
		{
			float h = v.heading;
			// Local x 15 equals w - front, the rear axle point that this test follows.
			float[] rear = at(v, 15);
			v.updatePosition(0.005f);
			float dx = at(v, 15)[0] - rear[0], dy = at(v, 15)[1] - rear[1];
			// The cross product of the step with the heading direction is its sideways part, so
			// zero means the rear axle rolls only along the heading.
			assertEquals(0, dx * Math.sin(h) - dy * Math.cos(h), 1e-3); // no sideways part
			// A step of 0.005 s is expected to move the car about 0.5 units forward, so anything
			// above 0.4 rules out stalling, and the heading must grow on every step.
			assertTrue(dx * Math.cos(h) + dy * Math.sin(h) > 0.4f && v.heading > h);
			assertEquals(-Math.toDegrees(v.heading), v.getSprite().x(), 1e-3);
		}
		// 100 steps of 0.005 s make 0.5 s, and the wheelbase is 55 - 15 = 40, so 50 × sin(0.5) /
		// 40 ≈ 0.599 rad is 0.5 s at the rate 100 × sin(0.5) / 40.
		assertEquals(50 * Math.sin(0.5) / 40, v.heading, 0.005); // turn rate v sin(steer) / wheelbase
	}

	@Test
	public void theTrailerHangsOnTheTowbarAndFollows()
	{
		// The towbar sits at local x 2 on the car and the hitch at local x 80 on the trailer; the
		// next assertion requires attachTrailer to move the trailer from 0,0 so these two points
		// meet.
		Vehicle t = vehicle(true, 90, 36, 70, 2, 300, 100, 0, new EmptyMapModel()), r = vehicle(false, 100, 36, 80, 0, 0, 0, 0, new EmptyMapModel());
		t.attachTrailer((TrailerVehicle) r);
		assertArrayEquals(at(t, 2), at(r, 80), 1e-2f);
		t.onThrottleChanged(1);
		t.onAngleChanged(1);
		for (int i = 0; i < 600; i++)
		{
			// After 1 s of full steer the trailer must have turned, but trail the car by more than
			// 0.1 rad. The wheel is then centred, and 5 s of straight driving must line the
			// trailer up.
			if (i == 100)
			{
				assertTrue(r.heading > 0.1f && r.heading < t.heading - 0.1f);
				t.centerSteer();
			}
			t.updatePosition(0.01f);
			// The car steps before the trailer on each tick, and the hitch must stay within 0.01
			// of the towbar after every step.
			r.updatePosition(0.01f);
			assertArrayEquals(at(t, 2), at(r, 80), 1e-2f);
		}
		assertEquals(t.heading, r.heading, 0.01);
	}

	@Test
	public void aCrashPutsTheCarBackClearOfTheWallAndResetsItsListeners()
	{
		// A single vertical wall at x 150 crosses the 400 by 400 tree, and the car starts at 100
		// heading toward it.
		final QuadTree walls = new QuadTree(0, 0, 400, 400, new ShapeIntersector());
		walls.insert(new Segment(150, 0, 150, 400));
		Vehicle v = vehicle(true, 70, 30, 55, 0, 100, 100, 0, new EmptyMapModel()
		{
			@Override
			public QuadTree getQuadTree()
			{
				return walls;
			}
		});
		final float[] reset = new float[3];
		// reset holds the number of calls and the last x and y given to the listener.
		v.addResettable((x, y) -> { reset[0]++; reset[1] = x; reset[2] = y; });
		v.onThrottleChanged(1);
		float x = 0;
		// x keeps the sprite's t() value from before the latest step, so after the loop it holds
		// the value just before the crash; 200 ends the loop if no crash comes.
		while (reset[0] == 0 && x < 200)
		{
			x = v.getSprite().t();
			v.a(0.05f);
		}
		assertEquals(1, reset[0], 0);
		// The car must end behind that pre-crash value, not behind its start at 100, and 35 short
		// of the wall, which is half its 70 length.
		assertTrue(v.getSprite().t() < x && v.getSprite().t() >= 100 && v.getSprite().t() + 35 < 150);
		// The reported point must meet the same bounds, and y stays 100 because the car drove
		// straight along x.
		assertTrue(reset[1] > 100 && reset[1] + 35 < 150 && reset[2] == 100);
	}
}

/*
 * Checks the throttle's force curve by feeding touch events straight to its slider and updating
 * the scene after each one. The ui/ui set is loaded first for the throttle's sprites, and a
 * listener records every force the pedal reports.
 */
package com.prividor.parking.controls;

import static org.junit.Assert.*;

import com.prividor.parking.ParkingGame;
import com.prividor.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The force the pedal gives for where the finger holds it. */
@RunWith(RobolectricTestRunner.class)
public class ThrottleTest
{
	@Test
	public void noForceInTheDeadZoneFullAtTheTopReverseBelowRestNoneOnRelease()
	{
		ParkingGame game = Robolectric.buildActivity(ParkingGame.class).create().get();
		ResourceManager.getInstance().load("ui/ui", game);
		org.andengine.c.d.e scene = new org.andengine.c.d.e();
		ThrottleControl pedal = new ThrottleControl(51, 195, game, scene);
		final List<Float> heard = new ArrayList<Float>();
		pedal.addListener(force -> heard.add(force));
		// finger down beside the pedal, then moved to each y; rest is 110, travel 20..280
		float[][] moves = { { 0, 250 }, { 2, 118 }, { 2, 300 }, { 2, 119 }, { 2, 0 }, { 1, 0 } };
		for (float[] m : moves)
		{
			pedal.slider.a(new org.andengine.e.b.a_2((int) m[0], 51, m[1], 0), 51, m[1]);
			scene.updateEntity(1);
		}
		// After the release the pedal sprite is back at its 110 rest.
		assertEquals(110, pedal.pedalSprite.u(), 0);
		// 118 sends nothing; 300 is clamped to full, 1; 119 gives 1/162 past the dead zone raised
		// to 1.3; 0, clamped to 20, gives 82/162 backwards; the up sends 0.
		float[] expected = { 1, (float) Math.pow(1 / 162.0, 1.3), -(float) Math.pow(82 / 162.0, 1.3), 0 };
		assertEquals(expected.length, heard.size());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], heard.get(i), 1e-5);
	}
}

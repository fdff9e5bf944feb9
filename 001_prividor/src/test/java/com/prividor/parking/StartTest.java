/*
 * Starts ParkingGame under Robolectric and checks the splash and loading entities first. After 4 s
 * on the main looper it checks for the main menu title and for the main music playing, printing
 * both scene descriptions.
 */
package com.prividor.parking;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: runs the game a few seconds and prints what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startsToTheMainMenu()
	{
		ParkingGame game = Robolectric.buildActivity(ParkingGame.class).setup().get();
		String splash = game.k().describe();
		System.out.println(splash);
		assertTrue(splash.contains("\"splashscreen\"") && splash.contains("\"loading\""));
		ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
		String screen = game.k().describe();
		System.out.println(screen);
		assertTrue(screen.contains("\"mainMenuTitle\""));
		assertTrue(com.prividor.resource.ResourceManager.getInstance().getMusic("mainMusic").isPlaying());
	}
}

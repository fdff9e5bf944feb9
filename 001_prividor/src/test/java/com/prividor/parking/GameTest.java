package com.prividor.parking;

import static org.junit.Assert.assertNotNull;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts ParkingGame as a user does and drives it through the engine: touches in camera units,
 * what is on screen read from the engine's description.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	private static final Pattern AT = Pattern.compile(" at \\((-?[0-9.]+), (-?[0-9.]+)\\)");
	protected ActivityController<ParkingGame> controller;
	protected ParkingGame game;

	/** Starts the game and lets it run to the main menu. */
	protected void start()
	{
		controller = Robolectric.buildActivity(ParkingGame.class).setup();
		game = controller.get();
		run(4);
	}

	protected void run(float seconds)
	{
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	protected String screen()
	{
		return game.k().describe();
	}

	/** The first visible line on screen that holds the text. */
	protected String line(String text)
	{
		for (String line : screen().split("\n"))
		{
			if (line.contains(text) && line.endsWith("visible"))
				return line;
		}
		return null;
	}

	/** Where the first visible entity with the text is, in camera units. */
	protected float[] where(String text)
	{
		String line = line(text);
		assertNotNull(text + " is not on screen:\n" + screen(), line);
		Matcher m = AT.matcher(line);
		m.find();
		org.andengine.b.a.b camera = game.k().e();
		String all = screen();
		boolean hud = all.contains("\nHUD") && all.indexOf(line) > all.indexOf("\nHUD");
		float dx = hud ? 0 : camera.getXMin(), dy = hud ? 0 : camera.getYMin();
		return new float[] { Float.parseFloat(m.group(1)) - dx, Float.parseFloat(m.group(2)) - dy };
	}

	/** A finger down and up on the entity with the text, then a second for the screen to follow. */
	protected void tap(String text)
	{
		float[] p = where(text);
		tap(p[0], p[1]);
	}

	protected void tap(float x, float y)
	{
		game.k().touch(0, x, y);
		game.k().touch(1, x, y);
		run(1);
	}
}

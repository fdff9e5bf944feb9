package com.prividor.parking.ui.pause;

import static org.junit.Assert.*;

import com.prividor.parking.GameTest;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;

import org.junit.Test;

/** The pause menu in a running level, through touches given to the engine. */
public class PauseMenuTest extends GameTest
{
	private static final String CAR = "ferrariRed.png\" at (45.0, 150.0)", PEDAL = "\"pedal\" at (51.0, 155.0)", WHEEL = "(WheelTouchArea) at (535.0, 115.0) size 250.0x250.0 ";

	/** basic 4, started from its level select as its tile does, with its objective dialog closed. */
	private void level()
	{
		start();
		tap("Play");
		tap(325, 195);
		((BaseScene) game.k().getScene()).sceneManager.pushScene(SceneId.SCENE_GAME).onShow(new Object[] { "basic", 4, 20 });
		run(4);
		tap("\"OK\"");
	}

	private void pause()
	{
		level();
		tap("\"pause\"");
	}

	/** Holds the pedal full down for a second, then turns the wheel a quarter; the screen before letting go. */
	private String drive()
	{
		game.k().touch(0, 51, 155);
		game.k().touch(2, 51, 320);
		run(1);
		game.k().touch(1, 51, 320);
		game.k().touch(0, 635, 115);
		game.k().touch(2, 535, 215);
		String s = screen();
		game.k().touch(1, 535, 215);
		return s;
	}

	/** Whether the title and the three buttons are on the HUD. */
	private void assertMenu(boolean open)
	{
		String s = screen();
		for (String item : new String[] { "\"Paused\"", "\"Resume\"", "\"Restart\"", "\"Exit\"" })
			assertEquals(item + " in\n" + s, open, line(item) != null && s.indexOf(line(item)) > s.indexOf("\nHUD"));
	}

	/** Opens the button's confirmation, taps No, then taps where Yes was. */
	private void no(String button, String question)
	{
		pause();
		tap(button);
		assertNotNull(line(question));
		tap("\"No\"");
		assertNull(line(question));
		assertNull(line("\"Yes\""));
		tap(255, 176.5f);
		assertMenu(true);
	}

	@Test
	public void pauseButtonOpensTheMenuOverTheHudAndTheControlsTakeNoTouches()
	{
		pause();
		assertMenu(true);
		String s = drive();
		assertTrue(s, s.contains(PEDAL));
		assertTrue(s, s.contains(WHEEL + "visible"));
	}

	@Test
	public void twoTapsOnPauseBeforeTheMenuIsBuiltOpenOneMenu()
	{
		level();
		game.k().touch(0, 622, 375);
		game.k().touch(1, 622, 375);
		tap(622, 375);
		tap("\"Resume\"");
		assertMenu(false);
	}

	@Test
	public void resumeClosesTheMenuAndTheLevelGoesOn()
	{
		pause();
		tap("\"Resume\"");
		assertMenu(false);
		tap(325, 176.5f); // where Restart was
		assertNull(line("Restart this level?"));
		String s = drive();
		assertFalse(s, s.contains(PEDAL));
		assertTrue(s, s.contains(WHEEL + "rot"));
		assertFalse(s, s.contains(CAR));
	}

	@Test
	public void restartNoClosesOnlyTheConfirmation()
	{
		no("\"Restart\"", "Restart this level?");
	}

	@Test
	public void exitNoClosesOnlyTheConfirmation()
	{
		no("\"Exit\"", "Leave this level?");
	}

	@Test
	public void restartYesClosesBothAndStartsTheLevelAgain()
	{
		level();
		drive();
		tap("\"pause\"");
		tap("\"Restart\"");
		tap("\"Yes\"");
		assertMenu(false);
		assertNull(line("Restart this level?"));
		assertNotNull(line(CAR));
		assertNotNull(line("Park your car"));
	}

	@Test
	public void exitYesClosesBothAndReturnsToTheLevelSelect()
	{
		pause();
		tap("\"Exit\"");
		tap("\"Yes\"");
		assertMenu(false);
		assertNull(line("Leave this level?"));
		assertEquals(21, screen().split("LevelTileRect", -1).length - 1);
	}
}

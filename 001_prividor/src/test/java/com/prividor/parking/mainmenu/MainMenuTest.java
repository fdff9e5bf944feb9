/*
 * Drives the game from activity start through the inherited helpers and checks the main menu's
 * behaviour. It covers the music and sound icons and the preferences they store, sharing through a
 * chooser, exit, the four scripted menu cars, the credits scroll, back navigation, and pause and
 * resume. Most checks read screen(), a text dump of the scene whose lines name textures and poses,
 * or look up and tap its lines by quoted names. Tests that need state to survive a restart destroy
 * the controller and call start() again.
 */
package com.prividor.parking.mainmenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.prividor.parking.GameTest;
import com.prividor.parking.ParkingGame;
import com.prividor.parking.R;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.Pausable;
import com.prividor.resource.ResourceManager;

/** Main menu, credits, back key and activity pause, from the game's start. */
public class MainMenuTest extends GameTest
{
	/**
	 * Matches "at (x, y) size ... [rot r] word". Groups 1 and 2 are x and y, group 4 is the
	 * optional rotation, and group 5 is the word that car() compares with "visible".
	 */
	private static final Pattern POSE = Pattern.compile("at \\((-?[0-9.]+), (-?[0-9.]+)\\) size \\S+( rot (-?[0-9.]+))? (\\w+)");

	private boolean musicPlays()
	{
		return ResourceManager.getInstance().getMusic("mainMusic").isPlaying();
	}

	private boolean stored(String key)
	{
		// Defaults to true, so a false result proves that false was written.
		return game.getPreferences(0).getBoolean(key, true);
	}

	@Test
	public void musicIconStopsAndReplaysTheMusicShowsAndStoresIt()
	{
		start();
		assertTrue(musicPlays());
		tap("\"mainMenuMusicIcon\"");
		assertFalse(musicPlays());
		assertNull(line("\"mainMenuMusicIcon\""));
		assertNotNull(line("\"mainMenuNoMusicIcon\""));
		assertFalse(stored("musicEnabled"));
		tap("\"mainMenuNoMusicIcon\"");
		assertTrue(musicPlays());
		assertNotNull(line("\"mainMenuMusicIcon\""));
		assertTrue(stored("musicEnabled"));
	}

	@Test
	public void soundIconSetsSoundVolumeShowsAndStoresIt()
	{
		start();
		assertEquals(1f, game.o().getMasterVolume(), 0f);
		tap("\"mainMenuSoundIcon\"");
		assertEquals(0f, game.o().getMasterVolume(), 0f);
		assertNull(line("\"mainMenuSoundIcon\""));
		assertFalse(stored("soundEnabled"));
		tap("\"mainMenuNoSoundIcon\"");
		assertEquals(1f, game.o().getMasterVolume(), 0f);
		assertNull(line("\"mainMenuNoSoundIcon\""));
		assertTrue(stored("soundEnabled"));
	}

	@Test
	public void storedOffIsAppliedAtTheNextStart()
	{
		start();
		tap("\"mainMenuMusicIcon\"");
		tap("\"mainMenuSoundIcon\"");
		// Tearing the activity down and starting again makes the new instance read the stored
		// flags.
		controller.pause().stop().destroy();
		start();
		assertFalse(musicPlays());
		assertEquals(0f, game.o().getMasterVolume(), 0f);
		assertNotNull(line("\"mainMenuNoMusicIcon\""));
		assertNotNull(line("\"mainMenuNoSoundIcon\""));
	}

	/**
	 * Taps share, unwraps the chooser and returns the inner ACTION_SEND intent after checking the
	 * start of its text.
	 */
	private Intent share()
	{
		tap("\"mainMenuShare\"");
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out Parking Fun!\nhttps://play.google.com/"));
		return send;
	}

	@Test
	public void shareStartsAChooserWithTheTextAndTheImageTheMediaStoreTakes()
	{
		start();
		// the media store takes the first image and fails to write the second
		Uri image = Uri.parse("content://media/external/images/media/1");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		shadowOf(game.getContentResolver()).registerOutputStream(image, jpeg);
		shadowOf(game.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/2"), new OutputStream()
		{
			public void write(int b)
			{
			}

			public void close() throws IOException
			{
				throw new IOException("full");
			}
		});
		Intent send = share();
		assertEquals("image/*", send.getType());
		assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The JPEG bytes went to the first registered stream.
		assertTrue(jpeg.size() > 0);
		// The second image write fails when its stream closes, so the intent falls back to plain
		// text with no stream.
		send = share();
		assertEquals("text/plain", send.getType());
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void exitFinishesTheActivity()
	{
		start();
		tap("\"Exit\"");
		assertTrue(game.isFinishing());
	}

	/** Pose of the car with the texture: x, y, rotation, 1 if visible. */
	private float[] car(String texture)
	{
		// Uses the first screen line that names the texture, and fails with the texture as the
		// message if there is none. A missing rotation counts as 0.
		for (String l : screen().split("\n"))
			if (l.contains(texture))
			{
				Matcher m = POSE.matcher(l);
				m.find();
				return new float[] { Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
						m.group(4) == null ? 0 : Float.parseFloat(m.group(4)), m.group(5).equals("visible") ? 1 : 0 };
			}
		throw new AssertionError(texture);
	}

	private static float turn(float a, float b)
	{
		// Gives the smallest angle between two headings in degrees, whatever their signs.
		// turn(350, 10) gives (340 % 360 + 540) % 360 - 180 = 160 - 180, so 20, and turn(10, 350)
		// gives 200 - 180 = 20.
		return Math.abs(((a - b) % 360 + 540) % 360 - 180);
	}

	@Test
	public void fourMenuCarsDriveTheirScriptedRuns()
	{
		String[] cars = { "bluecar", "ferrariRed", "policeCarWhite", "mercedes_green" };
		// offset, turn, straight, reset, interval, start x, y, rotation
		float[][] script = { { 1, 4.5f, 6, 8, 19, 165, -100, -45 }, { 9, 3, 4, 6, 19, 165, -100, -45 },
				{ 5, 1.9f, 3.65f, 8, 22, 750, 333, 180 }, { 16, 1.8f, 3.82f, 8, 22, 750, 333, 180 } };
		// Built here rather than by start(), so sampling begins on the first frame where the title
		// appears.
		controller = Robolectric.buildActivity(ParkingGame.class).setup();
		game = controller.get();
		while (!screen().contains("mainMenuTitle"))
			run(0.01f);
		List<float[][]> samples = new ArrayList<float[][]>();
		// Takes one pose per car every 0.05 seconds for 47 seconds, 940 samples in all; sample i
		// is time i * 0.05 after the title showed.
		for (int i = 0; i * 0.05f < 47; i++, run(0.05f))
		{
			float[][] s = new float[4][];
			for (int c = 0; c < 4; c++)
				s[c] = car(cars[c]);
			samples.add(s);
		}
		for (int c = 0; c < 4; c++)
		{
			float[] k = script[c];
			for (int r = 0; r < 2; r++)
			{
				// Run r starts at the offset plus r intervals. For bluecar, run 1 starts at 1 + 19
				// = 20 s, which is sample 400.
				float t0 = k[0] + r * k[4];
				int i0 = Math.round(t0 / 0.05f);
				String at = cars[c] + " run " + r;
				// The car must be hidden two samples before the start and must show up no later
				// than two samples after it.
				assertEquals(at, 0, samples.get(i0 - 2)[c][3], 0);
				int first = i0 - 1;
				// Steps forward to the first visible sample; the next assertion bounds how late
				// that may be.
				while (samples.get(first)[c][3] == 0)
					first++;
				assertTrue(at + " starts at " + first * 0.05f, first <= i0 + 2);
				float[] p = samples.get(first)[c];
				assertTrue(at + " start pose", Math.hypot(p[0] - k[5], p[1] - k[6]) < 12 && turn(p[2], k[7]) < 2);
				// Poses are taken 0.15 s either side of the scripted turn and 0.15 s before the
				// reset, so sampling jitter never lands on a transition.
				float[] beforeTurn = samples.get(Math.round((t0 + k[1] - 0.15f) / 0.05f))[c];
				float[] afterTurn = samples.get(Math.round((t0 + k[2] + 0.15f) / 0.05f))[c];
				float[] beforeReset = samples.get(Math.round((t0 + k[3] - 0.15f) / 0.05f))[c];
				// Being more than 50 units from the start shows motion. The heading must stay
				// within 2 degrees before the turn, differ by over 5 after it, then hold steady
				// until the reset.
				assertTrue(at + " drives", Math.hypot(beforeTurn[0] - k[5], beforeTurn[1] - k[6]) > 50);
				assertTrue(at + " straight first", turn(beforeTurn[2], k[7]) < 2);
				assertTrue(at + " turns", turn(afterTurn[2], k[7]) > 5);
				assertTrue(at + " straight again", turn(afterTurn[2], beforeReset[2]) < 2 && beforeReset[3] == 1);
				// Between the reset and the next run the car stays hidden. The end is capped at
				// 46.9 s so that mercedes_green's second run, reset at 16 + 22 + 8 = 46 s, never
				// indexes past the 940 samples.
				for (float t = t0 + k[3] + 0.15f; t < Math.min(t0 + k[4] - 0.15f, 46.9f); t += 0.05f)
					assertEquals(at + " hidden at " + t, 0, samples.get(Math.round(t / 0.05f))[c][3], 0);
			}
		}
	}

	@Test
	public void carSequenceTimersOnlyAdvanceWhileTheCarIsEnabled()
	{
		start();
		BaseScene menu = (BaseScene) game.k().getScene();
		// the blue car has driven 2.5 to 3 of its 8 seconds
		assertEquals(1, car("bluecar")[3], 0);
		// run(8) passes between these two calls. Had the car's timer counted those seconds, its
		// 8-second run would have ended before the check below.
		menu.g(0.5f);
		run(8);
		menu.g(1f);
		run(4);
		assertEquals("the run went on while disabled", 1, car("bluecar")[3], 0);
		// 2.5 to 3 seconds before, 4 after and these 2.5 make 9 to 9.5 enabled seconds, past the
		// run's 8.
		run(2.5f);
		assertEquals("run ends after 8 enabled seconds", 0, car("bluecar")[3], 0);
	}

	private float creditsY()
	{
		return where("\"Development\"")[1];
	}

	@Test
	public void creditsShowEveryLineScrollAndGoBackByButtonAndKey() throws Exception
	{
		start();
		tap("\"Credits\"");
		assertTrue(screen().contains("Scene(CreditsScene)"));
		// Reads every string resource whose name starts with credits_ through reflection, so each
		// such string must also appear as a Text line.
		for (java.lang.reflect.Field f : R.string.class.getFields())
			if (f.getName().startsWith("credits_"))
				assertTrue(f.getName(), screen().contains("Text \"" + game.getString(f.getInt(null)) + "\""));
		float y = creditsY();
		run(2);
		// Over 2 seconds, the "Development" line's y must grow by more than 10.
		assertTrue("scrolls", creditsY() > y + 10);
		tap("\"backbutton\"");
		assertTrue(screen().contains("Scene(MainMenuScene)"));
		tap("\"Credits\"");
		assertTrue(screen().contains("Scene(CreditsScene)"));
		// Sends a full back press, down then up, then runs a second of frames before checking the
		// scene.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(1);
		assertTrue(screen().contains("Scene(MainMenuScene)"));
		assertFalse("the key up finishes no activity", game.isFinishing());
	}

	@Test
	public void pauseAndResumeSetMusicVolumePauseChildrenAndHideSystemUi()
	{
		start();
		final List<String> calls = new ArrayList<String>();
		((BaseScene) game.k().getScene()).children.add(new Pausable()
		{
			public void onPause()
			{
				calls.add("pause");
			}

			public void onResume()
			{
				calls.add("resume");
			}
		});
		View decor = game.getWindow().getDecorView();
		controller.pause();
		assertEquals(0f, game.p().getMasterVolume(), 0f);
		assertEquals("[pause]", calls.toString());
		// Clearing the flags first proves that the low-profile bit seen afterwards was set again
		// on resume.
		decor.setSystemUiVisibility(0);
		controller.resume();
		run(0.1f);
		// After resume and one short run, the volume is back at 0.75 from the 0 set on pause.
		assertEquals(0.75f, game.p().getMasterVolume(), 0f);
		assertEquals("[pause, resume]", calls.toString());
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE);
	}
}

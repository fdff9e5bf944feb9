/*
 * Plays levels end to end through the engine's touch input, with a first finger on the pedal, a
 * second on the wheel, and time advanced on the main looper. Helpers write saved progress, open a
 * level through the menus or reload one in place, and drive the scripted steps in PLANS.
 * Assertions read poses, dialogs, stars and lives from the scene description, and read the saved
 * preferences, the tracker's hits and the interstitial trigger count. pedalHeld, wheelHeld,
 * wheelAngle and finger carry the fingers' state from one helper call to the next within a test.
 */
package com.prividor.parking.game;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.prividor.parking.GameTest;
import com.prividor.parking.ads.InterstitialController;
import com.prividor.parking.level.CampaignProgress;
import com.prividor.parking.level.LevelLoader;
import com.prividor.parking.scene.BaseScene;
import com.prividor.resource.ResourceManager;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Playing levels with the HUD's pedal and wheel, from the level select on. */
public class GameplayTest extends GameTest
{
	/**
	 * Inputs that complete each level, found by simulating the game's driving rules; objectives split by '|'. A step
	 * is "ticks:pedal:wheel": engine ticks (16 ms), the pedal's target y in the throttle (110 lets go; empty: as
	 * before), the wheel's lock (1 full left, -1 full right, n lets go). Pedal and wheel are let go after the last.
	 */
	private static final String[] PLANS = {
		"basic/0=151:280:0",
		"basic/1=355:20:0",
		"basic/2=331:200:0 143::1 75::0",
		"basic/3=268:200:0 143::-1 73::0",
		"basic/4=136:200:0 115::1 106::0",
		"basic/5=381:200:0 115::1 58::0",
		"basic/6=239:280:0 21:110:0 137:20:1 116::0",
		"basic/7=173:200:0 143::1 132::0|269:200:0 178::1 46::0",
		"basic/8=198:280:0 21:110:0 187:20:1 110::0",
		"basic/9=206:200:0 129::-1 72::0",
		"basic/10=83:280:0 21:110:0 123:20:-1 97::0|96:200:0 143::-1 75::0",
		"basic/11=594:280:0",
		"basic/12=455:200:0 11:110:0 100:20:1 92::-1 11:110:0",
		"basic/13=300:280:0 21:110:0 81:20:-1 73::1 11:110:0",
		"basic/14=567:200:0 86::-1 86::1",
		"basic/15=365:200:0 11:110:0 81:20:1 73::-1 11:110:0|370:280:0 21:110:0 100:20:1 92::-1 11:110:0",
		"basic/16=1194:200:0 357::1 821::0",
		"basic/17=643:20:0",
		"basic/18=630:280:0 21:110:0 107:20:-1 99::1 11:110:0 42:200:0",
		"basic/19=538:200:0 87::1 87::-1|649:200:0 86::1 86::-1 15::0",
		"basic/20=443:280:0 21:110:0 81:20:-1 73::1 11:110:0",
		"drivingcenter/0=139:230:0 21::.5 16::0 19::.5 16::0 16::.5 16::0 16::-.5 40::-1 19::-.5 119::0 16::.5 41::1 17::.5 114::0 16::-.5 40::-1 18::-.5 116::0 16::.5 40::1 17::.5 27::0 41::-.5 16::0 16::-.5 29::0",
		"drivingcenter/1=553:200:0 115::1 75::0",
		"drivingcenter/2=137:280:0 21:110:0 137:20:-1 143::0",
		"drivingcenter/3=15:230:-1 16::.5 20::0 16::-.5 16::.5 17::0 16::-.5 16::0 18::-.5 16::0 16::-.5 16::0 16::.5 36::1 16::.5 16::0 16::-.5 23::0 16::.5 16::-.5 16::0 48::-1 16::-.5 16::.5 23::0 16::.5 16::-.5 16::.5 33::1 17::.5 92::0 16::-.5 34::-1 16::-.5 16::0 16::.5 16::1 16::.5 16::-.5 16::0 4::.5",
		"drivingcenter/4=505:280:0 136:200:-1 99::0",
		"drivingcenter/5=159:280:0 21:110:0 187:20:1 136::0",
		"drivingcenter/6=190:200:0 143::1 99::0|453:280:0 21:110:0 123:20:-1 116::0",
		"drivingcenter/7=128:230:0 16::.5 16::0 16::.5 16::0 16::.5 16::0 16::-.5 16::-1 16::-.5 16::-1 17::0 16::-.5 16::0 16::.5 49::0 17::.5 16::1 47::.5 174::0 16::-.5 26::0 16::.5 53::0 16::.5 16::0 16::.5 16::0 16::.5 16::0 25::.5 16::1 16::.5 10::0",
		"drivingcenter/8=388:280:0 349:200:1 544::0",
		"drivingcenter/9=713:20:0",
		"drivingcenter/10=876:200:0 11:110:0 100:20:-1 92::1 11:110:0",
		"drivingcenter/11=405:280:0 107:200:1 80::0",
		"drivingcenter/12=329:280:0 21:110:0 137:20:-1 143::0",
		"drivingcenter/13=659:200:0 11:110:0 107:20:1 99::-1 11:110:0|694:200:0 143::1 99::0",
		"drivingcenter/14=134:230:0 21::.5 16::0 26::.5 16::0 16::.5 16::0 40::-1 16::-.5 16::-1 23::0 16::-.5 16::0 16::.5 26::0 16::-.5 16::.5 57::1 21::.5 97::0 16::-.5 47::-1 28::-.5 16::0 16::-.5 16::0 16::.5 34::0 16::.5 43::1 28::.5 16::0 40::-.5 16::0 16::-.5 29::0 2::-.5",
		"drivingcenter/15=405:280:0 107:200:1 80::0",
		"drivingcenter/16=149:280:0 21:110:0 152:20:-1 145::0",
		"drivingcenter/17=15:230:-1 16::.5 30::0 16::-.5 16::.5 16::0 16::-.5 16::0 16::-.5 16::0 16::-.5 21::0 25::.5 16::1 16::0 16::1 103::0 23::-.5 16::-1 16::-.5 16::0 16::-.5 41::0 16::-.5 16::.5 16::0 16::.5 16::1 25::.5 16::0 16::.5 16::0 16::.5 18::0 16::.5 78::0 16::.5 38::0 16::.5 16::0 39::.5 16::0 16::.5 23::0",
		"drivingcenter/18=285:280:0 21:110:0 123:20:1 114::0|368:280:0 21:110:0 187:20:-1 134::0",
		"drivingcenter/19=600:200:0 11:110:0 90:20:-1 82::1 11:110:0",
		"drivingcenter/20=130:230:0 18::.5 16::0 21::.5 16::0 16::.5 20::-.5 23::-1 16::-.5 16::-1 16::0 16::.5 16::-.5 16::0 16::.5 16::0 16::-.5 16::.5 43::1 16::.5 35::0 16::-.5 16::.5 16::-.5 16::0 16::.5 60::-1 16::-.5 16::0 16::.5 16::0 16::.5 16::0 16::-.5 16::.5 47::1 16::.5 16::0 16::-.5 16::-1 17::-.5 16::0 16::-.5 16::.5 1::0|566:280:0 21:110:0 152:20:-1 148::0",
		"truck/0=399:250:0",
		"truck/1=448:250:0",
		"truck/2=438:280:0 210:200:1 421::0",
		"truck/3=501:280:0 210:200:-1 560::0",
		"truck/4=432:20:0",
		"truck/5=750:20:0",
		"truck/6=395:280:0 643:200:.65 614::0",
		"truck/7=438:280:0 643:200:.65 370::0 11:110:0 74:20:0",
		"truck/8=334:250:0|504:280:0 136:200:1 212::0",
		"truck/9=501:280:0 210:200:1 463::0",
		"truck/10=561:200:0",
		"truck/11=532:280:0 210:200:-1 424::0",
		"truck/12=220:20:0",
		"truck/13=901:20:0|466:280:0 121:200:1 204::0",
		"truck/14=338:250:0 214:200:1 731::0" };
	/**
	 * Texture paths that appear on each vehicle's line in the scene description; pose and line
	 * find the vehicles by them.
	 */
	private static final String BLUE = "vehicles/bluecar.png", RED = "vehicles/ferrariRed.png", TRUCK = "vehicles/truck.png", TRAILER = "vehicles/trailer.png";
	/**
	 * Like GameTest's pattern, plus an optional group for the number after " rot " when the line
	 * has one.
	 */
	private static final Pattern POSE = Pattern.compile(" at \\((-?[0-9.]+), (-?[0-9.]+)\\)(?:.* rot (-?[0-9.]+))?");

	/**
	 * Whether the pedal's finger (pointer 0) and the wheel's finger (pointer 1) are down, as the
	 * helpers left them.
	 */
	private boolean pedalHeld, wheelHeld;
	/**
	 * wheelAngle is the rotation the helper has turned the wheel to so far, in degrees; finger is
	 * the second finger's angle on a circle of radius 100 around 535, 115; each wheel step moves
	 * the two by the same amount in opposite directions.
	 */
	private float wheelAngle, finger;

	/**
	 * The same preferences file that the game saves progress and medals in.
	 */
	private static SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("ParkingGame", 0);
	}

	/** Starts the game and opens the campaign's level select, the campaign played up to the level. */
	private void levelSelect(String campaign, int index) throws Exception
	{
		// Basic progress 14 unlocks all three cards; for basic itself the second put to the same
		// key wins, so its progress is index.
		SharedPreferences.Editor e = prefs().edit().putInt("campaign_basic_progress", 14).putInt("campaign_" + campaign + "_progress", index);
		for (int i = 0; i < index; i++)
			e.putInt("campaign_" + campaign + "_medal_" + i, 3); // each level played has its medal
		e.commit();
		Field f = CampaignProgress.class.getDeclaredField("instance"); // the singleton outlives earlier tests' activities
		f.setAccessible(true);
		f.set(null, null);
		start();
		tap("Play");
		// Each tap at 600 brings the next card to the centre: none for basic, one for
		// drivingcenter, two for truck.
		for (int i = Arrays.asList("basic", "drivingcenter", "truck").indexOf(campaign); i > 0; i--)
			tap(600, 195);
		tap(325, 195);
	}

	/** Opens the level as a player does: Play, the campaign's card, the level's tile. */
	private void open(String campaign, int index) throws Exception
	{
		levelSelect(campaign, index);
		// Tiles are numbered from 1, so index 7 taps "8".
		tap("Text \"" + (index + 1) + "\"");
	}

	/** Loads a level in the game scene shown, as Next and Try again do. */
	private void load(String campaign, int index)
	{
		GameScene g = (GameScene) game.k().getScene();
		// The third value is the campaign's last level index, 14 for truck and 20 for the others,
		// matching the 15 and 21 tiles their selects show.
		g.onShow(new Object[] { campaign, index, campaign.equals("truck") ? 14 : 20, true });
		g.onEnter();
		run(0.2f);
	}

	/** A finger put on the pedal where it is and slid to y in the throttle; 110 lifts it. */
	private void pedal(float y)
	{
		// A new finger goes down at the pedal's current height before it slides; letting go while
		// not held sends only the up.
		if (!pedalHeld && y != 110)
			game.k().touch(0, 51, where("\"pedal\"")[1], 0);
		// Screen y is 45 + y, so the 110 rest lands at 155, where the crash test finds the dropped
		// pedal.
		game.k().touch(y == 110 ? 1 : 2, 51, 45 + y, 0);
		pedalHeld = y != 110;
	}

	/** A second finger turns the wheel to the lock (1 full left, -1 full right) in small steps; NaN lifts it. */
	private void wheel(float lock)
	{
		// True when a lock is asked for with the wheel free, or a lift with it held: the finger
		// then goes down at 90 degrees, or comes up where it is, and the angle restarts at 0
		// either way as the released wheel turns back.
		if (wheelHeld == Float.isNaN(lock))
		{
			wheelAngle = 0;
			finger = wheelHeld ? finger : 90;
			wheelFinger(wheelHeld ? 1 : 0);
			wheelHeld = !wheelHeld;
		}
		// Turns the held wheel toward -lock × 270 degrees in steps of at most 20, one move each;
		// lock 1 from the centre takes thirteen steps of -20 and one of -10 to reach -270, and
		// lock 0 gives -0.0, which equals 0, so no move is sent.
		for (float d; wheelHeld && (d = Math.max(-20, Math.min(20, -lock * 270 - wheelAngle))) != 0; wheelFinger(2))
		{
			wheelAngle += d;
			finger -= d;
		}
	}

	private void wheelFinger(int action)
	{
		double a = Math.toRadians(finger);
		// Pointer 1 keeps the wheel's touches apart from the pedal's pointer 0.
		game.k().touch(action, (float) (535 + 100 * Math.cos(a)), (float) (115 + 100 * Math.sin(a)), 1);
	}

	/** Drives one objective's steps, then lets go and waits a second. */
	private void drive(String steps)
	{
		// Tick counts add up and each wait runs to start plus the total at 16 ms a tick, so a late
		// wait does not shift the steps after it: 151 then 143 ticks end at 2416 and 4704 ms.
		long start = SystemClock.uptimeMillis(), ticks = 0;
		for (String step : steps.split(" "))
		{
			String[] s = step.split(":");
			// An empty pedal field leaves the pedal where the last step put it; the wheel field is
			// always applied, with "n" as a lift.
			if (!s[1].isEmpty())
				pedal(Float.parseFloat(s[1]));
			wheel(s[2].equals("n") ? Float.NaN : Float.parseFloat(s[2]));
			ticks += Integer.parseInt(s[0]);
			ShadowLooper.idleMainLooper(start + ticks * 16 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		}
		pedal(110);
		wheel(Float.NaN);
		run(1);
	}

	private static String[] plan(String level)
	{
		// The "=" in the prefix keeps "basic/1" from matching "basic/10"; the objectives come back
		// in the order the plan lists them.
		for (String p : PLANS)
			if (p.startsWith(level + "="))
				return p.substring(level.length() + 1).split("\\|");
		// A level with no plan fails the test at once.
		throw new AssertionError(level);
	}

	/** x, y and rotation in the scene of the first visible entity with the text. */
	private float[] pose(String text)
	{
		Matcher m = POSE.matcher(line(text));
		m.find();
		// A line without " rot " gives a rotation of 0.
		return new float[] { Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)), m.group(3) == null ? 0 : Float.parseFloat(m.group(3)) };
	}

	/** How many visible entities have the text; only opaque ones if asked. */
	private int count(String text, boolean opaque)
	{
		int n = 0;
		for (String l : screen().split("\n"))
			n += l.contains(text) && l.endsWith("visible") && !(opaque && l.contains("alpha 0.00")) ? 1 : 0;
		return n;
	}

	private int ads() throws Exception
	{
		// The trigger count is in a private field of the LevelLoader instance for the shown scene,
		// so it is read by reflection.
		Field f = LevelLoader.class.getDeclaredField("interstitialController");
		f.setAccessible(true);
		return ((InterstitialController) f.get(LevelLoader.getInstance((BaseScene) game.k().getScene()))).getTriggerCount();
	}

	@Test
	public void aLevelLoadsThenItsDialogAndOkShowsAYouMarkerThatFades() throws Exception
	{
		levelSelect("basic", 4);
		float[] p = where("Text \"5\"");
		synchronized (game.getAssets()) // the level's load thread waits to open its file
		{
			game.k().touch(0, p[0], p[1]);
			game.k().touch(1, p[0], p[1]);
			run(0.3f);
			assertNotNull(line("Loading..."));
			assertNull(line("vehicles/"));
		}
		run(1);
		assertNull(line("Loading..."));
		assertNotNull(line("\"drawn 14\"")); // the lot's parked cars
		assertTrue(line(RED).contains("at (45.0, 150.0)"));
		Set<String> target = new HashSet<String>();
		// Eight samples 0.2 s apart: a steady target would give one distinct line, so more than
		// four means its description keeps changing.
		for (int i = 0; i < 8; i++, run(0.2f))
			target.add(line("Rectangle at (225.0, 344.0) size 50.0x84.0"));
		assertTrue(target.size() > 4); // it blinks
		assertNotNull(line("Park your car in the green area."));
		tap("\"OK\"");
		assertNull(line("Park your car"));
		assertNotNull(line("youArrow"));
		assertNotNull(line("Text \"You\""));
		// 1.2 s after OK the arrow is fading, and 1 s later it is gone.
		run(1.2f);
		assertTrue(line("youArrow").contains(" alpha 0.")); // fading from 2 s on
		run(1);
		assertNull(line("youArrow"));
	}

	@Test
	public void thePedalDrivesAndReversesTheWheelSteersAndCentresAndTheCameraFollows() throws Exception
	{
		open("basic", 11); // a street two screens wide, one high
		tap("\"OK\"");
		assertEquals(325, game.k().e().getCenterX(), 0.1); // the car at 60: the camera keeps inside the map
		pedal(280);
		run(3);
		float x = pose(BLUE)[0];
		assertTrue(x > 350);
		// Once the car is past 350, the camera's centre is the car's x.
		assertEquals(x, game.k().e().getCenterX(), 0.1);
		// Let go, the car gets 0.5 s to stop and must then keep its x for 1 s.
		pedal(110);
		run(0.5f);
		x = pose(BLUE)[0];
		run(1);
		assertEquals(x, pose(BLUE)[0], 0.01);
		// Pulling below the rest reverses: more than 20 back within 1 s.
		pedal(20);
		run(1);
		assertTrue(pose(BLUE)[0] < x - 20);
		// Lifting and then pressing again starts a new finger at the pedal's rest before it slides
		// to 200.
		pedal(110);
		pedal(200);
		wheel(1);
		run(1);
		// The wheel entity shows the -270 that wheel(1) turned it to.
		assertTrue(line("WheelTouchArea").contains("rot -270.0"));
		float[] turned = pose(BLUE);
		assertTrue(turned[2] < -20 && turned[1] > 200); // to the left
		// After the lift the wheel shows no rotation within 0.6 s, and the car's heading then
		// holds for 0.5 s.
		wheel(Float.NaN);
		run(0.6f);
		assertFalse(line("WheelTouchArea").contains(" rot "));
		float rot = pose(BLUE)[2];
		run(0.5f);
		assertEquals(rot, pose(BLUE)[2], 0.01);
		// Driving straight, the camera's x follows the car while its y stays at 195.
		assertEquals(pose(BLUE)[0], game.k().e().getCenterX(), 0.1);
		assertEquals(195, game.k().e().getCenterY(), 0.1);
	}

	@Test
	public void aCrashSmokesSoundsDropsThePedalCostsALifeAndPutsTheCarBack() throws Exception
	{
		open("basic", 10);
		tap("\"OK\"");
		// The sound is fetched once so its play count can be compared after each crash.
		org.andengine.a.c.a_2 sound = ResourceManager.getInstance().getSound("crashSound");
		assertEquals(2, count("carLive", true));
		pedal(20); // backwards into the map's border, the finger kept on the pedal
		run(1.5f);
		// One crash: one sound, smoke, and the pedal dropped back to its rest at 155 though the
		// finger still holds.
		assertEquals(1, sound.getPlayCount());
		assertNotNull(line("ParticleSystem \"smoke"));
		assertTrue(line("\"pedal\"").contains("at (51.0, 155.0)"));
		float x = pose(RED)[0];
		assertTrue(x > 40 && x < 65); // short of the border, where it was a moment before
		// A second later the car is still at that x, and one life is gone.
		run(1);
		assertEquals(x, pose(RED)[0], 0.01);
		assertEquals(1, count("carLive", true));
		// The helper still counts the finger as held, so it is lifted first to make pedal(280)
		// start a fresh touch on the dropped pedal.
		pedal(110);
		pedal(280); // forwards into the other car
		run(5);
		assertEquals(1, count("ParticleSystem", false)); // the first smoke is gone
		assertEquals(2, sound.getPlayCount());
		x = pose(RED)[0];
		assertTrue(x > 450 && x < 520);
		// The car driven into keeps its place at 590, 195.
		assertTrue(line(BLUE).contains("at (590.0, 195.0)"));
		assertEquals(0, count("carLive", true));
	}

	@Test
	public void parkingCompletesEachObjectiveThenTheLevelWithStarsProgressNextAndMenu() throws Exception
	{
		// Basic 7 has two objectives, each started with OK and then driven by its plan.
		open("basic", 7);
		tap("\"OK\"");
		drive(plan("basic/7")[0]);
		// The second objective's dialog is up: the first target is gone and the second one is
		// drawn.
		assertNotNull(line("Now park this car"));
		assertNull(line("Rectangle at (225.0, 344.0)"));
		assertNotNull(line("Rectangle at (325.0, 46.0)"));
		tap("\"OK\"");
		drive(plan("basic/7")[1]);
		assertNotNull(line("Perfect parking, no crashes!"));
		assertNull(line("Sprite(RetryButtonListener)")); // Next, after the stars
		run(1);
		// A second later the three gold stars are drawn and both buttons show.
		assertEquals(3, count("star_gold", false));
		assertNotNull(line("Sprite(RetryButtonListener)"));
		assertNotNull(line("Sprite(ContinueButtonListener)")); // Menu
		// Finishing index 7 saves progress 8 and medal 3 for that index.
		assertEquals(8, prefs().getInt("campaign_basic_progress", 0));
		assertEquals(3, prefs().getInt("campaign_basic_medal_7", 0));
	}

	@Test
	public void menuAfterAFinishedLevelShowsTheLevelSelectWithItsNewProgress() throws Exception
	{
		open("basic", 0);
		tap("\"OK\"");
		drive(plan("basic/0")[0]);
		run(1);
		// One second after the plan ends, the finish dialog's Menu returns to basic's level
		// select.
		tap("\"Menu\"");
		assertEquals(1, count("star_gold", false));
		// Level 1 has its medal and tiles 1 and 2 are open: 21 minus 2 leaves 19 locks.
		assertEquals(19, count("\"lock\"", false));
		tap("Text \"2\"");
		// Tile 2 is now open, so tapping it leaves the level select.
		assertEquals(0, count("LevelTileRect", false));
	}

	@Test
	public void crashesLowerTheStarsTheBestMedalStaysAndMenuReturnsToTheLevelSelect() throws Exception
	{
		// A silver is already saved for level 1, to check that a worse result does not replace it.
		prefs().edit().putInt("campaign_basic_medal_1", 2).commit();
		open("basic", 1);
		tap("\"OK\"");
		for (int i = 0; i < 2; i++, pedal(110)) // twice into the map's right border
		{
			pedal(280);
			run(2);
		}
		pedal(20);
		// Reverses until the car is at x 262 or less, checking at most 300 times, 0.05 s apart.
		for (int i = 0; i < 300 && pose(BLUE)[0] > 262; i++)
			run(0.05f);
		pedal(110);
		run(2);
		// Two crashes leave a single bronze star; progress still moves on to 2 and the saved medal
		// stays 2.
		assertNotNull(line("Parked at last!"));
		assertEquals(1, count("star_", false));
		assertNotNull(line("star_bronze"));
		assertEquals(2, prefs().getInt("campaign_basic_progress", 0));
		assertEquals(2, prefs().getInt("campaign_basic_medal_1", 0));
		tap("\"Menu\"");
		assertEquals(21, count("LevelTileRect", false));
	}

	/**
	 * Three 3 s runs at full pedal, lifted between them so that each run starts a new touch.
	 */
	private void crashThrice()
	{
		tap("\"OK\"");
		for (int i = 0; i < 3; i++, pedal(110)) // into the cone ahead
		{
			pedal(280);
			run(3);
		}
	}

	@Test
	public void outOfLivesTheCrashDialogOffersTryAgainFromTheStartAndMenu() throws Exception
	{
		open("drivingcenter", 0);
		crashThrice();
		assertNotNull(line("Too many crashes!"));
		assertEquals(1, ads()); // the level ended
		tap("\"Try again\"");
		assertNull(line("Too many crashes!"));
		// Try again restarts the level: the blue car is back at its start, 60, 390, and both lives
		// show.
		assertTrue(line(BLUE).contains("at (60.0, 390.0)"));
		assertEquals(2, count("carLive", true));
		crashThrice();
		run(1.2f);
		tap("\"Menu\"");
		assertEquals(21, count("LevelTileRect", false));
	}

	@Test
	public void theTrailerFollowsTheTargetWantsTheTrailerAndAFoldIsUndone() throws Exception
	{
		open("truck", 0);
		tap("\"OK\"");
		assertNotNull(line("\"Trailer\""));
		float[] truck = pose(TRUCK), trailer = pose(TRAILER);
		pedal(250);
		run(2);
		// The trailer moves more than 100 with the truck, and the gap between their x stays within
		// 0.5.
		assertTrue(pose(TRAILER)[0] > trailer[0] + 100);
		assertEquals(truck[0] - trailer[0], pose(TRUCK)[0] - pose(TRAILER)[0], 0.5);
		// Driven until the truck reaches x 640 and then stopped.
		for (int i = 0; i < 300 && pose(TRUCK)[0] < 640; i++)
			run(0.05f);
		pedal(110);
		run(1);
		assertNull(line("Perfect parking")); // the truck is in the target, its trailer not
		pedal(250);
		// Then driven on until the trailer reaches 638, which completes the level.
		for (int i = 0; i < 300 && pose(TRAILER)[0] < 638; i++)
			run(0.05f);
		pedal(110);
		run(1);
		assertNotNull(line("Perfect parking"));
		// Truck 1 is loaded in place, then reversed with full left lock to fold the pair.
		load("truck", 1);
		tap("\"OK\"");
		pedal(20);
		wheel(1);
		float fold = 0;
		// The largest heading gap over 4 s, sampled every 0.1 s, must fall between 70 and 75.5
		// degrees.
		for (int i = 0; i < 40; i++, run(0.1f))
			fold = Math.max(fold, Math.abs(pose(TRUCK)[2] - pose(TRAILER)[2]));
		assertTrue(fold > 70 && fold < 75.5);
		// Half a second later the truck's pose has not changed.
		truck = pose(TRUCK);
		run(0.5f);
		assertArrayEquals(truck, pose(TRUCK), 0.01f); // held at the fold
	}

	@Test
	public void theFirstBasicLevelsShowTheFourTutorialsAndObjectivesTheirOwnText() throws Exception
	{
		String[] tutorials = { "Slide the pedal on the left up", "Pull the pedal down", "Turn the wheel", "The red cars at the top left" };
		open("basic", 0);
		for (int i = 0; i < 4; i++)
		{
			// Levels after the first are loaded in place, as Next does.
			if (i > 0)
				load("basic", i);
			assertNotNull(line(tutorials[i]));
			assertEquals(i < 2, line("WheelTouchArea") == null); // steering comes with the third
			tap("\"OK\"");
			assertNull(line(tutorials[i]));
		}
		load("truck", 0);
		// The search text holds a backslash and an n, not a line break.
		assertNotNull(line("Park the trailer\\nin the yellow area."));
	}

	@Test
	public void analyticsGetsScreensAndGameEventsAndAdsFollowLevelsEndedFromBasic3On() throws Exception
	{
		open("basic", 2);
		List<String> hits = new ArrayList<String>();
		// Screen views are kept by screen name, events as action, label and screen.
		for (Map<String, String> hit : game.getTracker().getHits())
			hits.add(hit.get("type").equals("screenview") ? hit.get("screen") : hit.get("action") + " " + hit.get("label") + " " + hit.get("screen"));
		// The level's objective and start events follow the four screen views.
		assertEquals(Arrays.asList("SCENE_MAINMENU", "SCENE_CAMPAIGN", "SCENE_LEVELSELECT", "SCENE_GAME", "objectivestart 2;0 SCENE_GAME", "levelstart 2 SCENE_GAME"), hits);
		tap("\"OK\"");
		drive(plan("basic/2")[0]);
		run(2);
		// No ad after basic 2 ends; one after basic 3 ends.
		assertEquals(0, ads());
		tap("\"Next\"");
		tap("\"OK\"");
		drive(plan("basic/3")[0]);
		run(2);
		assertEquals(1, ads());
		tap("\"Next\"");
		tap("\"OK\"");
		pedal(20); // basic 4: backwards into the border
		run(1);
		Map<String, String> crash = game.getTracker().getHits().get(game.getTracker().getHits().size() - 1);
		assertEquals("crash", crash.get("action"));
		// The crash is the last hit the tracker got during 1 s of reversing.
		assertTrue(crash.get("label").startsWith("basic;4;0;"));
	}

	@Test
	public void everyLevelIsCompletedAndNextLeadsThroughEachCampaignToItsLevelSelect() throws Exception
	{
		// Starts at basic's select with nothing played; PLANS is in campaign order, so a change of
		// prefix marks the end of a campaign.
		levelSelect("basic", 0);
		String campaign = "basic";
		for (String p : PLANS)
		{
			String level = p.substring(0, p.indexOf('='));
			if (!level.startsWith(campaign))
			{
				assertEquals(21, count("LevelTileRect", false)); // Next after the campaign's last level
				assertEquals(0, count("\"lock\"", false));
				campaign = level.substring(0, level.indexOf('/'));
				// Back to the carousel, then right until the new campaign's card is centred; 326
				// leaves room for rounding of 325.
				tap("backbutton");
				while (where(campaign.equals("truck") ? "truckCampaign" : "drivingCenterCampaign")[0] > 326)
					tap(600, 195);
				tap(325, 195);
			}
			// Only a campaign's first level is opened from a tile; the others come from Next.
			if (level.endsWith("/0"))
				tap("Text \"1\"");
			for (String objective : plan(level))
			{
				tap("\"OK\"");
				drive(objective);
			}
			assertNotNull(level, line("Perfect parking"));
			run(1);
			tap("\"Next\"");
		}
		// After truck's last level, Next shows truck's select with its 15 tiles.
		assertEquals(15, count("LevelTileRect", false));
	}
}

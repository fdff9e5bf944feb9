/*
 * Checks the campaign carousel and the level select in two ways: with taps and drags on the
 * running game, and by calling CampaignScene, LevelCarousel, LevelOpenTask and the select scene
 * directly. Progress and medals are written to the ParkingGame preferences before the scenes read
 * them. Card positions come from the scene description, where the centre card sits at 325, 195 and
 * its neighbours are 300 apart.
 */
package com.prividor.parking.campaign;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.prividor.parking.GameTest;
import com.prividor.parking.game.GameScene;
import com.prividor.parking.level.CampaignProgress;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The campaign carousel and the level select, from Play on, then their rules. */
public class CampaignTest extends GameTest
{
	/**
	 * Basic progress 8, which opens drivingcenter (7 needed) but not truck (14), with medals 1, 2
	 * and 3 on the first three levels for one bronze, one silver and one gold tile star.
	 */
	private static final Object[] BASIC_8 = { "campaign_basic_progress", 8, "campaign_basic_medal_0", 1, "campaign_basic_medal_1", 2, "campaign_basic_medal_2", 3 };

	/**
	 * Takes key and int pairs and writes them all in one commit.
	 */
	private static void prefs(Object... kv)
	{
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("ParkingGame", 0).edit();
		for (int i = 0; i < kv.length; i += 2)
			e.putInt((String) kv[i], (Integer) kv[i + 1]);
		e.commit();
	}

	/** Every campaign finished; lowest medals: basic silver, drivingcenter bronze, truck gold. */
	private static void finished()
	{
		prefs("campaign_basic_progress", 21, "campaign_drivingcenter_progress", 21, "campaign_truck_progress", 15);
		// Basic is all 3 except 2 at level 5, so silver; drivingcenter alternates 2 and 3 with 1
		// at level 9, so bronze; truck is all 3, so gold; the carousel then shows 2, 1 and 3
		// stars.
		for (int i = 0; i < 21; i++)
			prefs("campaign_basic_medal_" + i, i == 5 ? 2 : 3, "campaign_drivingcenter_medal_" + i, i % 2 + 2 - (i == 9 ? 2 : 0), "campaign_truck_medal_" + i, 3);
	}

	/**
	 * Preferences are written before start, so the first carousel build reads them.
	 */
	private void play(Object... kv)
	{
		prefs(kv);
		start();
		tap("Play");
	}

	/**
	 * Only one move event is sent, so the whole distance arrives at once; the 1 s lets the row
	 * settle.
	 */
	private void drag(float x0, float y0, float x1, float y1)
	{
		game.k().touch(0, x0, y0);
		game.k().touch(2, x1, y1);
		game.k().touch(1, x1, y1);
		run(1);
	}

	/**
	 * The -1 limit keeps trailing empty pieces, so "a,b," split on "," gives three pieces and a
	 * count of 2; Pattern.quote makes parts such as "(" literal.
	 */
	private static int count(String text, String part)
	{
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	/**
	 * Describes one entity's subtree, for checks that must not see the rest of the scene.
	 */
	private static String describe(org.andengine.c.a_2 entity)
	{
		StringBuilder out = new StringBuilder();
		entity.describeTo(out, 0);
		return out.toString();
	}

	/**
	 * Fetches a scene by id through the shown scene's sceneManager, so a rules test can use scenes
	 * that are not on screen.
	 */
	private BaseScene scene(SceneId id)
	{
		return ((BaseScene) game.k().getScene()).sceneManager.getOrLoadScene(id);
	}

	@Test
	public void cardsShowProgressOrLockWithTheBasicProgressNeeded()
	{
		play(BASIC_8);
		// City is centred; drivingcenter's 0 / 21 is one card to the right, at 325 + 300.
		assertTrue(line("cityCampaign").contains("(325.0, 195.0)"));
		assertEquals(625, where("\"0 / 21\"")[0], 0.1);
		assertNotNull(line("\"8 / 21\""));
		// Truck is locked and names the 14 basic levels it needs; its lock is the only one.
		assertNotNull(line("Finish 14 city"));
		assertEquals(1, count(screen(), "lock_64"));
	}

	@Test
	public void finishedCampaignsShowTheStarsOfTheirLowestMedal()
	{
		finished();
		play();
		String s = screen();
		assertEquals(2, count(s, "star_silver"));
		assertEquals(1, count(s, "star_bronze"));
		assertEquals(3, count(s, "star_gold"));
		// A finished card shows neither a progress count nor a lock.
		assertFalse(s.contains(" / ") || s.contains("lock"));
	}

	@Test
	public void draggingMovesTheRowAndScalesTheCardsThenSnapsBack()
	{
		play();
		game.k().touch(0, 325, 40); // under the cards
		game.k().touch(2, 280, 40);
		// Moving 45 left shifts the row by 45: the centre card scales to 0.97 and the neighbour,
		// now 255 from the centre, to 0.83.
		assertTrue(line("cityCampaign").contains("(280.0, 195.0) size 240.0x260.0 scale 0.97"));
		assertTrue(line("drivingCenterCampaign").contains("(580.0, 195.0) size 240.0x260.0 scale 0.83"));
		game.k().touch(1, 280, 40);
		run(1);
		// After the release and 1 s the card is back at the centre with no scale shown.
		assertTrue(line("cityCampaign").contains("(325.0, 195.0) size 240.0x260.0 visible"));
	}

	@Test
	public void releaseOver150SidewaysGoesToTheNeighbour()
	{
		play();
		drag(500, 350, 250, 50); // too steep for a swipe
		assertEquals(325, where("drivingCenterCampaign")[0], 0.1);
	}

	@Test
	public void swipeMovesOneCard()
	{
		play();
		// A 100 px swipe in one move changes card though it is under 150: the old card ends 300 to
		// the left at 25, scaled 0.80.
		drag(400, 195, 300, 195);
		assertTrue(line("drivingCenterCampaign").contains("(325.0, 195.0) size 240.0x260.0 visible"));
		assertTrue(line("cityCampaign").contains("(25.0, 195.0) size 240.0x260.0 scale 0.80"));
	}

	@Test
	public void aSlowDragThatStartsOnTheCentreCardSnapsBackUnder150AndMovesOver150()
	{
		play();
		for (int by : new int[] { 75, 225 })
		{
			// The finger starts on the centre card and waits 0.5 s before and after moving, so the
			// drag is slow; 75 must snap back and 225 move on, and neither release may open the
			// select.
			game.k().touch(0, 325, 195);
			run(0.5f);
			game.k().touch(2, 325 - by, 195);
			run(0.5f);
			game.k().touch(1, 325 - by, 195);
			run(1);
			assertFalse(screen().contains("LevelTileRect"));
		}
		assertEquals(325, where("drivingCenterCampaign")[0], 0.1);
	}

	@Test
	public void tappingANeighbourCardMovesToIt()
	{
		play();
		// A tap on the right-hand card brings it to the centre without opening it.
		tap(600, 195);
		assertTrue(line("drivingCenterCampaign").contains("(325.0, 195.0) size 240.0x260.0 visible"));
	}

	@Test
	public void theEndsOfTheRowStopIt()
	{
		play();
		// Dragging right from the first card, and later left from the last, leaves the row where
		// it was.
		drag(200, 195, 400, 195);
		assertEquals(325, where("cityCampaign")[0], 0.1);
		tap(600, 195);
		tap(600, 195);
		drag(450, 195, 250, 195);
		assertEquals(325, where("truckCampaign")[0], 0.1);
	}

	@Test
	public void tappingTheCurrentUnlockedCardOpensItsLevelSelect()
	{
		play(BASIC_8);
		// BASIC_8 opens drivingcenter, so after moving to it a tap on the centre opens its select.
		tap(600, 195);
		tap(325, 195);
		assertNotNull(line("background2"));
		assertEquals(21, count(screen(), "LevelTileRect"));
	}

	@Test
	public void tappingALockedCardOpensNothing()
	{
		play();
		tap(600, 195);
		// With basic at 0, drivingcenter's card asks for 7 and the tap changes neither the card
		// nor the scene.
		assertNotNull(line("Finish 7 city"));
		tap(325, 195);
		assertEquals(325, where("drivingCenterCampaign")[0], 0.1);
		assertFalse(screen().contains("LevelTileRect"));
	}

	@Test
	public void levelSelectShowsNumberedTilesLocksAndMedals()
	{
		play(BASIC_8);
		tap(325, 195);
		String s = screen();
		for (int n = 1; n <= 21; n++)
			assertNotNull(line("Text \"" + n + "\""));
		assertEquals(21, count(s, "LevelTileRect"));
		assertEquals(12, count(s, "\"lock\""));
		assertEquals(3, count(s, "star_"));
		assertEquals(120, where("star_bronze")[0], 0.1); // levels 1, 2, 3
		assertEquals(200, where("star_silver")[0], 0.1);
		assertEquals(280, where("star_gold")[0], 0.1);
	}

	@Test
	public void tappingAnUnlockedTileStartsThatLevel() throws Exception
	{
		play(BASIC_8);
		tap(325, 195);
		float[] p = where("Text \"9\"");
		GameScene g;
		synchronized (game.getAssets()) // the level's load thread waits to open its file until the scene is shown
		{
			game.k().touch(0, p[0], p[1]);
			game.k().touch(1, p[0], p[1]);
			run(0.3f); // shown, not yet entered
			g = (GameScene) game.k().getScene();
			assertNotNull(line("Loading..."));
		}
		// Reads the scene's private latch and file name; the latch counting down within 10 s shows
		// the load ran, and tile 9 loads index 8.
		Field latch = GameScene.class.getDeclaredField("loadLatch"), name = GameScene.class.getDeclaredField("levelFile");
		latch.setAccessible(true);
		name.setAccessible(true);
		assertTrue(((CountDownLatch) latch.get(g)).await(10, TimeUnit.SECONDS));
		assertEquals("basic/8.lvl", name.get(g));
	}

	@Test
	public void tappingALockedTileDoesNothing()
	{
		play();
		tap(325, 195);
		// Tile 2 needs progress 1, so the tap leaves the select as it was.
		tap("Text \"2\"");
		assertEquals(21, count(screen(), "LevelTileRect"));
	}

	@Test
	public void backButtonsAndTheBackKeyReturnOneScene()
	{
		play();
		tap(325, 195);
		// The back key from the select returns to the carousel; so do the back buttons, and the
		// second one goes on to the main menu.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(1);
		assertNotNull(line("cityCampaign"));
		tap(325, 195);
		tap("backbutton");
		assertNotNull(line("cityCampaign"));
		tap("backbutton");
		assertNotNull(line("mainMenuTitle"));
	}

	@Test
	public void aProgressSaveRebuildsTheCards() throws Exception
	{
		Field f = CampaignProgress.class.getDeclaredField("instance"); // the singleton outlives earlier tests' activities
		f.setAccessible(true);
		f.set(null, null);
		play();
		// Saving basic's index 6 rebuilds the shown cards: 7 / 21, drivingcenter now open, and
		// still three tap areas, one per card.
		CampaignProgress.getInstance(game).saveProgress(6, "basic", 2);
		assertNotNull(line("\"7 / 21\""));
		assertEquals(625, where("\"0 / 21\"")[0], 0.1);
		assertEquals(3, count(screen(), "LevelTapArea"));
	}

	// ---- rules ----

	@Test
	public void cardsUnlockByBasicProgress()
	{
		// Works on the scene objects directly, without the carousel's touch flow.
		start();
		CampaignScene s = (CampaignScene) scene(SceneId.SCENE_CAMPAIGN);
		BaseScene select = scene(SceneId.SCENE_LEVELSELECT);
		LevelCarousel c = new LevelCarousel(s);
		for (int p : new int[] { 6, 7, 13, 14 })
		{
			prefs("campaign_basic_progress", p);
			// reset then buildLevels rebuilds the cards from the progress just written.
			c.reset();
			s.buildLevels(c);
			for (int i = 0; i < 3; i++)
			{
				// Card i needs basic progress 7 × i: at 6 only card 0 opens, at 7 card 1 as well,
				// at 14 all three.
				boolean open = p >= 7 * i;
				assertEquals(!open, describe(c.levels.get(i)).contains("lock_64"));
				// The select is first shown with an empty campaign, so "background" is in it only
				// when the open task has shown it again.
				select.onShow(new Object[] { "" });
				c.currentIndex = i;
				new LevelOpenTask(new LevelTapArea(c, null)).run();
				assertEquals(open, describe(select).contains("background"));
			}
		}
	}

	@Test
	public void finishedCardShowsTheStarsOfTheLowestMedal()
	{
		start();
		CampaignScene s = (CampaignScene) scene(SceneId.SCENE_CAMPAIGN);
		LevelCarousel c = new LevelCarousel(s);
		String[] star = { "star_bronze", "star_silver", "star_gold" };
		prefs("campaign_basic_progress", 21);
		// The lowest medal is put on the first and then on the last level, for each value 1 to 3,
		// with every other level gold.
		for (int low = 1; low <= 3; low++)
			for (int at : new int[] { 0, 20 })
			{
				for (int i = 0; i < 21; i++)
					prefs("campaign_basic_medal_" + i, i == at ? low : 3);
				c.reset();
				s.buildLevels(c);
				String card = describe(c.levels.get(0));
				// The card holds exactly low stars, all in the lowest medal's colour.
				assertEquals(low + " at " + at, low, count(card, star[low - 1]));
				assertEquals(low, count(card, "star_"));
			}
	}

	@Test
	public void carouselTargetsTheNeighbourOnlyOver150AndWithinTheRow()
	{
		start();
		CampaignScene s = (CampaignScene) scene(SceneId.SCENE_CAMPAIGN);
		LevelCarousel c = new LevelCarousel(s);
		s.buildLevels(c);
		// current card, sideways move of the release, target
		int[][] cases = { { 0, -149, 0 }, { 0, -151, 1 }, { 0, 151, 0 }, { 1, 149, 1 }, { 1, 151, 0 }, { 1, -151, 2 }, { 2, -151, 2 }, { 2, 151, 1 } };
		for (int[] k : cases)
		{
			c.currentIndex = k[0];
			// targetIndex is cleared so that each case shows what the release set: a down at 325
			// and an up at 325 + dx; -151 from card 0 targets 1, +151 from card 0 stays at 0, and
			// 149 either way stays.
			c.targetIndex = -1;
			c.touchArea.a(new org.andengine.e.b.a_2(0, 325, 195, 0), 325, 195);
			c.touchArea.a(new org.andengine.e.b.a_2(1, 325 + k[1], 195, 0), 325 + k[1], 195);
			assertEquals(k[0] + " by " + k[1], k[2], c.targetIndex);
		}
	}

	@Test
	public void tilesLockAboveTheCampaignProgress()
	{
		start();
		BaseScene select = scene(SceneId.SCENE_LEVELSELECT);
		String[] names = { "basic", "drivingcenter", "truck" };
		int[] last = { 20, 20, 14 };
		// Progress 0, 8, the last index and one beyond: the locks are last minus progress, never
		// below 0 (truck at 8 has 6, at 15 none), and there are always last + 1 tiles.
		for (int i = 0; i < 3; i++)
			for (int p : new int[] { 0, 8, last[i], last[i] + 1 })
			{
				prefs("campaign_" + names[i] + "_progress", p);
				select.onShow(new Object[] { names[i] });
				String d = describe(select);
				assertEquals(last[i] + 1, count(d, "LevelTileRect"));
				assertEquals(names[i] + " " + p, Math.max(0, last[i] - p), count(d, "\"lock\""));
			}
	}
}

/*
 * Checks the resource manager that the game activity sets up. It covers how a set name maps to its
 * XML file and which loader takes which file extension. It also checks that a limited load runs
 * only the first loader, that repeat loads keep the same objects, and what a loaded region
 * reports.
 */
package com.prividor.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prividor.parking.ParkingGame;
import com.prividor.resource.loader.FontLoader;
import com.prividor.resource.loader.MusicLoader;
import com.prividor.resource.loader.SoundLoader;
import com.prividor.resource.loader.TextureLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest
{
	private ParkingGame game;
	private ResourceManager resources;

	@Before
	public void setUp()
	{
		// onCreate resets the manager and adds the game's four loaders
		game = Robolectric.buildActivity(ParkingGame.class).create().get();
		resources = ResourceManager.getInstance();
	}

	@Test
	public void setNameGivesItsFile()
	{
		// The last path part gets a resources_ prefix and an .xml suffix, and any folder before it
		// is kept.
		assertEquals("ui/resources_ui.xml", ResourceManager.getSetPath("ui/ui"));
		assertEquals("resources_map.xml", ResourceManager.getSetPath("map"));
	}

	@Test
	public void loaderIsChosenByFileType()
	{
		// Loaders are chosen by extension: .png goes to textures, .ttf to fonts, .wav to sounds
		// and .ogg to music.
		assertTrue(new TextureLoader().accepts("ui/button.png"));
		assertFalse(new TextureLoader().accepts("fonts/Roboto-Bold.ttf"));
		assertTrue(new FontLoader().accepts("fonts/Roboto-Bold.ttf"));
		assertFalse(new FontLoader().accepts("sfx/crashSound.wav"));
		assertTrue(new SoundLoader().accepts("sfx/crashSound.wav"));
		assertFalse(new SoundLoader().accepts("sfx/mainMusic.ogg"));
		assertTrue(new MusicLoader().accepts("sfx/mainMusic.ogg"));
	}

	@Test
	public void firstLoaderOnlyLoadsTexturesAndASetLoadsOnce()
	{
		// The count 1 runs only the first of the four loaders, so the texture gets loaded but the
		// font does not.
		resources.load("ui/ui", 1, game);
		org.andengine.opengl.c.c.d button = resources.getTextureRegion("button");
		assertNotNull(button);
		assertNull(resources.getFont("robotoBold22"));

		// A full load adds the font, and the region loaded earlier stays the same instance, on
		// this load and on a third one.
		resources.load("ui/ui", game);
		assertNotNull(resources.getFont("robotoBold22"));
		assertSame(button, resources.getTextureRegion("button"));
		resources.load("ui/ui", game);
		assertSame(button, resources.getTextureRegion("button"));
	}

	@Test
	public void imagesTakeTheirFileSizeInTheSetsAtlas()
	{
		resources.load("ui/ui", game);
		org.andengine.opengl.c.c.d bg = resources.getTextureRegion("mainMenuBg");
		// The test expects the mainMenuBg region's b() and c() to return 650 and 390, and a tiled
		// texture to be registered under the set name.
		assertEquals(650f, bg.b(), 0f);
		assertEquals(390f, bg.c(), 0f);
		assertNotNull(resources.getTiledTexture("ui/ui"));
	}
}

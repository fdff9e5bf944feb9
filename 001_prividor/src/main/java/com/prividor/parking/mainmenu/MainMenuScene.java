/*
 * Builds the main menu. populate loads the UI, sound and map bundles. onShow lays out the
 * background, a framed title, play, credits and exit buttons, share, music and sound toggles, and
 * a layer of animated cars. Music and sound states come from saved preferences and default to on;
 * the toggles receive those same states, so their icons match what is playing. Each button is
 * passed to both a and b, the same pairing the campaign screen uses for its tappable items.
 */
package com.prividor.parking.mainmenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.R;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;

import org.andengine.c.g.b_2;

public class MainMenuScene extends BaseScene {

	public MainMenuScene()
	{
		super(SceneId.SCENE_MAINMENU);
	}

	/**
	 * Creates DCIM/Camera under external storage when it is missing; ShareButton calls this before
	 * inserting an image into the media store. mkdir creates only the last directory, so DCIM has
	 * to exist already.
	 */
	final void ensureCameraDirectory()
	{
		File sdDir = Environment.getExternalStorageDirectory();
		if (sdDir != null)
		{
			File dcim = new File(sdDir, "DCIM");
			File camera = new File(dcim, "Camera");
			if (!camera.exists())
				camera.mkdir();
		}
	}

	@Override
	public void populate()
	{
		ResourceManager resourceManager = ResourceManager.getInstance();
		resourceManager.load("ui/ui", activity);
		resourceManager.load("sfx/sfx", activity);
		resourceManager.load("map", activity);
	}

	@Override
	public void onShow(Object[] pArguments)
	{
		ResourceManager resourceManager = ResourceManager.getInstance();
		// Screen width and height, read the same way CampaignScene reads them.
		float w = activity.k().e().f();
		float h = activity.k().e().g();

		org.andengine.c.f.a_2 bg = new org.andengine.c.f.a_2(w/2, h/2, resourceManager.getTextureRegion("mainMenuBg"), getVertexBufferObjectManager());
		bg.a(-2);
		b(bg);

		// The two rects share the centre, and the outer is 4 larger in each dimension, so 2 units
		// of it show around the inner on each side, forming a frame behind the title.
		org.andengine.c.c.a_2 logoRect = new org.andengine.c.c.a_2(w/2, h/2, 224, 289, getVertexBufferObjectManager());
		logoRect.a(org.andengine.g.a.b.a_2.b_3);
		b(logoRect);
		
		org.andengine.c.c.a_2 logoRect2 = new org.andengine.c.c.a_2(w/2, h/2, 220, 285, getVertexBufferObjectManager());
		logoRect2.a(org.andengine.g.a.b.a_2.a);
		b(logoRect2);

		org.andengine.c.f.a_2 logo = new org.andengine.c.f.a_2(w/2, h/2 + 110, resourceManager.getTextureRegion("mainMenuTitle"), getVertexBufferObjectManager());
		b(logo);

		String menuText = activity.getString(R.string.main_menu_play);
		// Each button gets its own label object, built from a localized string.
		b_2 menuLabel = new b_2(0, 0, resourceManager.getFont("robotoBold22"), menuText, getVertexBufferObjectManager());
		// Buttons are stacked 48 apart: play at centre plus 48, credits at centre, exit at centre
		// minus 48.
		PlayButton playButton = new PlayButton(this, w/2, h/2 + 48, resourceManager.getTextureRegion("button"), menuLabel, getVertexBufferObjectManager());
		a((org.andengine.c.d.d) playButton);
		b(playButton);

		menuText = activity.getString(R.string.main_menu_credits);
		menuLabel = new b_2(0, 0, resourceManager.getFont("robotoBold22"), menuText, getVertexBufferObjectManager());
		CreditsButton creditsButton = new CreditsButton(this, w/2, h/2, resourceManager.getTextureRegion("button"), menuLabel, getVertexBufferObjectManager());
		a((org.andengine.c.d.d) creditsButton);
		b(creditsButton);

		menuText = activity.getString(R.string.main_menu_exit);
		menuLabel = new b_2(0, 0, resourceManager.getFont("robotoBold22"), menuText, getVertexBufferObjectManager());
		ExitButton exitButton = new ExitButton(this, w/2, h/2 - 48, resourceManager.getTextureRegion("button"), menuLabel, getVertexBufferObjectManager());
		a((org.andengine.c.d.d) exitButton);
		b(exitButton);

		// Share, music and sound sit on one row 110 below centre, at x offsets +60, 0 and -60.
		ShareButton shareButton = new ShareButton(this, w/2 + 60, h/2 - 110, resourceManager.getTextureRegion("mainMenuShare"), getVertexBufferObjectManager());
		a((org.andengine.c.d.d) shareButton);
		b(shareButton);

		// MUSIC
		activity.p().a(0.7f);
		org.andengine.a.b.a_2 music = ResourceManager.getInstance().getMusic("mainMusic");
		music.a(true);
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		// Defaults to true, so music plays on first launch; MusicToggle writes this key.
		boolean musicEnabled = prefs.getBoolean("musicEnabled", true);
		if (musicEnabled)
			music.d();

		MusicToggle musicToggle = new MusicToggle(this, w/2, h/2 - 110, new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("mainMenuMusicIcon"), getVertexBufferObjectManager()),
				new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("mainMenuNoMusicIcon"), getVertexBufferObjectManager()), musicEnabled, music, prefs);
		a((org.andengine.c.d.d) musicToggle);
		b(musicToggle);

		boolean soundEnabled = prefs.getBoolean("soundEnabled", true);
		// Sound on maps to 1 and off to 0, the same mapping SoundToggle applies when tapped.
		activity.o().a(soundEnabled ? 1f : 0f);
		SoundToggle soundToggle = new SoundToggle(this, w/2 - 60, h/2 - 110, new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("mainMenuSoundIcon"), getVertexBufferObjectManager()),
				new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("mainMenuNoSoundIcon"), getVertexBufferObjectManager()), soundEnabled, prefs);
		a((org.andengine.c.d.d) soundToggle);
		b(soundToggle);

		// CARS
		org.andengine.c.a_2 carLayer = new org.andengine.c.a_2();
		carLayer.a(-1);
		b(carLayer);

		createFrame();
		// Built last; its timers start the cars after their offsets.
		new MainMenuCars(this, carLayer);
	}

}

/*
 * Game activity that sets up its options, resources and scenes. Its overrides pick sensor
 * landscape with a 650 by 390 view, reset ResourceManager with four loaders, and build a
 * SceneManager holding six scenes before handing back the initialized splash scene. hideSystemUi
 * is posted to the UI thread at start and on resume. The back key goes to the current scene's
 * goBack, and pause and resume reach the current scene's Pausable children. getTracker supplies
 * the one analytics tracker that SceneManager reports screens to.
 */
package com.prividor.parking;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.scene.SceneId;
import com.prividor.parking.scene.SceneManager;
import com.prividor.parking.scene.SplashScene;
import com.prividor.parking.game.GameScene;
import com.prividor.parking.mainmenu.MainMenuScene;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.andengine.b.c.c;
import org.andengine.b.c.f;
import org.andengine.f.a.b;
import org.andengine.f.d;

public class ParkingGame extends b
{
	private SceneManager sceneManager;

	@Override
	public org.andengine.b.a_2 a(c pEngineOptions)
	{
		pEngineOptions.c().a(true);
		
		pEngineOptions.d().b(true);
		pEngineOptions.d().a(true);
		
		return new org.andengine.b.a_2(pEngineOptions);
	}
	
	@Override
	public c a()
	{
		// The 650 by 390 size matches the values hard-coded in SceneManager.registerScene, the
		// transition overlays and SplashScene, so they must change together.
		org.andengine.b.a.c camera = new org.andengine.b.a.c(0, 0, 650, 390);
		c gameOptions = new c(true, f.LANDSCAPE_SENSOR, new org.andengine.b.c.a.b(), camera);
		gameOptions.d().a(true);
		return gameOptions;
	}
	
	@Override
	public void a(org.andengine.c.d.e pScene, d pCallback)
	{
	    runOnUiThread(new HideUiOnStartRunnable(this));
		pCallback.a();
	}
	
	@Override
	public void a(org.andengine.f.b pCallback)
	{
		// The shared singleton is reset before the four loaders are added; scenes' populate
		// methods later call load on this same instance.
		ResourceManager resourceManager = ResourceManager.getInstance();
		resourceManager.reset();
		resourceManager.addLoader(new com.prividor.resource.loader.TextureLoader());
		resourceManager.addLoader(new com.prividor.resource.loader.FontLoader());
		resourceManager.addLoader(new com.prividor.resource.loader.SoundLoader());
		resourceManager.addLoader(new com.prividor.resource.loader.MusicLoader());
   		pCallback.a();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void a(org.andengine.f.c pCallback) {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            b.setPreserveEGLContextOnPause(true);
	    }
	    
		// scene creation
		sceneManager = new SceneManager(this);
		// Registering builds no scene content: the splash is initialized by getOrLoadScene below
		// and the rest by loadAll from SplashLoadCallback.
		sceneManager.registerScene(new SplashScene());
		sceneManager.registerScene(new GameScene());
		sceneManager.registerScene(new MainMenuScene());
		sceneManager.registerScene(new com.prividor.parking.campaign.CampaignScene());
		sceneManager.registerScene(new com.prividor.parking.campaign2.CampaignScene());
		sceneManager.registerScene(new com.prividor.parking.scene.CreditsScene());
		
		// and return the splash scene
		pCallback.a(sceneManager.getOrLoadScene(SceneId.SCENE_SPLASHCREEN));
	}
	
	@SuppressLint("NewApi")
	public void hideSystemUi()
	{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            // SYSTEM_UI_FLAG_LOW_PROFILE exists from API 14, hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
	}
	
	private Tracker analyticsTracker;
	
	/**
	 * Created on first use and then kept; synchronized so threads calling trackScreen at the same
	 * moment share one tracker.
	 */
	public synchronized Tracker getTracker() {
		if (analyticsTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.a(this);
			analyticsTracker = analytics.a("UA-00000000-0");
		}
		return analyticsTracker;
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);

        if ( (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) ) {
            boolean isOk = true;
            try {
                sceneManager.currentScene().goBack();
            } catch(Exception ex){ isOk = false;};
            // super.onKeyDown has started tracking the press, so true lets its key up run
            // onBackPressed, which finishes the activity: that happens when goBack throws (for
            // example popScene on an empty stack, or no sceneManager yet). After a successful
            // goBack it returns false, and the press ends there.
            return !isOk;
        }
        return false; // go on processing it normally
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Failures are swallowed: sceneManager is null before scenes are created, and
            // currentScene throws EmptyStackException until the first push, since the splash is
            // never pushed.
            p().a(0.0f);
            sceneManager.currentScene().pauseChildren();
        }
        catch (Exception ex) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            p().a(0.75f);
            sceneManager.currentScene().resumeChildren();
        }
        catch (Exception ex) {}
        // Outside the try, so the system UI is hidden again even when the scene calls fail.
        runOnUiThread(new HideUiOnResumeRunnable(this));
    }
}

package com.prividor.parking.game;

import com.prividor.parking.R;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;
import com.prividor.parking.level.Level;
import com.prividor.parking.level.LevelLoader;
import com.prividor.parking.sound.SoundEffects;
import com.prividor.resource.ResourceManager;

import java.util.concurrent.CountDownLatch;

public class GameScene extends BaseScene
{
	protected String levelFile;
	protected Level currentLevel;
	
	protected CountDownLatch loadLatch;
	
	protected org.andengine.c.g.b_2 loadingText;
	protected SoundEffects soundEffects;
	
	protected volatile boolean levelReady = false;
	
	protected Runnable finishAction = null;
	
	public GameScene()
	{
		super(SceneId.SCENE_GAME);
	}
	
	@Override
	public void populate()
	{
		ResourceManager rm = ResourceManager.getInstance();
		rm.load("map", activity);
		rm.load("ui/ui", activity);
		soundEffects = new SoundEffects(activity);
	}
	
	public void setFinishAction(Runnable finishAction)
	{
		this.finishAction = finishAction;
	}
	
	@Override
	public void onShow(Object[] params)
	{
		// A one-element call clears levelFile, so the next call with a campaign and index always
		// reloads, even for the same file.
		if (params.length == 1)
		{
			levelFile = null;
		}
		else
		{
			String campaign = (String)params[0];
			int index = (Integer)params[1];
			int lastLevel = (Integer)params[2];
			
			String levelFile = campaign+"/"+index+".lvl";
			
			// Cleared before the reload check, so when no reload happens onEnter returns
			// without showing or starting anything.
			levelReady = false;
			
			// The level is rebuilt only when the file differs or a fourth parameter forces a
			// reload.
			if (!levelFile.equals(this.levelFile) || params.length > 3)
			{
				loadLatch = new CountDownLatch(1);
				
				L();
				an();
				J();
				H();
				if (currentLevel != null)
				{
					children.remove(currentLevel);
				}
				
				//show loading text
				loadingText = new org.andengine.c.g.b_2(325, 195, ResourceManager.getInstance().getFont("robotoBold22"), activity.getText(R.string.game_loading), getVertexBufferObjectManager());
				b(loadingText);
				
				LevelLoader loader = LevelLoader.getInstance(this);
				
				// The load runs on its own thread; onEnter blocks on loadLatch until
				// LevelLoadTask counts it down.
				new Thread(new LevelLoadTask(this, loader, levelFile, index, lastLevel, campaign)).start();
			}
		}
	}
	
	@Override
	public void onEnter()
	{
		// An interrupt does not end the wait; await is retried until the latch opens.
		boolean interrupted = true;
		
		while (interrupted)
		{
			try
			{
				loadLatch.await();
				interrupted = false;
			}
			catch (InterruptedException e)
			{
			}
		}
		
		if (levelReady)
		{
			loadingText.G();
			
			currentLevel.startLevel();
			currentLevel.onResume();
		}
	}
	
	@Override
	public void onLeave()
	{
		if (finishAction != null) finishAction.run();
		activity.runOnUiThread(new HideLoadingTask(this));
	}

	
	public SoundEffects getSoundEffects()
	{
		return soundEffects;
	}

}

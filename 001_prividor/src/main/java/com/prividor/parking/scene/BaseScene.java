package com.prividor.parking.scene;

import com.prividor.parking.ParkingGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenes are populated once through init. Every entry in children must implement Pausable, or
 * pauseChildren and resumeChildren throw ClassCastException.
 */
public abstract class BaseScene extends org.andengine.c.d.e
{
	protected boolean loaded = false;
	protected SceneId sceneType;
	public SceneManager sceneManager;
	public ParkingGame game;
	public List children;
	
	public BaseScene(SceneId type)
	{
		sceneType = type;
		children = new ArrayList();
	}

	public abstract void populate();
	
	/**
	 * Sets game and sceneManager before populate, which uses them. loaded is set only after
	 * populate returns, so a throwing populate leaves the scene unloaded.
	 */
	public final void init(ParkingGame game, SceneManager sceneManager)
	{
		this.game = game;
		this.sceneManager = sceneManager;
		populate();
		loaded = true;
	}

	public void onShow(Object[] params)
	{
	}
	
	public boolean isLoaded()
	{
		return loaded;
	}

	public SceneId getSceneType()
	{
		return sceneType;
	}

	public SceneManager getSceneManager()
	{
		return sceneManager;
	}

	public ParkingGame getGame()
	{
		return game;
	}

	public void pauseChildren()
	{
		for (Pausable child : (List<Pausable>) children)
		{
			child.onPause();
		}
	}

	public void resumeChildren()
	{
		for (Pausable child : (List<Pausable>) children)
		{
			child.onResume();
		}
	}

	public void onEnter()
	{
	}
	
	/**
	 * Passes null params, so onShow overrides must accept null.
	 */
	public final void show()
	{
		onShow(null);
	}

	public org.andengine.opengl.d.e getVertexBufferManager()
	{
		return game.l();
	}
	
	public void goBack(){
		sceneManager.popScene();
	}
}

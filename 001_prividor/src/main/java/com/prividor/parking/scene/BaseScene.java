/*
 * Common base for the scenes. SceneManager calls init once per scene; init stores the activity and
 * manager, runs the subclass's populate and sets loaded so later lookups skip it. onShow, onEnter,
 * onLeave and the create hooks are empty by default, and show calls onShow with null params.
 * Everything in children is paused and resumed together. goBack pops through SceneManager, which
 * throws IllegalStateException on an empty stack.
 */
package com.prividor.parking.scene;

import com.prividor.parking.ParkingGame;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScene extends org.andengine.c.d.e
{
	protected boolean loaded = false;
	protected SceneId sceneType;
	public SceneManager sceneManager;
	public ParkingGame activity;
	public List<Pausable> children;
	
	public BaseScene(SceneId type)
	{
		sceneType = type;
		children = new ArrayList<Pausable>();
	}

	public abstract void populate();
	
	public final void init(ParkingGame game, SceneManager sceneManager)
	{
		// The fields are set first because populate implementations read activity and call
		// getVertexBufferObjectManager, which goes through it.
		this.activity = game;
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
		return activity;
	}

	public void pauseChildren()
	{
		for (Pausable child : children)
		{
			child.onPause();
		}
	}

	public void resumeChildren()
	{
		for (Pausable child : children)
		{
			child.onResume();
		}
	}

	public void onEnter()
	{
	}

	/**
	 * Called by SceneManager.popScene on the scene it pops.
	 */
	public void onLeave()
	{
	}

	/**
	 * Clears what an earlier build left, so a scene can be built again.
	 */
	public void createScene()
	{
		H();
		an();
	}

	public void createLayers()
	{
	}

	public void createHud()
	{
	}

	public void createIndicators()
	{
	}

	public void createOverlay()
	{
	}

	public void createFrame()
	{
	}

	public void addVehicle(org.andengine.b.b.d vehicle)
	{
		a(vehicle);
	}

	public void removeVehicle(org.andengine.b.b.d vehicle)
	{
		b(vehicle);
	}
	
	public final void show()
	{
		onShow(null);
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager()
	{
		return activity.l();
	}
	
	public void goBack(){
		sceneManager.popScene();
	}
}

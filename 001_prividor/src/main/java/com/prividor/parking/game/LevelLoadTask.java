/*
 * Loads a level on the thread that GameScene.onShow starts and hands it to the scene. It sets
 * levelFile, currentLevel and levelReady, and only then counts down loadLatch, so onEnter, which
 * waits on that latch, finds the level in place.
 */
package com.prividor.parking.game;

import com.prividor.parking.level.Level;
import com.prividor.parking.level.LevelLoader;

class LevelLoadTask implements Runnable
{
	final GameScene scene;
	private final LevelLoader loader;
	private final String levelFile;
	private final int index;
	private final int lastLevel;
	private final String campaign;

	LevelLoadTask(GameScene scene, LevelLoader loader, String levelFile,
			int index, int lastLevel, String campaign)
	{
		this.scene = scene;
		this.loader = loader;
		this.levelFile = levelFile;
		this.index = index;
		this.lastLevel = lastLevel;
		this.campaign = campaign;
	}
	
	@Override
	public void run()
	{
		// Files are read under "levels/", e.g. campaign "basic" and index 3 give
		// "levels/basic/3.lvl".
		Level level = loader.load("levels/"+levelFile, index, lastLevel, campaign);

		// Remembering the file lets the next onShow skip a reload for the same campaign and index.
		scene.levelFile = levelFile;
		scene.currentLevel = level;
		scene.children.add(scene.currentLevel);
		scene.levelReady = true;
		
		scene.loadLatch.countDown();
	}
}

package com.prividor.parking.game;

import com.prividor.parking.level.Level;
import com.prividor.parking.level.LevelLoader;

class LevelLoadTask implements Runnable
{
	final GameScene scene;
	private final LevelLoader loader;
	private final String levelFile;
	private final int index;
	private final int count;
	private final String mapName;

	LevelLoadTask(GameScene scene, LevelLoader loader, String levelFile,
			int index, int count, String mapName)
	{
		this.scene = scene;
		this.loader = loader;
		this.levelFile = levelFile;
		this.index = index;
		this.count = count;
		this.mapName = mapName;
	}
	
	@Override
	public void run()
	{
		// Files are read under "levels/", e.g. tile set "city" and index 3 give
		// "levels/city/3.lvl".
		Level level = loader.load("levels/"+levelFile, index, count, mapName);

		scene.levelName = levelFile;
		scene.currentLevel = level;
		scene.children.add(scene.currentLevel);
		// These writes come before countDown, so a thread released from loadLatch.await sees the
		// new level and the ready flag.
		scene.levelReady = true;
		
		scene.loadLatch.countDown();
	}
}

/*
 * Touch target for one level tile that keeps the level index, last level index and campaign name.
 * On an event whose g() check holds, it opens the game scene for that level if the level is
 * unlocked.
 */
package com.prividor.parking.campaign2;

import com.prividor.parking.scene.SceneId;

import org.andengine.opengl.d.e;

class LevelTileRect extends org.andengine.c.c.a_2
{
	private final int levelIndex;
	private final CampaignScene scene;
	private final String campaignName;
	private final int lastLevel;
	final LevelTile tile;

	LevelTileRect(LevelTile pTile, float pX, float pY, float pWidth, float pHeight, e pVertexBufferObjectManager, int pLevelIndex, CampaignScene pScene, String pCampaignName, int pLastLevel) 
	{
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.tile = pTile;
		levelIndex = pLevelIndex;
		scene = pScene;
		campaignName = pCampaignName;
		lastLevel = pLastLevel;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.g())
		{
			if (levelIndex <= scene.getProgress())
			{
				// The Object array order is campaign name, level index, last level index, and the
				// game scene's onShow receives it.
				scene.getSceneManager().pushScene(SceneId.SCENE_GAME).onShow(new Object[] { campaignName, levelIndex, lastLevel });
			}
		}
		return true;
	}

}

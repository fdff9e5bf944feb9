/*
 * Builds the visuals of one level-select tile entirely in its constructor. It creates a touchable
 * LevelTileRect, passes it to the scene's a and b, then adds as its children an inset background,
 * the one-based level number, and either a lock or a medal star. Child positions are relative to
 * the tile, so pTileWidth / 2 centres them horizontally. The lock test uses the same rule as
 * LevelTileRect (index greater than progress), so the tiles that show a lock are the ones that
 * ignore taps.
 */
package com.prividor.parking.campaign2;

import android.content.Context;
import android.content.SharedPreferences;

import com.prividor.resource.ResourceManager;

import org.andengine.c.g.b_2;

public class LevelTile {

	public LevelTile(final CampaignScene pCampaignScene, float pX, float pY, float pTileWidth, float pTileHeight, final int pLevelIndex, final int pLastLevel, final String pCampaignName) 
	{
		ResourceManager resourceManager = ResourceManager.getInstance();
		
		// create tile
		LevelTileRect tileRect = new LevelTileRect(this, pX, pY, pTileWidth, pTileHeight, pCampaignScene.getVertexBufferObjectManager(), pLevelIndex, pCampaignScene, pCampaignName, pLastLevel);
		tileRect.a(org.andengine.g.a.b.a_2.b_3);
		pCampaignScene.a((org.andengine.c.d.d) tileRect);
		pCampaignScene.b(tileRect);
		
		//create background
		org.andengine.c.c.a_2 tileBackground = new org.andengine.c.c.a_2( pTileWidth / 2, pTileHeight / 2, pTileWidth - 2, pTileHeight - 2, pCampaignScene.getVertexBufferObjectManager());
		tileBackground.a(org.andengine.g.a.b.a_2.a);
		tileRect.b(tileBackground);
				
		// add label
		b_2 tileLabel = new b_2(pTileWidth / 2f, pTileHeight - 15, resourceManager.getFont("robotoBold22"), String.valueOf(pLevelIndex + 1), pCampaignScene.getVertexBufferObjectManager());
		tileLabel.a(org.andengine.g.a.b.a_2.b_3);
		tileRect.b(tileLabel);
		
		// add star or lock
		if (pLevelIndex > pCampaignScene.getProgress()) // locked level
		{
			org.andengine.c.f.a_2 lockSprite = new org.andengine.c.f.a_2(pTileWidth / 2f, 30, resourceManager.getTextureRegion("lock"), pCampaignScene.getVertexBufferObjectManager());
			tileRect.b(lockSprite);
		}
		else 
		{
			SharedPreferences prefs = pCampaignScene.getGame().getPreferences(Context.MODE_PRIVATE);
			// The key combines the campaign name and level index, for example
			// campaign_truck_medal_3; the value is 0 when the key is absent.
			int medal = prefs.getInt("campaign_" + pCampaignName + "_medal_" + pLevelIndex, 0);
			
			// get medal
			org.andengine.c.f.a_2 medalSprite = null;
			switch (medal)
			{
				case 1:
					medalSprite = new org.andengine.c.f.a_2(pTileWidth / 2f, pTileHeight / 2f - 10, resourceManager.getTextureRegion("star_bronze"), pCampaignScene.getVertexBufferObjectManager());
					break;
					
				case 2:
					medalSprite = new org.andengine.c.f.a_2(pTileWidth / 2f, pTileHeight / 2f - 10, resourceManager.getTextureRegion("star_silver"), pCampaignScene.getVertexBufferObjectManager());
					break;
					
				case 3:
					medalSprite = new org.andengine.c.f.a_2(pTileWidth / 2f, pTileHeight / 2f - 10, resourceManager.getTextureRegion("star_gold"), pCampaignScene.getVertexBufferObjectManager());
					break;
			}
			
			// Medal values other than 1, 2 or 3, including 0, leave the tile without a star.
			if (medalSprite != null)
			{
				medalSprite.g(0.8f);
				tileRect.b(medalSprite);
			}
		}
	}
}

/*
 * Builds the level-select screen for one campaign. populate loads the UI bundle and reads the
 * screen size, and onShow takes the campaign name and calls createScene. createScene picks a
 * background, reads the saved progress and lays out a grid of LevelTile objects plus a back
 * button. Progress must be set before any tile is built, because LevelTile and LevelTileRect both
 * read getProgress to decide the lock state and how taps are handled. populate has to run before
 * createScene, since the grid positions use screenWidth and screenHeight.
 */
package com.prividor.parking.campaign2;

import android.content.Context;
import android.content.SharedPreferences;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;

public class CampaignScene extends BaseScene 
{
	protected float screenWidth, screenHeight;
	/**
	 * Name passed as the first onShow argument; it is compared against basic, drivingcenter and
	 * truck.
	 */
	protected String campaign;
	/**
	 * Highest unlocked level index; it is 0 when nothing is saved, which leaves only the first
	 * level open.
	 */
	protected int progress;
	
	public CampaignScene()
	{
		super(SceneId.SCENE_LEVELSELECT);
	}
	
	@Override
	public void populate()
	{
		ResourceManager resourceManager = ResourceManager.getInstance();
		resourceManager.load("ui/ui", activity);
		screenWidth = activity.k().e().f();
		screenHeight = activity.k().e().g();
	}
		
	@Override
	public void onShow(Object[] arguments)
	{
		// arguments must hold at least one element, a String. Any other name matches no branch, so
		// only the back button is built and progress keeps its previous value.
		campaign = (String) arguments[0];
		createScene();
	}
	
	@Override
	public void createScene()
	{
		super.createScene();
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		ResourceManager resourceManager = ResourceManager.getInstance();

		createLayers();
		createHud();
		createIndicators();
		createOverlay();
		
		if ("basic".equals(campaign)) // BASIC
		{
			org.andengine.c.f.a_2 background = new org.andengine.c.f.a_2(screenWidth / 2, screenHeight / 2, resourceManager.getTextureRegion("background3"), getVertexBufferObjectManager());
			b(background);	
			
			progress = prefs.getInt("campaign_basic_progress", 0);
			
			// Indexes 0 to 20 give 21 tiles, seven per row in three rows, 80 apart horizontally
			// and 120 apart vertically, counted down from the top. For example, index 9 is row 1,
			// column 2, at x 280 and y screenHeight minus 180.
			for (int levelIdx = 0; levelIdx <= 20; levelIdx++)
			{
				int row = levelIdx / 7;
				int col = levelIdx % 7;
				new LevelTile(this, 120 + col * 80, screenHeight - (60 + row * 120), 60, 90, levelIdx, 20, campaign);
			}
		}
		else if ("drivingcenter".equals(campaign)) // DRIVING CENTER
		{
			org.andengine.c.f.a_2 background = new org.andengine.c.f.a_2(screenWidth / 2, screenHeight / 2, resourceManager.getTextureRegion("background2"), getVertexBufferObjectManager());
			b(background);	
			
			progress = prefs.getInt("campaign_drivingcenter_progress", 0);
			
			for (int levelIdx = 0; levelIdx <= 20; levelIdx++)
			{
				int row = levelIdx / 7;
				int col = levelIdx % 7;
				new LevelTile(this, 120 + col * 80, screenHeight - (60 + row * 120), 60, 90, levelIdx, 20, campaign);
			}
		}
		
		// This is a separate if, but the names are distinct, so at most one branch runs.
		if ("truck".equals(campaign)) { // TRUCK
			org.andengine.c.f.a_2 background = new org.andengine.c.f.a_2(screenWidth / 2, screenHeight / 2, resourceManager.getTextureRegion("background4"), getVertexBufferObjectManager());
			b(background);	
			
			progress = prefs.getInt("campaign_truck_progress", 0);
			
			// Indexes 0 to 14 give 15 tiles, five per row and 112 apart; 14 is passed as the last
			// level index.
			for (int levelIdx = 0; levelIdx <= 14; levelIdx++)
			{
				int row = levelIdx / 5;
				int col = levelIdx % 5;
				new LevelTile(this, 120 + col * 112, screenHeight - (60 + row * 120), 60, 90, levelIdx, 14, campaign);
			}
		}
		
		// CREATE BACK BUTTON
		BackButton backButton = new BackButton(this, 50, screenHeight - 40, resourceManager.getTextureRegion("backbutton"), getVertexBufferObjectManager());
		a((org.andengine.c.d.d) backButton);
		b(backButton);
	}
	
	public int getProgress() {
		return progress;
	}
}

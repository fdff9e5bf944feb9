/*
 * Opens level select for the centred card with its campaign name; drivingcenter needs 7 basic
 * levels done and truck 14, matching CampaignScene's lock thresholds.
 */
package com.prividor.parking.campaign;

import android.content.Context;

import com.prividor.parking.scene.SceneId;

class LevelOpenTask implements Runnable
{
	final LevelTapArea tap;

	LevelOpenTask(LevelTapArea tap)
	{
		this.tap = tap;
	}

	@Override
	public void run()
	{
		int basiclevels = tap.owner.scene.getGame().getPreferences(Context.MODE_PRIVATE).getInt("campaign_basic_progress", 0);
		// The index follows the order in buildLevels: 0 is basic, 1 drivingcenter, anything else
		// truck; a locked card does nothing.
		if (tap.owner.currentIndex == 0)
		{
			tap.owner.scene.getSceneManager().pushScene(SceneId.SCENE_LEVELSELECT).onShow(new String[] { "basic" });
		}
		else if (tap.owner.currentIndex == 1)
		{
			if (basiclevels >= 7)
				tap.owner.scene.getSceneManager().pushScene(SceneId.SCENE_LEVELSELECT).onShow(new String[] { "drivingcenter" });
		}
		else
		{
			if (basiclevels >= 14)
				tap.owner.scene.getSceneManager().pushScene(SceneId.SCENE_LEVELSELECT).onShow(new String[] { "truck" });
		}
	}
}

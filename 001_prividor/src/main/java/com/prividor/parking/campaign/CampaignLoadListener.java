/*
 * Rebuilds the campaign cards whenever progress is saved, so counts, stars and locks match the
 * stored preferences.
 */
package com.prividor.parking.campaign;

import com.prividor.parking.level.ProgressListener;

class CampaignLoadListener implements ProgressListener
{
	final CampaignScene scene;
	private final LevelCarousel carousel;

	CampaignLoadListener(CampaignScene scene, LevelCarousel carousel)
	{
		this.scene = scene;
		this.carousel = carousel;
	}

	@Override
	public void onProgressSaved(int levelIndex, String campaign, int medal)
	{
		// Clear first, or buildLevels would append a second set of cards.
		carousel.reset();
		scene.buildLevels(carousel);
	}
}

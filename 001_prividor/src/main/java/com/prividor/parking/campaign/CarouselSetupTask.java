/*
 * Run on the UI thread by LevelCarousel: it creates the swipe detector, with the game as its
 * context, and adds it to the carousel's touch dispatcher.
 */
package com.prividor.parking.campaign;

import com.prividor.parking.touch.TouchDispatcher;

/**
 * Will be executed on the UI thread. Setup gesture detectors.
 */
class CarouselSetupTask implements Runnable
{
	final LevelCarousel owner;
	private final com.prividor.parking.scene.BaseScene scene;
	private final TouchDispatcher overlay;

	CarouselSetupTask(LevelCarousel owner, com.prividor.parking.scene.BaseScene scene, TouchDispatcher overlay)
	{
		this.owner = owner;
		this.scene = scene;
		this.overlay = overlay;
	}

	@Override
	public void run()
	{
		// The detector reaches the carousel state through this task's owner field.
		CarouselSwipeDetector swipeDetector = new CarouselSwipeDetector(this, scene.getGame());
		overlay.addDetector(swipeDetector);
	}
}

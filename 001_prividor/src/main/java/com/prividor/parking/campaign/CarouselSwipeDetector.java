/*
 * Turns swipe gestures into carousel moves by setting the target index, which CarouselUpdater then
 * animates.
 */
package com.prividor.parking.campaign;

import android.content.Context;

class CarouselSwipeDetector extends org.andengine.e.b.b.d
{

	final CarouselSetupTask owner;

	CarouselSwipeDetector(CarouselSetupTask owner, Context context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	protected boolean a()
	{
		// Skipped during a move or on the last card; swiping=true makes CarouselUpdater pick the
		// swipe easing.
		if (owner.owner.moving == false && owner.owner.currentIndex < owner.owner.levels.size() - 1)
		{
			owner.owner.swiping = true;
			owner.owner.targetIndex = owner.owner.currentIndex + 1;
		}
		// The gesture counts as handled even when nothing changes.
		return true;
	}

	@Override
	protected boolean b()
	{
		if (owner.owner.moving == false && owner.owner.currentIndex > 0)
		{
			owner.owner.swiping = true;
			owner.owner.targetIndex = owner.owner.currentIndex - 1;
		}
		return true;
	}

}

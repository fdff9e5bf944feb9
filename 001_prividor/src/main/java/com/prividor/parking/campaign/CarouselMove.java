/*
 * Timed carousel slide; when it ends, the target card becomes current and the carousel stands
 * still again.
 */
package com.prividor.parking.campaign;

import org.andengine.c.c_2;

class CarouselMove extends org.andengine.c.a.k
{
	final CarouselUpdater owner;

	CarouselMove(CarouselUpdater owner, float duration, float fromX, float fromY, float toX, float toY, org.andengine.g.g.a.j easing)
	{
		super(duration, fromX, fromY, toX, toY, easing);
		this.owner = owner;
	}

	/**
	 * Commits the target index once the move has finished.
	 */
	protected void a(c_2 entity)
	{
		super.a(entity);
		// A targetIndex of -1 lets CarouselUpdater and the touch handlers accept a new move.
		owner.owner.currentIndex = owner.owner.targetIndex;
		owner.owner.targetIndex = -1;
	}
}

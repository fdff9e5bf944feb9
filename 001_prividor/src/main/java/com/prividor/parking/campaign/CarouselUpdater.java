/*
 * Per-update handler: once a target index is set, it starts one slide and rescales the cards, then
 * sets moving so it won't restart before CarouselMove ends.
 */
package com.prividor.parking.campaign;

import org.andengine.c.a.m;

class CarouselUpdater implements org.andengine.b.b.d
{

	final LevelCarousel owner;

	CarouselUpdater(LevelCarousel owner)
	{
		this.owner = owner;
	}

	@Override
	public void a(float secondsElapsed)
	{
		if (owner.targetIndex < 0 || owner.moving == true)
			return;

		// Cards sit 300 apart, so card k is centred at 325 - 300k, and the slide takes 0.4 s per
		// 300 units from the current position; moving from index 0 to 1 with the carousel at 325
		// gives dest 25 and 0.4 s.
		float dest = 325 + owner.targetIndex * -300;
		float duration = Math.abs((dest - owner.carousel.t()) / 300) * 0.4f;

		org.andengine.g.g.a.j easing;
		if (owner.swiping == true)
			easing = org.andengine.g.g.a.i.a();
		else
			easing = org.andengine.g.g.a.h.a();
		// Cleared here so the swipe easing applies only to this one move.
		owner.swiping = false;

		owner.carousel.a(new CarouselMove(this, duration, owner.carousel.t(), 195, dest, 195, easing));
		owner.levels.get(owner.targetIndex).a(new m(duration, owner.levels.get(owner.targetIndex).y(), 1.f));
		if (owner.targetIndex != owner.currentIndex)
			owner.levels.get(owner.currentIndex).a(new m(duration, owner.levels.get(owner.currentIndex).y(), 0.8f));
		// A drag grows the neighbour it heads for; any neighbour that is not the target shrinks back.
		for (int i = owner.currentIndex - 1; i <= owner.currentIndex + 1; i += 2)
			if (i >= 0 && i < owner.levels.size() && i != owner.targetIndex)
				owner.levels.get(i).a(new m(duration, owner.levels.get(i).y(), 0.8f));
		owner.moving = true;
	}

	@Override
	public void a_()
	{
	}

}

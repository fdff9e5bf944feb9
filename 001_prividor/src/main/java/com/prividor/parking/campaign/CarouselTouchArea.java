package com.prividor.parking.campaign;

/**
 * Transparent touch area to catch swipe events.
 */
class CarouselTouchArea extends org.andengine.c.a_2
{
	final LevelCarousel owner;

	private float lastX, lastY;

	CarouselTouchArea(LevelCarousel owner, float x, float y, float width, float height)
	{
		super(x, y, width, height);
		this.owner = owner;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 event, float x, float y)
	{
		/**
		 * Multitouch, ignore event.
		 */
		if (event.d() > 0)
			return true;

		/**
		 * Finger down: remember the start position.
		 */
		if (event.f() == true)
		{
			lastX = x;
			lastY = y;
		}

		/**
		 * Determine action if finger is lifted up after a real move.
		 */
		double diffSq = Math.pow(x - lastX, 2) + Math.pow(y - lastY, 2);
		// A release at least 2 units from the start (squared distance 4) while standing still
		// picks a target. Over 150 units sideways selects a neighbour; anything less snaps back to
		// the current card.
		if (event.g() == true && owner.targetIndex < 0 && !(diffSq < 4.0))
		{
			/**
			 * Swipe?
			 */
			if (lastX - x < -150.f && owner.currentIndex > 0)
				owner.targetIndex = owner.currentIndex - 1;
			else if (lastX - x > 150.f && owner.currentIndex < owner.levels.size() - 1)
				owner.targetIndex = owner.currentIndex + 1;
			else
				owner.targetIndex = owner.currentIndex;

			// Lets CarouselUpdater start the move towards the new target.
			owner.moving = false;
		}
		else
		{
			// All other events, including a release that moved under 2 units, drag the row along
			// with the finger from the current card's position.
			float move = x - lastX;

			/**
			 * Normal dragging through the carousel.
			 */
			float pos = 325 + owner.currentIndex * -300;
			owner.carousel.b(pos + move);

			/**
			 * Resize levels according to drag amount.
			 */
			float zoom = Math.min(Math.abs(move) / 300.f * 0.19999999f, 0.19999999f);
			owner.levels.get(owner.currentIndex).g(1.f - zoom);
			// zoom grows 0.2 per 300 units of drag, capped at 0.2. A 150 drag shrinks the current
			// card to 0.9 and grows the neighbour being approached to 0.9.
			if (move > 0.f && owner.currentIndex > 0)
				owner.levels.get(owner.currentIndex - 1).g(0.8f + zoom);
			if (move < 0.f && owner.currentIndex < owner.levels.size() - 1)
				owner.levels.get(owner.currentIndex + 1).g(0.8f + zoom);
		}

		// Always returns false.
		return false;
	}

}

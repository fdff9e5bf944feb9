package com.prividor.parking.campaign;

class CarouselTouchListener implements org.andengine.c.d.c
{
	final LevelCarousel owner;

	CarouselTouchListener(LevelCarousel owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean a(org.andengine.c.d.e scene, org.andengine.e.b.a_2 event)
	{
		/**
		 * Finger lifted or lost outside the touch area: clamp the position into
		 * the area and forward the event there.
		 */
		if (event.g() == true || event.j() == true || event.i() == true)
		{
			float x = event.b();
			float y = event.c();

			// A finger lifted or lost outside the 650 by 390 area is clamped to its edge so the
			// swipe still ends. A y outside the area is set to the middle, 195.
			if (y > 390 || y < 0)
				owner.touchArea.a(event, x, 195);
			else
			{
				if (x > 650)
					owner.touchArea.a(event, 650, y);
				else if (x < 0)
					owner.touchArea.a(event, 0, y);
			}
		}

		return false;
	}
}

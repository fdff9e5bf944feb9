/*
 * Per-card tap handler: a short tap on a neighbour card makes it the carousel target, and a tap on
 * the centred card posts LevelOpenTask through the game.
 */
package com.prividor.parking.campaign;

/**
 * Tap area on a level card: moves to a neighbour card or opens the current one.
 */
class LevelTapArea extends org.andengine.c.a_2
{
	final LevelCarousel owner;

	private float lastX, lastY;
	private final org.andengine.c.a_2 level;

	LevelTapArea(LevelCarousel owner, org.andengine.c.a_2 level)
	{
		this.owner = owner;
		this.level = level;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 event, float x, float y)
	{

		if (event.f() == true)
		{
			lastX = event.b();
			lastY = event.c();
		}
		else if (event.g() == true && owner.targetIndex < 0)
		{
			/**
			 * Only a quick click counts.
			 */
			double diffSq = Math.pow(event.b() - lastX, 2) + Math.pow(event.c() - lastY, 2);

			// A movement of 2 units or more (squared distance 4) counts as a drag and is left to
			// CarouselTouchArea.
			if (!(diffSq < 4.0))
				return false;

			if (owner.currentIndex > 0 && level == owner.levels.get(owner.currentIndex - 1))
			{
				// Setting moving=false lets CarouselUpdater start the slide on its next update.
				owner.targetIndex = owner.currentIndex - 1;
				owner.moving = false;
			}
			if (owner.currentIndex < owner.levels.size() - 1 && level == owner.levels.get(owner.currentIndex + 1))
			{
				owner.targetIndex = owner.currentIndex + 1;
				owner.moving = false;
			}
			if (level == owner.levels.get(owner.currentIndex))
				owner.scene.getGame().a(new LevelOpenTask(this));
		}

		return false;
	}
}

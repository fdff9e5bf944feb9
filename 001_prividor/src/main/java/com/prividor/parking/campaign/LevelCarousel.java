package com.prividor.parking.campaign;

import java.util.ArrayList;

import com.prividor.parking.touch.TouchDispatcher;

/**
 * Horizontal row of level cards placed 300 units apart in the order they are added. Only the card
 * at currentIndex keeps full scale; the others sit at 0.8.
 */
public class LevelCarousel
{

	/**
	 * All level entities.
	 */
	ArrayList<org.andengine.c.a_2> levels;

	/**
	 * Tap areas of the cards, registered with the scene until reset.
	 */
	ArrayList tapAreas = new ArrayList();

	/**
	 * Current selected index.
	 */
	int currentIndex;

	/**
	 * Middle of the carousel.
	 */
	org.andengine.c.a_2 carousel;

	/**
	 * Carousel move target index. If -1, we stand still.
	 */
	int targetIndex;

	/**
	 * Did we already calculate the type of movement?
	 */
	boolean moving;

	/**
	 * Is the carousel being swiped?
	 */
	boolean swiping;

	/**
	 * Touch area to catch drag events.
	 */
	org.andengine.c.a_2 touchArea;

	/**
	 * Campaign scene.
	 */
	com.prividor.parking.scene.BaseScene scene;

	/**
	 * Creates a new carousel.
	 * 
	 * @param scene
	 *            Scene to use.
	 */
	public LevelCarousel(com.prividor.parking.scene.BaseScene scene)
	{
		levels = new ArrayList<org.andengine.c.a_2>();
		currentIndex = 0;
		// Starts centred in the 650 by 390 touch area, so card 0 sits in the middle.
		this.carousel = new org.andengine.c.a_2(325.f, 195.f);
		this.targetIndex = -1;
		this.moving = false;
		this.swiping = false;
		this.scene = scene;

		scene.am();
		carousel.a(1);
		scene.b(carousel);

		scene.a(new CarouselUpdater(this));

		/**
		 * Swipe detection.
		 */
		touchArea = new CarouselTouchArea(this, 325.f, 195.f, 650, 390);
		touchArea.a(0);
		scene.b(touchArea);
		scene.a((org.andengine.c.d.d) touchArea);

		scene.e(true);
		scene.f(true);

		TouchDispatcher swipeOverlay = new TouchDispatcher();
		scene.a(swipeOverlay);
		swipeOverlay.addListener(new CarouselTouchListener(this));

		/**
		 * Setup swipe detector on UI thread.
		 */
		scene.getGame().runOnUiThread(new CarouselSetupTask(this, scene, swipeOverlay));

		scene.I();
	}

	/**
	 * Clears the whole carousel.
	 */
	public void reset()
	{
		// currentIndex is kept, so after a rebuild the same card stays selected and the others are
		// scaled down again.
		carousel.H();
		levels.clear();
		for (Object tapArea : tapAreas)
			scene.b((org.andengine.c.d.d) tapArea);
		tapAreas.clear();
	}

	/**
	 * Adds a level to the carousel.
	 * 
	 * @param level
	 *            Level to add.
	 */
	public void addLevel(org.andengine.c.a_2 level)
	{
		// The card at index i ends up at x = 300 * i inside the carousel. For example, index 2
		// lies at 600.
		carousel.b(level);

		/**
		 * Row position.
		 */
		level.b(300.f * levels.size(), 0.f);

		/**
		 * Tap area covering the whole card.
		 */
		org.andengine.c.a_2 tapArea = new LevelTapArea(this, level);
		// The tap area takes the card's size and is centred at half that size, so it covers the
		// whole card.
		tapArea.c(level.v(), level.w());
		tapArea.b(level.v() / 2, level.w() / 2);
		level.b(tapArea);
		scene.a((org.andengine.c.d.d) tapArea);
		tapAreas.add(tapArea);

		/**
		 * Scale down all cards except the current one.
		 */
		if (levels.size() != currentIndex)
			level.g(0.8f);

		// Must come after the scale check, which uses levels.size() as this card's future index.
		levels.add(level);
	}
}

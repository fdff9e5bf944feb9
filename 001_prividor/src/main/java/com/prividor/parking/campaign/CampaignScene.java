package com.prividor.parking.campaign;

import android.content.Context;
import android.content.SharedPreferences;

import com.prividor.parking.R;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.SceneId;
import com.prividor.parking.level.CampaignProgress;
import com.prividor.resource.ResourceManager;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class CampaignScene extends BaseScene
{

	/**
	 * This is the campaign overview menu where the player can choose between
	 * the different campaign sections.
	 */
	public CampaignScene()
	{
		super(SceneId.SCENE_CAMPAIGN);
	}

	/**
	 * Builds the stars for the level info.
	 * 
	 * @param prefix
	 *            Campaign name prefix.
	 * @param levelCount
	 *            Number of levels whose medals are checked.
	 * @param x
	 *            Base x position in center.
	 * @param y
	 *            Base y position in center.
	 * @return Centered to the given (x, y) point.
	 */
	private c_2 buildStars(String prefix, int levelCount, float x, float y)
	{
		// Returns one bronze, two silver or three gold stars for the lowest medal.
		SharedPreferences p = activity.getPreferences(Context.MODE_PRIVATE);
		ResourceManager r = ResourceManager.getInstance();

		/**
		 * The lowest medal of all levels decides.
		 */
		int done = 3;
		// Checks levels 0 to levelCount - 1. done starts at 3, so it ends as the lowest medal found,
		// and a missing medal counts as 0.
		for (int i = 0; i < levelCount; ++i)
		{
			done = Math.min(done, p.getInt("campaign_" + prefix + "_medal_" + i, 0));
		}

		switch (done)
		{
		case 1:
			return new org.andengine.c.f.a_2(x, y, r.getTextureRegion("star_bronze"), getVertexBufferObjectManager());
		case 2:
		{
			org.andengine.c.a_2 v = new org.andengine.c.a_2(x, y);
			// Stars are 56 apart and centred on x: silver at ±28, gold at -56, 0 and 56.
			v.b(new org.andengine.c.f.a_2(-28.f, 0.f, r.getTextureRegion("star_silver"), getVertexBufferObjectManager()));
			v.b(new org.andengine.c.f.a_2(28.f, 0.f, r.getTextureRegion("star_silver"), getVertexBufferObjectManager()));
			return v;
		}
		case 3:
		{
			org.andengine.c.a_2 v = new org.andengine.c.a_2(x, y);
			v.b(new org.andengine.c.f.a_2(-56.f, 0.f, r.getTextureRegion("star_gold"), getVertexBufferObjectManager()));
			v.b(new org.andengine.c.f.a_2(0.f, 0.f, r.getTextureRegion("star_gold"), getVertexBufferObjectManager()));
			v.b(new org.andengine.c.f.a_2(56.f, 0.f, r.getTextureRegion("star_gold"), getVertexBufferObjectManager()));
			return v;
		}
		}
		// Reached when the lowest medal is 0 or above 3.
		throw new RuntimeException("Should never happen!");
	}

	/**
	 * Builds a new level card.
	 * 
	 * @param activity
	 *            Game activity instance.
	 * @param carousel
	 *            Carousel container.
	 * @param prefix
	 *            Level name prefix.
	 * @param image
	 *            Image resource to use for the card.
	 * @param lastLevel
	 *            Index of the last level of the campaign.
	 * @param basicRequired
	 *            Basic campaign progress needed; below it the card only shows
	 *            a lock.
	 * @return Entity.
	 */
	private org.andengine.c.f.a_2 buildLevelCard(org.andengine.f.a.b activity, LevelCarousel carousel, String prefix, String image, int lastLevel, int basicRequired)
	{
		float width = activity.k().e().f();
		float height = activity.k().e().g();

		ResourceManager r = ResourceManager.getInstance();
		SharedPreferences p = activity.getPreferences(Context.MODE_PRIVATE);

		// Centred on the screen at first; addLevel then sets its place in the row.
		org.andengine.c.f.a_2 card = new org.andengine.c.f.a_2(width / 2.f, height / 2.f, r.getTextureRegion(image), getVertexBufferObjectManager());
		float centerX = card.v() / 2;
		// Anchor for the status text or stars: horizontally centred, at the card's height minus
		// 80.
		float centerY = card.w() - 80;
		// Added before any children. addLevel scales the card by its index, which is the number of
		// cards already present.
		carousel.addLevel(card);

		// Counts finished levels, 0 when nothing is saved.
		int progress = p.getInt("campaign_" + prefix + "_progress", 0);

		/**
		 * Level is unlocked?
		 */
		if (p.getInt("campaign_basic_progress", 0) >= basicRequired)
		{
			// lastLevel is the last index, so lastLevel + 1 levels exist, and progress above it means
			// the campaign is finished. For example, basic with 5 done shows "5 / 21".
			if (progress <= lastLevel)
			{
				/**
				 * Campaign not finished yet? Show the progress.
				 */
				String text = progress + " / " + (lastLevel + 1);

				b_2 status = new b_2(centerX, centerY, r.getFont("robotoBold22"), text, getVertexBufferObjectManager());
				status.a(org.andengine.g.a.b.a_2.b_3);
				card.b(status);
			}
			else
			{
				/**
				 * Campaign is finished. Show stars.
				 */
				c_2 v = buildStars(prefix, lastLevel + 1, centerX, centerY - 2.f);
				card.b(v);
			}
		}
		else
		{
			// Locked card: a dimming rectangle over the whole card, a lock in its centre, and the
			// required basic progress near the bottom.
			float adjustedCenterY = card.w() / 2;
			org.andengine.c.a_2 overlay = new org.andengine.c.c.a_2(centerX, adjustedCenterY, card.v(), card.w(), getVertexBufferObjectManager());
			overlay.a(org.andengine.g.a.b.a_2.b_3);
			overlay.h(0.6f);
			card.b(overlay);

			org.andengine.c.f.a_2 lock = new org.andengine.c.f.a_2(centerX, adjustedCenterY, r.getTextureRegion("lock_64"), getVertexBufferObjectManager());
			card.b(lock);

			String text = String.format(activity.getString(R.string.campaign_level_required), basicRequired);
			b_2 status = new b_2(centerX, 50, r.getFont("robotoBold22"), text, getVertexBufferObjectManager());
			status.a(org.andengine.g.a.a.a_2.CENTER);
			status.a(org.andengine.g.a.b.a_2.a);
			card.b(status);
		}

		return card;
	}

	@Override
	public void populate()
	{
		ResourceManager r = ResourceManager.getInstance();
		// Must load before any texture or font is looked up by name.
		r.load("ui/ui", activity);

		float width = activity.k().e().f();
		float height = activity.k().e().g();

		/**
		 * Background scenery.
		 */
		org.andengine.c.f.a_2 background = new org.andengine.c.f.a_2(width / 2.f, height / 2.f, r.getTextureRegion("background3"), getVertexBufferObjectManager());
		b(background);

		/**
		 * Back button.
		 */
		BackButton button = new BackButton(this, 50, height - 40, r.getTextureRegion("backbutton"), getVertexBufferObjectManager());
		a((org.andengine.c.d.d) button);
		b(button);

		/**
		 * Draw the carousel.
		 */
		LevelCarousel carousel = new LevelCarousel(this);
		// The carousel is created after the background and back button and is attached after them.
		buildLevels(carousel);

		/**
		 * Rebuild the cards when the progress listener fires.
		 */
		CampaignProgress.getInstance(activity).addListener(new CampaignLoadListener(this, carousel));
	}

	/**
	 * Card order sets the carousel index: basic 0, drivingcenter 1, truck 2. LevelOpenTask relies
	 * on this order. The arguments are the last level index and the required basic progress.
	 */
	public void buildLevels(LevelCarousel carousel)
	{
		buildLevelCard(activity, carousel, "basic", "cityCampaign", 20, 0);
		buildLevelCard(activity, carousel, "drivingcenter", "drivingCenterCampaign", 20, 7);
		buildLevelCard(activity, carousel, "truck", "truckCampaign", 14, 14);
	}
}

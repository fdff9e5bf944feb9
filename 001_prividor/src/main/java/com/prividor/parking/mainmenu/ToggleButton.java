package com.prividor.parking.mainmenu;

/**
 * Touchable on/off switch showing one of two sprites. It takes the on sprite's size, so its touch
 * area covers the icon; both sprites are attached centred and only the one for the current state
 * is visible. A finger up flips the state and calls onToggle.
 */
abstract class ToggleButton extends org.andengine.c.a_2
{
	private final org.andengine.c.a_2 onSprite;
	private final org.andengine.c.a_2 offSprite;
	private boolean active;

	ToggleButton(float pX, float pY, org.andengine.c.a_2 pOnSprite, org.andengine.c.a_2 pOffSprite, boolean pIsActive)
	{
		super(pX, pY, pOnSprite.v(), pOnSprite.w());
		onSprite = pOnSprite;
		offSprite = pOffSprite;
		active = pIsActive;

		onSprite.b(v() / 2, w() / 2);
		b(onSprite);
		offSprite.b(v() / 2, w() / 2);
		b(offSprite);
		showState();
	}

	/**
	 * Called after a touch flipped the state, with the new state.
	 */
	public abstract void onToggle(boolean pActiveState);

	/**
	 * Touches are always consumed; only a finger up flips the state.
	 */
	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.g())
		{
			active = !active;
			showState();
			onToggle(active);
		}
		return true;
	}

	/**
	 * Shows the sprite that matches the current state and hides the other.
	 */
	private void showState()
	{
		onSprite.b(active);
		offSprite.b(!active);
	}
}

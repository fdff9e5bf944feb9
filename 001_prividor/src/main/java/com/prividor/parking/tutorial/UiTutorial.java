package com.prividor.parking.tutorial;

/**
 * Tutorial dialog about the game's UI; see ThrottleTutorial.
 */
public class UiTutorial extends ThrottleTutorial
{
	public UiTutorial(org.andengine.b.a.a.a_2 hud, org.andengine.f.a.b game, int stringId)
	{
		super(hud, game, stringId);
	}
}

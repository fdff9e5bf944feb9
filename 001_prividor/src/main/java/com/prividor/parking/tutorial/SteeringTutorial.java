package com.prividor.parking.tutorial;

/**
 * Tutorial dialog about the steering wheel; see ThrottleTutorial.
 */
public class SteeringTutorial extends ThrottleTutorial
{
	public SteeringTutorial(org.andengine.b.a.a.a_2 hud, org.andengine.f.a.b game, int stringId)
	{
		super(hud, game, stringId);
	}
}

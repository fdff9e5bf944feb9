package com.prividor.parking.ads;

/**
 * The game's ad callback. It lives here beside InterstitialController, the ad service's stand-in
 * that implements it, because the game module builds on this one.
 * Told when a level ends (crash dialog or completion), with the level's name, so an ad can be
 * shown there.
 */
public interface AdCallback
{
	void onAdTrigger(String levelName);
}

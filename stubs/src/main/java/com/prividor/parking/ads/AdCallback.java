// The game's own ad callback, kept here beside InterstitialController (the ad service's stand-in,
// which implements it) because the game module builds on this one.
package com.prividor.parking.ads;

/**
 * Told when a level ends (crash dialog or completion), with the level's campaign, so an ad can
 * be shown there.
 */
public interface AdCallback
{
	void onAdTrigger(String campaign);
}

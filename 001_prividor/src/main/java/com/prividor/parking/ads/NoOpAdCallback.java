package com.prividor.parking.ads;

/**
 * Shows no ad: used for the first basic levels.
 */
public class NoOpAdCallback implements AdCallback
{
	@Override
	public void onAdTrigger(String campaign)
	{
	}
}

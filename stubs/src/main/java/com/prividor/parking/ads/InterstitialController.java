// Stand-in for the interstitial ad service: logs each trigger and counts it; shows nothing.
package com.prividor.parking.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialController implements AdCallback
{
	private final Activity activity;
	private int triggerCount;

	public InterstitialController(Activity activity)
	{
		this.activity = activity;
	}

	/** A level asks for an ad; the stand-in logs it and counts it. */
	@Override
	public void onAdTrigger(String campaign)
	{
		triggerCount++;
		Log.i("AdStub", "interstitial trigger for " + campaign);
	}

	public int getTriggerCount()
	{
		return triggerCount;
	}
}

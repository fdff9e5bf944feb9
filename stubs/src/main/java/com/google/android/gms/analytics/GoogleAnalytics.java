// Stand-in for the analytics service entry point: hands out trackers that log hits and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics
{
	private GoogleAnalytics()
	{
	}

	/** The analytics instance for the context. */
	public static GoogleAnalytics a(Context context)
	{
		return new GoogleAnalytics();
	}

	/** A tracker for the tracking id. */
	public Tracker a(String trackingId)
	{
		return new Tracker(trackingId);
	}
}

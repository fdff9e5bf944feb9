// Stand-in for the analytics Tracker: logs each hit and keeps it in a list; sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker
{
	private final String trackingId;
	private volatile String screenName;
	private final List<Map<String, String>> hits = new CopyOnWriteArrayList<Map<String, String>>();

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	/** Sets the screen name sent with later hits. */
	public void a(String screenName)
	{
		this.screenName = screenName;
	}

	/** Sends a hit built by HitBuilders. */
	public void a(Map<String, String> hit)
	{
		Map<String, String> copy = new LinkedHashMap<String, String>(hit);
		if (screenName != null)
			copy.put("screen", screenName);
		hits.add(copy);
		Log.i("AnalyticsStub", trackingId + " " + copy);
	}

	/** Every hit sent so far, oldest first. */
	public List<Map<String, String>> getHits()
	{
		return new ArrayList<Map<String, String>>(hits);
	}
}

// Stand-in for the analytics hit builders: each builds a plain map of the hit's fields.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders
{
	/** A screen view hit. */
	public static class ScreenViewBuilder
	{
		/** Build. */
		public Map<String, String> a()
		{
			Map<String, String> hit = new LinkedHashMap<String, String>();
			hit.put("type", "screenview");
			return hit;
		}
	}

	/** An event hit: category, action, label. */
	public static class EventBuilder
	{
		private final Map<String, String> hit = new LinkedHashMap<String, String>();

		public EventBuilder()
		{
			hit.put("type", "event");
		}

		/** Category. */
		public EventBuilder a(String category)
		{
			hit.put("category", category);
			return this;
		}

		/** Action. */
		public EventBuilder b(String action)
		{
			hit.put("action", action);
			return this;
		}

		/** Label. */
		public EventBuilder c(String label)
		{
			hit.put("label", label);
			return this;
		}

		/** Build. */
		public Map<String, String> a()
		{
			return new LinkedHashMap<String, String>(hit);
		}
	}
}

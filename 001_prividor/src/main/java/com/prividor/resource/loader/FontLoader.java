/*
 * Builds an engine font from a .ttf or .otf asset, using the Typeface it loads and the resource's
 * size attribute; ResourceManager stores the font under the resource's id.
 */
package com.prividor.resource.loader;

import android.graphics.Typeface;

import com.prividor.resource.ResourceManager;

import java.util.Map;

/**
 * Fonts, at the size the resource gives.
 */
public class FontLoader implements ResourceLoader
{
	@Override
	public boolean accepts(String path)
	{
		// Lowercased, so .TTF or .Otf paths are taken too.
		String p = path.toLowerCase();
		return p.endsWith(".ttf") || p.endsWith(".otf");
	}

	@Override
	public Object load(ResourceManager.ResourceSet set, Map<String, String> resource, org.andengine.f.a.b activity)
	{
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), resource.get("path"));
		// A missing or non-numeric size throws here, and ResourceManager reports that as a failed
		// set.
		return new org.andengine.opengl.a.a_2(typeface, Float.parseFloat(resource.get("size")));
	}
}

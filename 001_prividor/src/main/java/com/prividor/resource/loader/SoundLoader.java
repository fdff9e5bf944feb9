/*
 * Takes .wav paths, checks that the asset opens, then builds the sound from its path; MusicLoader
 * keeps this load and changes only what create builds.
 */
package com.prividor.resource.loader;

import com.prividor.resource.ResourceManager;

import java.util.Map;

/**
 * Sound effects (.wav).
 */
public class SoundLoader implements ResourceLoader
{
	@Override
	public boolean accepts(String path)
	{
		return path.toLowerCase().endsWith(".wav");
	}

	@Override
	public Object load(ResourceManager.ResourceSet set, Map<String, String> resource, org.andengine.f.a.b activity) throws Exception
	{
		String path = resource.get("path");
		// fails here when the file is missing
		activity.getAssets().open(path).close();
		return create(path);
	}

	/**
	 * The hook that MusicLoader overrides to build music for .ogg paths.
	 */
	protected Object create(String path)
	{
		return new org.andengine.a.c.a_2(path);
	}
}

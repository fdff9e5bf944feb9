package com.prividor.resource.loader;

import com.prividor.resource.ResourceManager;

import java.util.Map;

/**
 * Music (.ogg).
 */
public class MusicLoader implements ResourceLoader
{
	@Override
	public boolean accepts(String path)
	{
		return path.toLowerCase().endsWith(".ogg");
	}

	@Override
	public Object load(ResourceManager.ResourceSet set, Map resource, org.andengine.f.a.b activity) throws Exception
	{
		String path = (String) resource.get("path");
		// fails here when the file is missing
		activity.getAssets().open(path).close();
		return new org.andengine.a.b.a_2(path);
	}
}

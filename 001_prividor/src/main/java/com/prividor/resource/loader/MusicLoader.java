package com.prividor.resource.loader;

/**
 * Music (.ogg), opened like a sound.
 */
public class MusicLoader extends SoundLoader
{
	@Override
	public boolean accepts(String path)
	{
		return path.toLowerCase().endsWith(".ogg");
	}

	@Override
	protected Object create(String path)
	{
		return new org.andengine.a.b.a_2(path);
	}
}

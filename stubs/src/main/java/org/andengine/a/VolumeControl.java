// Stand-in for the engine's sound and music managers: keeps the master volume only (no engine source used).
package org.andengine.a;

public class VolumeControl
{
	private volatile float masterVolume = 1f;

	/** Sets the master volume (0..1). */
	public void a(float volume)
	{
		masterVolume = volume;
	}

	public float getMasterVolume()
	{
		return masterVolume;
	}
}

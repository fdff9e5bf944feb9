// Stand-in for the engine's Sound: plays nothing, counts plays (no engine source used).
package org.andengine.a.c;

import android.util.Log;

public class a_2
{
	private final String path;
	private int playCount;

	public a_2(String path)
	{
		this.path = path;
	}

	/** Play. */
	public void d()
	{
		playCount++;
		Log.i("EngineStub", "sound play " + path);
	}

	public int getPlayCount()
	{
		return playCount;
	}
}

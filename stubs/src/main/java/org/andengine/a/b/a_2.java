// Stand-in for the engine's Music: plays nothing, keeps its looping and playing state (no engine source used).
package org.andengine.a.b;

import android.util.Log;

public class a_2
{
	private final String path;
	private boolean looping;
	private boolean playing;

	public a_2(String path)
	{
		this.path = path;
	}

	/** Looping on or off. */
	public void a(boolean loop)
	{
		looping = loop;
	}

	/** Play. */
	public void d()
	{
		playing = true;
		Log.i("EngineStub", "music play " + path + (looping ? " (loop)" : ""));
	}

	/** Pause. */
	public void e()
	{
		playing = false;
		Log.i("EngineStub", "music pause " + path);
	}

	public boolean isPlaying()
	{
		return playing;
	}
}

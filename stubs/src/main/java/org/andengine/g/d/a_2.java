// Stand-in for the engine's debug logger (no engine source used).
package org.andengine.g.d;

import android.util.Log;

public class a_2
{
	/** Logs the throwable as an error. */
	public static void a(Throwable t)
	{
		Log.e("EngineStub", "error", t);
	}
}

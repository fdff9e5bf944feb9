// Stand-in for the engine's TimerHandler: fires its callback once its time has passed, again each period if auto-reset (no engine source used).
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.d
{
	private final float seconds;
	private final boolean autoReset;
	private final a_2 callback;
	private float elapsed;
	private boolean fired;

	public b(float seconds, a_2 callback)
	{
		this(seconds, false, callback);
	}

	public b(float seconds, boolean autoReset, a_2 callback)
	{
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	@Override
	public void a(float s)
	{
		if (autoReset)
		{
			elapsed += s;
			if (seconds <= 0f)
			{
				callback.a(this);
				return;
			}
			while (elapsed >= seconds)
			{
				elapsed -= seconds;
				callback.a(this);
			}
		}
		else if (!fired)
		{
			elapsed += s;
			if (elapsed >= seconds)
			{
				fired = true;
				callback.a(this);
			}
		}
	}

	/** Rewinds the timer. */
	@Override
	public void a_()
	{
		elapsed = 0f;
		fired = false;
	}
}

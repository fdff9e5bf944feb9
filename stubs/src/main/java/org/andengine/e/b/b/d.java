// Stand-in for the engine's swipe detector (no engine source used). A swipe is a quick sideways movement: a down and an
// up at least 50 units apart sideways, more sideways than up or down, covered at 500 units a second or faster on
// average; it calls a() (to the left) or b() (to the right). A slower drag is no swipe.
package org.andengine.e.b.b;

import android.content.Context;

public abstract class d implements org.andengine.c.d.c
{
	/** Smallest sideways distance, in scene units, that counts as a swipe. */
	private static final float MIN_DISTANCE = 50f;

	/** Smallest average sideways speed, in scene units a second, between the down and the up of a swipe. */
	private static final float MIN_SPEED = 500f;

	private final java.util.Map<Integer, double[]> downs = new java.util.concurrent.ConcurrentHashMap<Integer, double[]>();

	public d(Context context)
	{
	}

	/** Swipe to the left. */
	protected abstract boolean a();

	/** Swipe to the right. */
	protected abstract boolean b();

	/** Feeds a touch; true when it completed a swipe that was handled. */
	@Override
	public boolean a(org.andengine.c.d.e scene, org.andengine.e.b.a_2 event)
	{
		Integer pointer = Integer.valueOf(event.d());
		if (event.f())
		{
			downs.put(pointer, new double[] { event.b(), event.c(), android.os.SystemClock.uptimeMillis() });
			return false;
		}
		if (!event.g())
		{
			if (event.i() || event.j())
				downs.remove(pointer);
			return false;
		}
		double[] down = downs.remove(pointer);
		if (down == null)
			return false;
		double dx = event.b() - down[0];
		double dy = event.c() - down[1];
		double millis = android.os.SystemClock.uptimeMillis() - down[2];
		if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(dy) || Math.abs(dx) * 1000 < MIN_SPEED * millis)
			return false;
		return dx < 0f ? a() : b();
	}
}

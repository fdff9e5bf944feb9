// Stand-in for the engine's swipe detector: a down and an up far enough apart sideways call a() (to the left) or b() (to the right) (no engine source used).
package org.andengine.e.b.b;

import android.content.Context;

public abstract class d implements org.andengine.c.d.c
{
	/** Smallest sideways distance, in scene units, that counts as a swipe. */
	private static final float MIN_DISTANCE = 50f;

	private final java.util.Map<Integer, float[]> downs = new java.util.concurrent.ConcurrentHashMap<Integer, float[]>();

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
			downs.put(pointer, new float[] { event.b(), event.c() });
			return false;
		}
		if (!event.g())
		{
			if (event.i() || event.j())
				downs.remove(pointer);
			return false;
		}
		float[] down = downs.remove(pointer);
		if (down == null)
			return false;
		float dx = event.b() - down[0];
		float dy = event.c() - down[1];
		if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(dy))
			return false;
		return dx < 0f ? a() : b();
	}
}

// Stand-in base of the engine's entity modifiers: runs for a duration, sets the exact end value on the last frame, then calls a(entity) (no engine source used).
package org.andengine.c.a;

public abstract class TimedModifier implements h
{
	protected final float duration;
	protected final org.andengine.g.g.a.j ease;
	private float elapsed;
	private boolean finished;

	protected TimedModifier(float duration, org.andengine.g.g.a.j ease)
	{
		this.duration = duration;
		this.ease = ease;
	}

	@Override
	public boolean update(float seconds, org.andengine.c.a_2 entity)
	{
		if (finished)
			return true;
		elapsed += seconds;
		if (elapsed >= duration)
		{
			elapsed = duration;
			apply(1f, entity);
			finished = true;
			a((org.andengine.c.c_2) entity);
			return true;
		}
		float t = elapsed / duration;
		apply(ease != null ? ease.ease(t) : t, entity);
		return false;
	}

	@Override
	public void reset()
	{
		elapsed = 0f;
		finished = false;
	}

	/** Sets the value for progress p (exactly the end value when p is 1). */
	protected abstract void apply(float p, org.andengine.c.a_2 entity);

	protected static float lerp(float from, float to, float p)
	{
		return p >= 1f ? to : from + (to - from) * p;
	}

	/** Finished hook, untyped; forwards to a(entity). */
	protected void a(Object entity)
	{
		a((org.andengine.c.c_2) entity);
	}

	/** Finished hook. */
	protected void a(org.andengine.c.c_2 entity)
	{
	}
}

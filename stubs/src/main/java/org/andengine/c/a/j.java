// Stand-in for the engine's loop modifier: repeats its modifier count times, or for ever (no engine source used).
package org.andengine.c.a;

public class j extends TimedModifier
{
	private final h modifier;
	private final int count;
	private int done;
	private boolean finished;

	public j(h modifier)
	{
		this(modifier, -1);
	}

	public j(h modifier, int count)
	{
		super(0f, null);
		this.modifier = modifier;
		this.count = count;
	}

	@Override
	public boolean update(float seconds, org.andengine.c.a_2 entity)
	{
		if (finished)
			return true;
		if (modifier.update(seconds, entity))
		{
			done++;
			if (count >= 0 && done >= count)
			{
				finished = true;
				a((org.andengine.c.c_2) entity);
				return true;
			}
			// The leftover time of the finished round is dropped, while the engine starts the next
			// round with it.
			modifier.reset();
		}
		return false;
	}

	@Override
	public void reset()
	{
		done = 0;
		finished = false;
		modifier.reset();
	}

	@Override
	protected void apply(float p, org.andengine.c.a_2 entity)
	{
	}

	@Override
	public h b()
	{
		return new j(modifier.b(), count);
	}
}

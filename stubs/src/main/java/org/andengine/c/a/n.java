// Stand-in for the engine's sequence modifier: runs its modifiers one after another (no engine source used).
package org.andengine.c.a;

public class n extends TimedModifier
{
	private final h[] modifiers;
	private int index;
	private boolean finished;

	public n(h... modifiers)
	{
		super(0f, null);
		this.modifiers = modifiers;
	}

	@Override
	public boolean update(float seconds, org.andengine.c.a_2 entity)
	{
		if (finished)
			return true;
		float s = seconds;
		while (index < modifiers.length)
		{
			if (!modifiers[index].update(s, entity))
				return false;
			index++;
			// The next step starts with no time, while the engine hands it the leftover time.
			s = 0f;
		}
		finished = true;
		a((org.andengine.c.c_2) entity);
		return true;
	}

	@Override
	public void reset()
	{
		index = 0;
		finished = false;
		for (h modifier : modifiers)
			modifier.reset();
	}

	@Override
	protected void apply(float p, org.andengine.c.a_2 entity)
	{
	}

	@Override
	public h b()
	{
		h[] copies = new h[modifiers.length];
		for (int i = 0; i < copies.length; i++)
			copies[i] = modifiers[i].b();
		return new n(copies);
	}
}

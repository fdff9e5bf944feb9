// Stand-in for the engine's fade-out modifier: alpha 1 to 0 (no engine source used).
package org.andengine.c.a;

public class g extends a_2
{
	public g(float duration)
	{
		super(duration, 1f, 0f);
	}

	@Override
	public h b()
	{
		return new g(duration);
	}
}

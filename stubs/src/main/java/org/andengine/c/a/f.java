// Stand-in for the engine's fade-in modifier: alpha 0 to 1 (no engine source used).
package org.andengine.c.a;

public class f extends a_2
{
	public f(float duration)
	{
		super(duration, 0f, 1f);
	}

	@Override
	public h b()
	{
		return new f(duration);
	}
}

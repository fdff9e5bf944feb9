// Stand-in for the engine's TouchEvent (no engine source used).
package org.andengine.e.b;

public class a_2
{
	public static final int DOWN = 0, UP = 1, MOVE = 2, CANCEL = 3, OUTSIDE = 4;

	private final int action;
	private final float x, y;
	private final int pointerId;

	public a_2(int action, float x, float y, int pointerId)
	{
		this.action = action;
		this.x = x;
		this.y = y;
		this.pointerId = pointerId;
	}

	/** X. */
	public float b()
	{
		return x;
	}

	/** Y. */
	public float c()
	{
		return y;
	}

	/** Pointer id. */
	public int d()
	{
		return pointerId;
	}

	/** Action: 0 down, 1 up, 2 move, 3 cancel, 4 outside. */
	public int e()
	{
		return action;
	}

	/** Is down. */
	public boolean f()
	{
		return action == DOWN;
	}

	/** Is up. */
	public boolean g()
	{
		return action == UP;
	}

	/** Is move. */
	public boolean h()
	{
		return action == MOVE;
	}

	/** Is cancel. */
	public boolean i()
	{
		return action == CANCEL;
	}

	/** Is outside. */
	public boolean j()
	{
		return action == OUTSIDE;
	}

	@Override
	public String toString()
	{
		return "touch " + action + " (" + x + ", " + y + ") pointer " + pointerId;
	}
}

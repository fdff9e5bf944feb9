// Stand-in for the engine's bounded camera: the centre is kept inside the bounds when they are on (no engine source used).
package org.andengine.b.a;

public class c extends b
{
	private float xMin, yMin, xMax, yMax;
	private boolean bounded;

	public c(float x, float y, float w, float h)
	{
		super(x, y, w, h);
		xMin = x;
		yMin = y;
		xMax = x + w;
		yMax = y + h;
	}

	/** Bounds: min x, min y, max x, max y in scene units. */
	public void a(float xMin, float yMin, float xMax, float yMax)
	{
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
		clamp();
	}

	/** Bounds on or off. */
	public void a(boolean enabled)
	{
		bounded = enabled;
		clamp();
	}

	@Override
	protected void clamp()
	{
		if (!bounded)
			return;
		centerX = clampAxis(centerX, xMin, xMax, f());
		centerY = clampAxis(centerY, yMin, yMax, g());
	}

	private static float clampAxis(float center, float min, float max, float size)
	{
		if (max - min <= size)
			return (min + max) / 2f;
		return Math.max(min + size / 2f, Math.min(max - size / 2f, center));
	}
}

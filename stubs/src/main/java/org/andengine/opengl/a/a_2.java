// Stand-in for the engine's Font: a typeface and a size (no engine source used).
package org.andengine.opengl.a;

public class a_2
{
	private final android.graphics.Typeface typeface;
	private final float size;

	public a_2(android.graphics.Typeface typeface, float size)
	{
		this.typeface = typeface;
		this.size = size;
	}

	public float getSize()
	{
		return size;
	}
}

// Stand-in for the engine's Color (no engine source used).
package org.andengine.g.a.b;

public class a_2
{
	/** White. */
	public static final a_2 a = new a_2(1f, 1f, 1f);
	/** Black. */
	public static final a_2 b_3 = new a_2(0f, 0f, 0f);

	private final float red, green, blue;

	public a_2(float red, float green, float blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public String toString()
	{
		return "rgb(" + red + ", " + green + ", " + blue + ")";
	}
}

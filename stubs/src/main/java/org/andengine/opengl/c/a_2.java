// Stand-in for the engine's texture atlas: keeps its size only (no engine source used).
package org.andengine.opengl.c;

public class a_2
{
	private final int width, height;

	public a_2(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString()
	{
		return "atlas " + width + "x" + height;
	}
}

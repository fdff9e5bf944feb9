// Stand-in for the engine's TextureRegion: a named rectangle of an atlas (no engine source used).
package org.andengine.opengl.c.c;

public class d implements b
{
	private final org.andengine.opengl.c.a_2 texture;
	private final float x, y, width, height;
	private final String name;

	public d(org.andengine.opengl.c.a_2 texture, float x, float y, float width, float height, String name)
	{
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	@Override
	public float b()
	{
		return width;
	}

	@Override
	public float c()
	{
		return height;
	}

	/** The region's name. */
	@Override
	public String toString()
	{
		return name;
	}
}

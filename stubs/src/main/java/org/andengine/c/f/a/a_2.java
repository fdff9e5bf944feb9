// Stand-in for the engine's SpriteBatch: counts what is drawn and submitted, draws nothing (no engine source used).
package org.andengine.c.f.a;

public class a_2 extends org.andengine.c.a_2
{
	private final org.andengine.opengl.c.a_2 texture;
	private final int capacity;
	private int pending, drawn;

	public a_2(org.andengine.opengl.c.a_2 texture, int capacity, org.andengine.opengl.d.e vbo)
	{
		this.texture = texture;
		this.capacity = capacity;
	}

	/** Draw a region at (x, y) lower-left, size w x h, rotation and colour. */
	public void a(org.andengine.opengl.c.c.b region, float x, float y, float w, float h, float rotation, float red, float green, float blue, float alpha)
	{
		pending++;
	}

	/** Submit what was drawn. */
	public void f()
	{
		drawn += pending;
		pending = 0;
	}

	public int getDrawnCount()
	{
		return drawn;
	}

	@Override
	protected String describeKind()
	{
		return "SpriteBatch";
	}

	@Override
	protected String describeDetail()
	{
		return "drawn " + drawn;
	}
}

// Stand-in for the engine's Rectangle (no engine source used).
package org.andengine.c.c;

public class a_2 extends org.andengine.c.a_2
{
	public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vbo)
	{
		super(x, y, width, height);
	}

	@Override
	protected String describeKind()
	{
		return "Rectangle";
	}
}

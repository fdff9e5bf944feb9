// Stand-in for the engine's Sprite: an entity sized by its texture region (no engine source used).
package org.andengine.c.f;

public class a_2 extends org.andengine.c.a_2
{
	private final org.andengine.opengl.c.c.b region;
	private int blendSource, blendDestination;

	public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo)
	{
		super(x, y, region != null ? region.b() : 0f, region != null ? region.c() : 0f);
		this.region = region;
	}

	/** Blend function (kept, not used). */
	public void a(int source, int destination)
	{
		blendSource = source;
		blendDestination = destination;
	}

	@Override
	protected String describeKind()
	{
		return "Sprite";
	}

	@Override
	protected String describeDetail()
	{
		return String.valueOf(region);
	}
}

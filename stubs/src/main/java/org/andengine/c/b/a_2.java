// Stand-in for the engine's particle system: keeps its emitter, initializers and modifiers; simulates nothing (no engine source used).
package org.andengine.c.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 extends org.andengine.c.a_2
{
	private final org.andengine.c.b.a.c emitter;
	private final org.andengine.opengl.c.c.b region;
	private final List<Object> parts = new CopyOnWriteArrayList<Object>();
	private int blendSource, blendDestination;

	/**
	 * The rate bounds, particle cap and buffer manager are ignored here, while the engine's
	 * particle system spawns particles using the rates and cap.
	 */
	public a_2(org.andengine.c.b.a.c emitter, float minRate, float maxRate, int maxParticles, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo)
	{
		this.emitter = emitter;
		this.region = region;
	}

	/** Blend function (kept, not used). */
	public void a(int source, int destination)
	{
		blendSource = source;
		blendDestination = destination;
	}

	public void a(org.andengine.c.b.b.c initializer)
	{
		parts.add(initializer);
	}

	public void a(org.andengine.c.b.b.e initializer)
	{
		parts.add(initializer);
	}

	public void a(org.andengine.c.b.c.a_2 modifier)
	{
		parts.add(modifier);
	}

	public void a(org.andengine.c.b.c.e modifier)
	{
		parts.add(modifier);
	}

	@Override
	protected String describeKind()
	{
		return "ParticleSystem";
	}

	@Override
	protected String describeDetail()
	{
		return region + " " + emitter;
	}
}

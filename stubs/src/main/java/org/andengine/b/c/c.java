// Stand-in for the engine's EngineOptions: keeps the camera and the flags set on it (no engine source used).
package org.andengine.b.c;

public class c
{
	/** A group of boolean options; the stand-in only stores them. */
	public static class Flags
	{
		private boolean first, second;

		public Flags a(boolean value)
		{
			first = value;
			return this;
		}

		public Flags b(boolean value)
		{
			second = value;
			return this;
		}
	}

	private final boolean fullscreen;
	private final f orientation;
	private final org.andengine.b.a.b camera;
	private final Flags group1 = new Flags();
	private final Flags group2 = new Flags();

	public c(boolean fullscreen, f orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.b camera)
	{
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.camera = camera;
	}

	public Flags c()
	{
		return group1;
	}

	public Flags d()
	{
		return group2;
	}

	public org.andengine.b.a.b getCamera()
	{
		return camera;
	}
}

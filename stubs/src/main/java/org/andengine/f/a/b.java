// Stand-in for the engine's BaseGameActivity: builds the engine through the subclass's callbacks and ticks it while resumed (no engine source used).
package org.andengine.f.a;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class b extends Activity
{
	/** The surface view; it never renders, it only passes touches to the engine. */
	public GLSurfaceView b;

	private org.andengine.b.a_2 engine;
	private final org.andengine.opengl.d.e vboManager = new org.andengine.opengl.d.e();
	private final org.andengine.a.VolumeControl soundManager = new org.andengine.a.VolumeControl();
	private final org.andengine.a.VolumeControl musicManager = new org.andengine.a.VolumeControl();

	/** Engine options. */
	public abstract org.andengine.b.c.c a();

	/** The engine for the options. */
	public org.andengine.b.a_2 a(org.andengine.b.c.c options)
	{
		return new org.andengine.b.a_2(options);
	}

	/** Create resources, then call back. */
	public abstract void a(org.andengine.f.b callback);

	/** Create the scene, then call back with it. */
	public abstract void a(org.andengine.f.c callback);

	/** Populate the scene, then call back. */
	public abstract void a(org.andengine.c.d.e scene, org.andengine.f.d callback);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		engine = a(a());
		b = new TouchSurface(this);
		setContentView(b);
		a(new org.andengine.f.b()
		{
			@Override
			public void a()
			{
				b.this.a(new org.andengine.f.c()
				{
					@Override
					public void a(org.andengine.c.d.e scene)
					{
						engine.a(scene);
						b.this.a(scene, new org.andengine.f.d()
						{
							@Override
							public void a()
							{
							}
						});
					}
				});
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (engine != null)
			engine.start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (engine != null)
			engine.stop();
	}

	@Override
	protected void onDestroy()
	{
		if (engine != null)
			engine.stop();
		super.onDestroy();
	}

	/** The engine. */
	public org.andengine.b.a_2 k()
	{
		return engine;
	}

	/** The vertex buffer object manager. */
	public org.andengine.opengl.d.e l()
	{
		return vboManager;
	}

	/** The sound manager. */
	public org.andengine.a.VolumeControl o()
	{
		return soundManager;
	}

	/** The music manager. */
	public org.andengine.a.VolumeControl p()
	{
		return musicManager;
	}

	/** Runs the runnable on the update thread (at the next engine tick). */
	public void a(Runnable runnable)
	{
		engine.runOnUpdateThread(runnable);
	}

	/** A surface view that never renders and passes touches to the engine. */
	private final class TouchSurface extends GLSurfaceView
	{
		TouchSurface(Context context)
		{
			super(context);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			if (engine != null)
				engine.onMotionEvent(event, getWidth(), getHeight());
			return true;
		}

		// No renderer is ever set, so the surface callbacks must not reach the GL thread.
		@Override
		public void surfaceCreated(SurfaceHolder holder)
		{
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
		{
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder)
		{
		}

		@Override
		public void surfaceRedrawNeeded(SurfaceHolder holder)
		{
		}
	}
}

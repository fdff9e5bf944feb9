// Stand-in for the engine's Engine: ticks on the main looper, runs update-thread runnables, handlers, scene, camera and HUD, and dispatches touches (no engine source used).
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2
{
	private static final long TICK_MILLIS = 16;

	private final org.andengine.b.a.b camera;
	private final CopyOnWriteArrayList<org.andengine.b.b.d> handlers = new CopyOnWriteArrayList<org.andengine.b.b.d>();
	private final ConcurrentLinkedQueue<Runnable> updateThreadQueue = new ConcurrentLinkedQueue<Runnable>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile org.andengine.c.d.e scene;
	private boolean running;
	private long lastTickMillis;

	private final Runnable ticker = new Runnable()
	{
		@Override
		public void run()
		{
			if (!running)
				return;
			mainHandler.postDelayed(this, TICK_MILLIS);
			long now = SystemClock.uptimeMillis();
			float seconds = Math.max(0f, Math.min(0.1f, (now - lastTickMillis) / 1000f));
			lastTickMillis = now;
			tick(seconds);
		}
	};

	public a_2(org.andengine.b.c.c options)
	{
		camera = options.getCamera();
	}

	/** The camera. */
	public org.andengine.b.a.b e()
	{
		return camera;
	}

	/** Sets the scene shown. */
	public void a(org.andengine.c.d.e scene)
	{
		this.scene = scene;
	}

	/** Registers an update handler. */
	public void a(org.andengine.b.b.d handler)
	{
		handlers.add(handler);
	}

	/** Unregisters an update handler. */
	public void b(org.andengine.b.b.d handler)
	{
		handlers.remove(handler);
	}

	// ---- stand-in internals ----

	public org.andengine.c.d.e getScene()
	{
		return scene;
	}

	/** Runs the runnable at the start of the next tick. */
	public void runOnUpdateThread(Runnable runnable)
	{
		updateThreadQueue.add(runnable);
	}

	/** Starts ticking about every 16 ms on the main looper. */
	public void start()
	{
		if (running)
			return;
		running = true;
		lastTickMillis = SystemClock.uptimeMillis();
		mainHandler.postDelayed(ticker, TICK_MILLIS);
	}

	/** Stops ticking. */
	public void stop()
	{
		running = false;
		mainHandler.removeCallbacks(ticker);
	}

	private void tick(float seconds)
	{
		for (int n = updateThreadQueue.size(); n > 0; n--)
		{
			Runnable r = updateThreadQueue.poll();
			if (r == null)
				break;
			r.run();
		}
		for (org.andengine.b.b.d handler : handlers)
			handler.a(seconds);
		org.andengine.c.d.e current = scene;
		if (current != null)
			current.updateEntity(seconds);
		camera.update();
		org.andengine.b.a.a.a_2 hud = camera.m();
		if (hud != null)
			hud.updateEntity(seconds);
	}

	/**
	 * A touch in camera units (0..width, 0..height from the lower-left corner) for pointer 0:
	 * action 0 down, 1 up, 2 move, 3 cancel, 4 outside. The HUD gets it first, then the scene in
	 * scene coordinates. True when handled.
	 */
	public boolean touch(int action, float x, float y)
	{
		return touch(action, x, y, 0);
	}

	public boolean touch(int action, float x, float y, int pointerId)
	{
		org.andengine.b.a.a.a_2 hud = camera.m();
		if (hud != null && hud.dispatchTouch(new org.andengine.e.b.a_2(action, x, y, pointerId)))
			return true;
		org.andengine.c.d.e current = scene;
		if (current == null)
			return false;
		return current.dispatchTouch(new org.andengine.e.b.a_2(action, x + camera.getXMin(), y + camera.getYMin(), pointerId));
	}

	/** An Android touch on a view of the given pixel size: pixels to camera units, y flipped. */
	public boolean onMotionEvent(MotionEvent event, int viewWidth, int viewHeight)
	{
		float sx = viewWidth > 0 ? camera.f() / viewWidth : 1f;
		float sy = viewHeight > 0 ? camera.g() / viewHeight : 1f;
		int masked = event.getActionMasked();
		int action;
		switch (masked)
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action = org.andengine.e.b.a_2.DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			action = org.andengine.e.b.a_2.UP;
			break;
		case MotionEvent.ACTION_MOVE:
			action = org.andengine.e.b.a_2.MOVE;
			break;
		case MotionEvent.ACTION_CANCEL:
			action = org.andengine.e.b.a_2.CANCEL;
			break;
		case MotionEvent.ACTION_OUTSIDE:
			action = org.andengine.e.b.a_2.OUTSIDE;
			break;
		default:
			return false;
		}
		boolean handled = false;
		if (action == org.andengine.e.b.a_2.MOVE)
		{
			for (int i = 0; i < event.getPointerCount(); i++)
				handled |= touch(action, event.getX(i) * sx, camera.g() - event.getY(i) * sy, event.getPointerId(i));
		}
		else
		{
			int i = event.getActionIndex();
			handled = touch(action, event.getX(i) * sx, camera.g() - event.getY(i) * sy, event.getPointerId(i));
		}
		return handled;
	}

	/**
	 * What is on screen as text: the camera centre, then the current scene and the HUD, one entity
	 * a line (kind, texture or text, scene position of the centre, size, visible or hidden),
	 * indented by depth.
	 */
	public String describe()
	{
		StringBuilder out = new StringBuilder();
		out.append(String.format(java.util.Locale.US, "Camera centre (%.1f, %.1f) size %.1fx%.1f%n", camera.getCenterX(), camera.getCenterY(), camera.f(), camera.g()));
		org.andengine.c.d.e current = scene;
		if (current != null)
			current.describeTo(out, 0);
		else
			out.append("(no scene)\n");
		org.andengine.b.a.a.a_2 hud = camera.m();
		if (hud != null)
			hud.describeTo(out, 0);
		return out.toString();
	}
}

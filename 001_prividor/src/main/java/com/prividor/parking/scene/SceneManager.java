package com.prividor.parking.scene;

import com.prividor.parking.ParkingGame;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Stack;

/**
 * Owns the registered scenes in a fixed array and a stack of shown scenes. Transitions fade an
 * overlay over the outgoing scene before switching.
 */
public class SceneManager
{
	protected ParkingGame game;
	public BaseScene[] scenes;
	Stack<BaseScene> sceneStack;

	/**
	 * Reports the scene shown (a push shows it only after its transition, so the stack is no guide).
	 */
	private void trackScreen(BaseScene shown) {
        Tracker tracker = game.getTracker();
		tracker.a(shown.getSceneType().toString());
		tracker.a(new HitBuilders.ScreenViewBuilder().a());
	}

	public SceneManager(ParkingGame game)
	{
		this.game = game;
		sceneStack = new Stack<BaseScene>();
		// One slot per SceneId. Registering more distinct types than that silently drops the extra
		// ones.
		scenes = new BaseScene[SceneId.values().length];
	}

	/**
	 * Linear search by SceneId that populates the scene on first request. Returns null when no
	 * scene of that id is registered.
	 */
	public BaseScene getOrLoadScene(SceneId stype)
	{
		for (int i = 0; i < scenes.length; i++)
		{
			if (scenes[i] != null)
			{
				if (scenes[i].getSceneType() == stype)
				{
					// load when not already loaded
					if (scenes[i].isLoaded() == false)
					{
						scenes[i].init(game, this);
					}

					return scenes[i];
				}
			}
		}

		// not found
		return null;
	}

	/**
	 * Populates every registered scene not yet loaded. Called from the splash timer, so later
	 * pushes skip populate.
	 */
	public void loadAll()
	{
		for (int i = 0; i < scenes.length; i++)
		{
			if (scenes[i] != null)
			{
				if (scenes[i].isLoaded() == false)
				{
					scenes[i].init(game, this);
				}
			}
		}
	}

	public void registerScene(BaseScene scene)
	{
		// size every scene to the camera and center it on it
		scene.d(650.0f);
		scene.e(390.0f);
		scene.b(650.0f / 2.0f, 390.0f / 2.0f);

		// Fills the first empty slot, or replaces a same-id scene found earlier. The new instance
		// starts unloaded.
		for (int i = 0; i < scenes.length; i++)
		{
			if (scenes[i] == null)
			{
				scenes[i] = scene;
				break;
			}
			else if (scenes[i].getSceneType() == scene.getSceneType())
			{
				scenes[i] = scene;
				break;
			}
		}
	}

	/**
	 * Throws on an empty stack. With one scene it returns that scene without popping, so the
	 * bottom scene always stays. Otherwise the stack shrinks immediately while the screen switches
	 * later.
	 */
	public synchronized BaseScene popScene()
	{
		if (sceneStack.size() == 0)
		{
			throw new IllegalStateException("No previous scene!");
		}

		BaseScene returnScene;

		if (sceneStack.size() == 1)
		{
			returnScene = sceneStack.peek();
		}
		else
		{
			// remove the old scene: pop it, we need to fade it out
			BaseScene oldScene = sceneStack.pop();
			oldScene.onLeave();
			// top item is the new scene, return it....
			returnScene = sceneStack.peek();

			// attach a overlay rectangle with fade in/ fade out animation attached to it
			org.andengine.c.c.a_2 displayAnimation = new org.andengine.c.c.a_2(650.0f / 2.0f, 390.0f / 2.0f, 650.0f * 10.0f, 390.0f * 10.0f, oldScene.getVertexBufferObjectManager());
			displayAnimation.a(10000);
			displayAnimation.a(org.andengine.g.a.b.a_2.b_3);
			displayAnimation.h(0.0f);

			// and the animation to it (fade out)
			oldScene.b(displayAnimation);
			oldScene.I();

			// register our modifier
			org.andengine.c.a.a_2 fadeInModifier = new org.andengine.c.a.a_2(0.2f, 0.0f, 1.0f);
			displayAnimation.a(fadeInModifier);
			// ScenePopModifier shows returnScene from its a(...) override, not here.
			org.andengine.c.a.m fadeOutModifier = new ScenePopModifier(this, 0.2f, 1.0f, 0.1f, org.andengine.g.g.a.a_2.a(), returnScene, oldScene, displayAnimation);

			// register the modifier to destroy the overlay entity
			oldScene.a(fadeOutModifier);

			// Reports returnScene, which is already on top after the pop.
			trackScreen(returnScene);
		}

		return returnScene;
	}

	/**
	 * Populates the scene if needed. With a scene already shown, the push is deferred to
	 * ScenePushModifier; otherwise it happens immediately.
	 */
	public synchronized BaseScene pushScene(SceneId stype)
	{
		BaseScene scene = getOrLoadScene(stype);

		if (sceneStack.size() > 0)
		{
			BaseScene oldScene = sceneStack.peek();

			// attach a overlay rectangle with fade in/ fade out animation attached to it
			org.andengine.c.c.a_2 displayAnimation = new org.andengine.c.c.a_2(650.0f / 2.0f, 390.0f / 2.0f, 650.0f * 10.0f, 390.0f * 10.0f, oldScene.getVertexBufferObjectManager());
			displayAnimation.a(10000);
			displayAnimation.a(org.andengine.g.a.b.a_2.b_3);
			displayAnimation.h(0.0f);

			// and the animation to it (fade out)
			oldScene.b(displayAnimation);
			oldScene.I();

			// register our modifier
			org.andengine.c.a.a_2 fadeInModifier = new org.andengine.c.a.a_2(0.2f, 0.0f, 1.0f);
			displayAnimation.a(fadeInModifier);
			org.andengine.c.a.m fadeOutModifier = new ScenePushModifier(this, 0.2f, 1.0f, 10.0f, org.andengine.g.g.a.a_2.a(), scene, oldScene, displayAnimation);

			// register the modifier to destroy the overlay entity
			oldScene.a(fadeOutModifier);
		}
		else
		{
			// default push
			sceneStack.push(scene);
			game.k().a(scene);
			scene.resumeChildren();
			scene.onEnter();
		}

		trackScreen(scene);

		return scene;
	}

	public BaseScene currentScene()
	{
		// Throws EmptyStackException before the first push; ParkingGame catches it.
		return sceneStack.peek();
	}
}

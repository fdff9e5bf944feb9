package com.prividor.parking.tutorial;

import com.prividor.parking.R;
import com.prividor.parking.ui.layout.CenteredButton;
import com.prividor.parking.ui.layout.MenuLayout;
import com.prividor.resource.ResourceManager;

/**
 * Tutorial dialog on the level's HUD: the given text and an OK button that closes it. Built the
 * way Level builds its objective dialog, centred at 325, 195 because the HUD may not have taken
 * the camera's size yet when the objective activates. SteeringTutorial and UiTutorial differ only
 * in their type.
 */
public class ThrottleTutorial
{
	protected final org.andengine.b.a.a.a_2 hud;
	protected final org.andengine.f.a.b game;
	protected final int stringId;

	public ThrottleTutorial(org.andengine.b.a.a.a_2 hud, org.andengine.f.a.b game, int stringId)
	{
		this.hud = hud;
		this.game = game;
		this.stringId = stringId;
	}

	/**
	 * Lays the dialog out on the HUD. The dialog's blocker stops the controls under it until OK is
	 * pressed.
	 */
	public void show()
	{
		ResourceManager resourceManager = ResourceManager.getInstance();
		org.andengine.opengl.d.e vbo = game.l();
		MenuLayout dialog = new MenuLayout(325f, 195f, hud, game);

		org.andengine.c.g.b_2 text = new org.andengine.c.g.b_2(0, 0, resourceManager.getFont("robotoBold22"), game.getString(stringId), vbo);
		text.a(org.andengine.g.a.a.a_2.CENTER);
		text.a(org.andengine.g.a.b.a_2.b_3);
		dialog.addItem(text);

		org.andengine.c.g.b_2 okText = new org.andengine.c.g.b_2(0, 0, resourceManager.getFont("robotoBold22"), game.getString(R.string.game_dialog_ok), vbo);
		OkButton okButton = new OkButton(hud, resourceManager.getTextureRegion("button"), okText, vbo, dialog);
		// Registered after the dialog's blocker, which the HUD tries first once layoutItems has
		// called am().
		hud.a((org.andengine.c.d.d) okButton);
		dialog.addItem(okButton);
		dialog.layoutItems();
	}

	/**
	 * Closes the dialog on a finger up. It unregisters itself first, so a second tap does nothing.
	 */
	private static class OkButton extends CenteredButton
	{
		private final org.andengine.b.a.a.a_2 hud;
		private final MenuLayout dialog;

		OkButton(org.andengine.b.a.a.a_2 hud, org.andengine.opengl.c.c.b region, org.andengine.c.g.b_2 label, org.andengine.opengl.d.e vbo, MenuLayout dialog)
		{
			super(0, 0, region, label, vbo);
			this.hud = hud;
			this.dialog = dialog;
		}

		@Override
		public boolean a(org.andengine.e.b.a_2 event, float x, float y)
		{
			if (event.g())
			{
				hud.b((org.andengine.c.d.d) this);
				dialog.dismiss();
			}
			return true;
		}
	}
}

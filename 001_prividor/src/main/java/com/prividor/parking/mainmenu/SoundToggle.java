/*
 * Sound on/off toggle that sets the activity's o() level to 1 or 0 and saves the state under
 * soundEnabled with commit. MainMenuScene reads that key to set the level at startup.
 */
package com.prividor.parking.mainmenu;

import android.content.SharedPreferences;

class SoundToggle extends ToggleButton
{
	final MainMenuScene menu;
	private final SharedPreferences preferences;
	
	SoundToggle(MainMenuScene pMenu, float pX, float pY, org.andengine.c.a_2 pOnSprite, org.andengine.c.a_2 pOffSprite, boolean pIsActive, SharedPreferences pPreferences) 
	{
		super(pX, pY, pOnSprite, pOffSprite, pIsActive);
		menu = pMenu;
		preferences = pPreferences;
	}
	
	@Override
	public void onToggle(boolean pActiveState) 
	{
		menu.activity.o().a(pActiveState ? 1f : 0f);
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("soundEnabled", pActiveState);
		editor.commit();
	}
	
}

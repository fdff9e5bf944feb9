/*
 * Music on/off toggle. When flipped, it calls d or e on the music and saves the new state under
 * musicEnabled with commit; MainMenuScene reads that key on its next show to pick the initial
 * state.
 */
package com.prividor.parking.mainmenu;

import android.content.SharedPreferences;

class MusicToggle extends ToggleButton
{
	final MainMenuScene menu;
	private final org.andengine.a.b.a_2 music;
	private final SharedPreferences preferences;
	
	MusicToggle(MainMenuScene pMenu, float pX, float pY, org.andengine.c.a_2 pOnSprite, org.andengine.c.a_2 pOffSprite, boolean pIsActive, org.andengine.a.b.a_2 pMusic, SharedPreferences pPreferences) 
	{
		super(pX, pY, pOnSprite, pOffSprite, pIsActive);
		menu = pMenu;
		music = pMusic;
		preferences = pPreferences;
	}
	
	@Override
	public void onToggle(boolean pActiveState) 
	{
		if (pActiveState)
			music.d();
		else
			music.e();
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("musicEnabled", pActiveState);
		editor.commit();
	}
	
}

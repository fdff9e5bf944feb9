/*
 * One value per scene; SceneManager sizes its scene array by this count.
 */
package com.prividor.parking.scene;

public enum SceneId
{
	SCENE_SPLASHCREEN,
	SCENE_MAINMENU,
	SCENE_CAMPAIGN,
	SCENE_LEVELSELECT,
	SCENE_GAME,
	SCENE_CREDITS
	;
}

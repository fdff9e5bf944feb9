/*
 * Credits screen. populate loads the ui/ui resources, adds a centred background and a back button,
 * and builds textLayer from string resources, placing each line at a fixed negative y offset from
 * the layer's origin. show runs onShow, which calls L() and c(250) on the layer, and onEnter
 * attaches a two-stage movement to it.
 */
package com.prividor.parking.scene;

import com.prividor.parking.R;
import com.prividor.resource.ResourceManager;

import org.andengine.c.d.d;

public class CreditsScene extends BaseScene
{
    org.andengine.c.a_2 textLayer;

    /**
     * Titles use robotoBold22 and body lines robotoBold16; x is 0 inside textLayer, so every line
     * sits at the layer's x, screenW / 2.
     */
    private org.andengine.c.g.b_2 createCreditLine(int stringId, int yOffset, boolean title)
    {
        ResourceManager resourceManager = ResourceManager.getInstance();
        String str = activity.getString(stringId);

        org.andengine.opengl.a.a_2 titleFont = title ? resourceManager.getFont("robotoBold22") : resourceManager.getFont("robotoBold16");
        org.andengine.c.g.b_2 text = new org.andengine.c.g.b_2(0, yOffset, titleFont, str, getVertexBufferObjectManager());
        text.a(org.andengine.g.a.b.a_2.a);

        return text;
    }

    public CreditsScene()
	{
		super(SceneId.SCENE_CREDITS);
	}

	@Override
	public void populate()
	{
        ResourceManager resourceManager = ResourceManager.getInstance();
        resourceManager.load("ui/ui", activity);

        float screenW = activity.k().e().f();
        float screenH = activity.k().e().g();

        // Centred at half of the width and height read through activity.k().e(); the back button
        // goes at x 50, y screenH - 40.
        org.andengine.c.f.a_2 background = new org.andengine.c.f.a_2(screenW / 2.0f, screenH / 2.0f, resourceManager.getTextureRegion("creditsBackground"), getVertexBufferObjectManager());
        b(background);

		BackButton backbutton = new BackButton(this, 50, screenH - 40, ResourceManager.getInstance().getTextureRegion("backbutton"), getVertexBufferObjectManager());
		a((d) backbutton);
		b(backbutton);

        // Line offsets are relative to this point: the last one, -320 - 205 = -525, lands at
        // screenH - 675.
        textLayer = new org.andengine.c.a_2(screenW / 2, screenH - 150);
        textLayer.b(createCreditLine(R.string.credits_development_title, 0, true));
        textLayer.b(createCreditLine(R.string.credits_development_text1, -25, false));


        textLayer.b(createCreditLine(R.string.credits_sprites_title, -80, true));
        textLayer.b(createCreditLine(R.string.credits_sprites_text1, -105, false));
        textLayer.b(createCreditLine(R.string.credits_sprites_text2, -105 - 20, false));

        textLayer.b(createCreditLine(R.string.credits_music_title, -180, true));
        textLayer.b(createCreditLine(R.string.credits_music_text1, -180 - 25, false));
        textLayer.b(createCreditLine(R.string.credits_music_text2, -180 - 45, false));
        textLayer.b(createCreditLine(R.string.credits_music_text3, -180 - 65, false));
        textLayer.b(createCreditLine(R.string.credits_music_text4, -180 - 85, false));

        textLayer.b(createCreditLine(R.string.credits_additional_title, -320, true));
        // These lines come in A/B pairs 20 apart, with 35 from one pair's B to the next A, for
        // example -375 to -410.
        textLayer.b(createCreditLine(R.string.credits_additional_text_1A, -320 - 35, false));
        textLayer.b(createCreditLine(R.string.credits_additional_text_1B, -320 - 55, false));
        textLayer.b(createCreditLine(R.string.credits_additional_text_2A, -320 - 90, false));
        textLayer.b(createCreditLine(R.string.credits_additional_text_2B, -320 - 110, false));
        textLayer.b(createCreditLine(R.string.credits_additional_text_3A, -320 - 145, false));
        textLayer.b(createCreditLine(R.string.credits_additional_text_3B, -320 - 165, false));
        textLayer.b(createCreditLine(R.string.credits_additional_text_3C, -320 - 185, false));
        textLayer.b(createCreditLine(R.string.credits_additional_text_3D, -320 - 205, false));

        b(textLayer);
	}
	
	@Override
	public void onShow(Object[] params)
	{
        textLayer.L();
        textLayer.c(250);
	}
	
	@Override
	public void onEnter()
	{
        // run the first movement once, then repeat the second one in a loop
        final org.andengine.c.a.n pathModifier = new org.andengine.c.a.n(
                new org.andengine.c.a.k(50.0f, textLayer.t(), 250.0f, textLayer.t(), 1000.0f),
                new org.andengine.c.a.j(new org.andengine.c.a.k(67.0f, textLayer.t(), -5.0f, textLayer.t(), 1000.0f)));

        // SceneManager runs onEnter when this scene becomes current, directly on a first push or
        // through ScenePushRunnable after a transition, so each push attaches a new modifier.
        textLayer.a(pathModifier);
	}
}

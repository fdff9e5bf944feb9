/*
 * Builds a row of life icons from the "carLive" texture region inside a container placed at (120,
 * 375), which the constructor passes to scene.b. The constructor builds the row once without the
 * extra icon, and setLives rebuilds it with that icon. Each rebuild calls livesContainer.H() first
 * and then adds the icons 30 units apart from x 0, so the row's layout depends only on the lives
 * value passed in.
 */
package com.prividor.parking.ui.hud;

import android.opengl.GLES20;

import com.prividor.resource.ResourceManager;
import com.prividor.parking.scene.BaseScene;

import org.andengine.c.a.b;
import org.andengine.c.a.f;
import org.andengine.c.a.g;
import org.andengine.c.a.j;
import org.andengine.c.a.n;

/**
 * Manages player's lives indicators
 */
public class LivesHud {
    protected org.andengine.b.a.a.a_2 scene;
    protected BaseScene gameScene;
    protected org.andengine.c.a_2 livesContainer;

    public LivesHud(int lives, org.andengine.b.a.a.a_2 targetScene, BaseScene targetGame) {
        this.scene = targetScene;
        this.gameScene = targetGame;

        this.livesContainer = new org.andengine.c.a_2(120.0f, 375.0f);
        this.scene.b(livesContainer);
        // Passing false here means the first row shows only lives - 1 icons: with lives 3, the
        // loop adds icons at x 0 and 30 and nothing is added at x 60.
        this.rebuildLives(lives, false);
    }

    /**
     * Generates life icons on screen
     */
    private void rebuildLives(int lives, boolean newLifeAnimate) {
        this.livesContainer.H();

        final int heartWidth = 30;
        int posX = 0;
        // The loop runs lives - 1 times, so lives of 0 or 1 add no static icons and a negative
        // value also adds none.
        for (int i = 0; i < (lives - 1); i ++) {
            org.andengine.c.f.a_2 newLife = new org.andengine.c.f.a_2(
                posX, 0.0f,
                ResourceManager.getInstance().getTextureRegion("carLive"),
                this.gameScene.getVertexBufferObjectManager()
            );
            this.livesContainer.b(newLife);
            posX += heartWidth;
        }

        // The extra icon takes the posX the loop left behind. For example, lives 3 gives static
        // icons at 0 and 30 and this one at 60.
        if (newLifeAnimate) {
            // Animate new life icon
            org.andengine.c.f.a_2 newLife = new org.andengine.c.f.a_2(
                posX, 0.0f,
                ResourceManager.getInstance().getTextureRegion("carLive"),
                this.gameScene.getVertexBufferObjectManager()
            );
            // These are the standard OpenGL source-alpha and one-minus-source-alpha blend factors.
            // Only this extra icon gets them.
            newLife.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            newLife.a(
                new j(
                    new n(
                        new g(0.0001f),
                        new b(0.3f),
                        new f(0.0001f),
                        new b(0.3f),
                        new g(0.0001f)
                    ),
                    2
                )
            );
            livesContainer.b(newLife);
        }
    }

    /**
     * Refreshes life icons for a new number of lives
     */
    public void setLives(int lives) {
        // The flag is always true, so every call shows lives - 1 static icons plus one extra icon
        // at the end, whether the count went up or down.
        this.rebuildLives(lives, true);
    }
}

/*
 * Menu button that moves on after a level. On a touch where g() and p() both hold, it passes
 * itself to the scene's b and dismisses the menu. It then either restarts the activity on the next
 * level, or shows the activity with true and pops the scene manager, passing the campaign to the
 * scene that comes back.
 */
package com.prividor.parking.level;

import com.prividor.parking.ui.layout.CenteredButton;
import com.prividor.parking.ui.layout.MenuLayout;

import org.andengine.opengl.c.c.b;

class RetryButtonListener extends CenteredButton
{
   final Level level;
   private final org.andengine.b.a.a.a_2 scene;
   private final MenuLayout sceneController;

   RetryButtonListener(Level level, float x, float y, b textureRegion, org.andengine.c.g.b_2 text, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.b.a.a.a_2 scene, MenuLayout sceneController)
   {
      super(x, y, textureRegion, text, vertexBufferObjectManager);
      this.level = level;
      this.scene = scene;
      this.sceneController = sceneController;
   }

   @Override
   public boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaX, float touchAreaY)
   {
      if(touchEvent.g() && this.p()) {
         this.scene.b((org.andengine.c.d.d)this);
         this.sceneController.dismiss();
         // load the next level while there is one left, otherwise leave the campaign
         if(this.level.levelNumber < this.level.lastLevel) {
            this.level.activity.onShow(new Object[]{this.level.campaign, this.level.levelNumber + 1, this.level.lastLevel});
            this.level.activity.onEnter();
         } else {
            this.level.activity.onShow(new Object[]{true});
            this.level.activity.getSceneManager().popScene().onShow(new Object[]{this.level.campaign});
         }
      }

      return true;
   }
}

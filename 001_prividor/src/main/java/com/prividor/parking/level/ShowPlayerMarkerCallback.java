/*
 * Callback that Objective.showPlayerMarker hands to a 2.0 handler. When a runs, it gives the label
 * a 0.4 modifier from 1 to 0, and gives the arrow an ArrowMoveModifier with the same values, which
 * then queues the ArrowRemover.
 */
package com.prividor.parking.level;

import org.andengine.b.b.c.b;

class ShowPlayerMarkerCallback implements org.andengine.b.b.c.a_2 {
   final Objective objective;
   private final org.andengine.c.g.b_2 text;
   private final org.andengine.c.f.a_2 youArrow;

   ShowPlayerMarkerCallback(Objective objective, org.andengine.c.g.b_2 text, org.andengine.c.f.a_2 youArrow) {
      this.objective = objective;
      this.text = text;
      this.youArrow = youArrow;
   }

   @Override
   public void a(b timerHandler) {
      org.andengine.c.a.a_2 fadeOut = new org.andengine.c.a.a_2(0.4F, 1.0F, 0.0F);
      this.text.a(fadeOut);
      ArrowMoveModifier arrowFadeOut = new ArrowMoveModifier(this, 0.4F, 1.0F, 0.0F, this.youArrow);
      this.youArrow.a(arrowFadeOut);
   }
}

/*
 * Modifier built by ShowPlayerMarkerCallback for the marker arrow, taking a duration and a start
 * and end value. Its a override first runs the superclass step, then hands the game an
 * ArrowRemover for that arrow.
 */
package com.prividor.parking.level;

import org.andengine.c.c_2;

class ArrowMoveModifier extends org.andengine.c.a.a_2 {

   private final org.andengine.c.f.a_2 sprite;
   final ShowPlayerMarkerCallback owner;

   ArrowMoveModifier(ShowPlayerMarkerCallback owner, float duration, float fromAlpha, float toAlpha, org.andengine.c.f.a_2 sprite) {
      super(duration, fromAlpha, toAlpha);
      this.owner = owner;
      this.sprite = sprite;
   }

   @Override
   protected void a(c_2 entity) {
      super.a(entity);
      // the marker is detached on the update thread
      this.owner.objective.level.getActivity().getGame().a(new ArrowRemover(this, this.sprite));
   }
}

/*
 * Runnable queued by ArrowMoveModifier; running it calls G on the marker arrow sprite it was built
 * with.
 */
package com.prividor.parking.level;

class ArrowRemover implements Runnable {
   final ArrowMoveModifier modifier;
   private final org.andengine.c.f.a_2 sprite;

   ArrowRemover(ArrowMoveModifier modifier, org.andengine.c.f.a_2 sprite) {
      this.modifier = modifier;
      this.sprite = sprite;
   }

   @Override
   public void run() {
      this.sprite.G();
   }
}

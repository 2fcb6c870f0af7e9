/*
 * A decelerating fling: each update turns the current velocity and the elapsed time into a
 * displacement, shrinks both velocity components by a constant factor, and reports the move to an
 * optional listener. The velocities and the factor must be set before updates begin, and
 * onComplete fires on the update that ends the fling.
 */
package com.bramerel.lib.interfaces;

public class FlingAnimation implements Animation {

   private float velocityX;
   private float velocityY;
   private float factor = 0.95f;
   private float threshold = 10.0f;
   private FlingAnimationListener listener;

   @Override
   public boolean update(GestureImageView view, long deltaTimeMs) {
      // Example: 16 ms at velocityX 500 gives a move of 8, after which the velocity decays to 475.
      float deltaTime          = (float)deltaTimeMs/1000f;
      float x                  = velocityX * deltaTime;
      float y                  = velocityY * deltaTime;
      velocityX                *= factor;
      velocityY                *= factor;
      // The fling stops as soon as either axis falls to 10 or below, so a purely horizontal fling
      // with velocityY 0 ends after one update.
      boolean mightUpdateAgain = Math.abs(velocityX) > threshold && Math.abs(velocityY) > threshold;
      if(listener != null) {
         listener.onMove(x, y);
         if(!mightUpdateAgain) {
            listener.onComplete();
         }
      }
      return mightUpdateAgain;
   }

   public void setVelocityX(float velocityX) {
      this.velocityX = velocityX;
   }

   public void setVelocityY(float velocityY) {
      this.velocityY = velocityY;
   }

   public void setFactor(float factor) {
      this.factor = factor;
   }

   public void setListener(FlingAnimationListener listener) {
      this.listener = listener;
   }
}

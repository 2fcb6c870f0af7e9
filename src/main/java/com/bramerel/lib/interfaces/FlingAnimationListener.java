/*
 * Receives each fling displacement step through onMove, then one onComplete.
 */
package com.bramerel.lib.interfaces;

public interface FlingAnimationListener {

   public void onMove(float x, float y);

   public void onComplete();

}

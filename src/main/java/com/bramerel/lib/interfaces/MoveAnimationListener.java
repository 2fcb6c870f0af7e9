/*
 * Single callback reporting one move step as x and y values.
 */
package com.bramerel.lib.interfaces;

public  interface MoveAnimationListener {
    public void onMove(float x, float y);
}

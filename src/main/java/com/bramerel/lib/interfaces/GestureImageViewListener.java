/*
 * Callbacks for position, scale and touch changes of a gesture-driven image view.
 */
package com.bramerel.lib.interfaces;

public interface GestureImageViewListener {
    public void onPosition(float x, float y);
    public void onScale(float scaleFactor);
    public void onTouch(float x, float y);
}

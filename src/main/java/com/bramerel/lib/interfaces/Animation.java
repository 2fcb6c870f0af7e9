/*
 * Contract for a time-stepped animation on a GestureImageView, advanced by elapsed milliseconds.
 */
package com.bramerel.lib.interfaces;

public interface Animation {
   public boolean update(GestureImageView view, long deltaTime);
}

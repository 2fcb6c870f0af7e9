/*
 * Reports zoom steps toward a target scale around a focus point, then completion.
 */
package com.bramerel.lib.interfaces;

public interface ZoomAnimationListener {
    public void onZoom(float targetScale, float focusX, float focusY);
    public void onComplete();
}

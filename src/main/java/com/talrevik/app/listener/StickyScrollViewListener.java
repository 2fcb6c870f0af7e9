/*
 * Callback contract through which a scroll view hands its touch interception, dispatch and
 * scroll-change events to an outside handler.
 */
package com.talrevik.app.listener;

import android.view.MotionEvent;
import android.view.View;

public interface StickyScrollViewListener{
	boolean onInterceptTouchEvent(MotionEvent ev, boolean isDisallowIntercept);
	void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy);
	boolean dispatchTouchEvent(MotionEvent ev, boolean isHandled);
}

package com.dratevik.close.widget;

/**
 * Extends the touch checks with scroll, start-scroll and touch-down events.
 */
public interface SwipeFinishAction extends SwipeFinishTouchCheckAction{
	/**
	 * event of scroll
	 */
    void onScroll();


    /**
     * event of the hscroller open start scrollering
     * @param dx
     * @param dy
     * @param aniTime
     */
    void startScroll(int dx, int dy, boolean aniTime);

    /**
     * event of touch down when allow switch hscroller is true
     */
    void onTouchDown();
}

package com.dratevik.close.widget;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * inChild compares global screen coordinates, so both arguments must share that coordinate space.
 */
public interface SwipeFinishTouchCheckAction{
	/**
	 * check the hScrollLayout scrolled to the proper finish position
	 * @return
	 */
	 boolean onScrollToClose();

    /**
     * 判断当前触摸的点是否在view内
     * @param globalRect 作为参考的全局坐标内容
     * @param globalTouchPoint 触摸屏幕的点
     * @return 判断点是否在view中
     */
    boolean inChild(Rect globalRect, Point globalTouchPoint);
}

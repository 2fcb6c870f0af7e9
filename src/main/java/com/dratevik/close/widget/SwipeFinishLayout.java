package com.dratevik.close.widget;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Wraps the content of an activity; a drag to the right slides the content away and finishes the
 * activity once it has left the screen. A shorter drag springs back.
 */
public class SwipeFinishLayout extends FrameLayout implements SwipeFinishAction {
    private static final int ANI_TIME = 300;

    private Activity activity;
    private Scroller scroller;
    private int touchSlop;
    private boolean enableGesture = true;
    private boolean dragging;
    /** The touch went down on a child that can still scroll to the left itself. */
    private boolean downInScrollChild;
    private float downX, downY, lastX;

    public SwipeFinishLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        scroller = new Scroller(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * Moves the decor view's content into this layout. Call it after setContentView.
     */
    public void attachToActivity() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    // Only rightward offsets: the content never moves past its own left edge.
                    int x = getScrollX() - (int) (ev.getRawX() - lastX);
                    lastX = ev.getRawX();
                    scrollTo(Math.min(0, x), 0);
                    onScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past a third of the width the content slides out, else it slides back.
                    if (-getScrollX() > getWidth() / 3) {
                        startScroll(-getWidth() - getScrollX(), 0, true);
                    } else {
                        startScroll(-getScrollX(), 0, true);
                    }
                }
                break;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        downX = lastX = ev.getRawX();
        downY = ev.getRawY();
        dragging = false;
        downInScrollChild = inScrollChild(this, new Point((int) downX, (int) downY));
        onTouchDown();
    }

    /**
     * A drag starts on a mainly horizontal move to the right beyond the touch slop.
     */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        if (!downInScrollChild && dx > touchSlop && dx > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getRawX();
        }
        return dragging;
    }

    private boolean inScrollChild(View view, Point touch) {
        if (view != this && view.getVisibility() == VISIBLE && view.canScrollHorizontally(-1)) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            if (inChild(new Rect(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight()), touch)) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (inScrollChild(group.getChildAt(i), touch)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            onScroll();
            postInvalidate();
        }
    }

    @Override
    public boolean onScrollToClose() {
        return getWidth() > 0 && getScrollX() <= -getWidth();
    }

    @Override
    public boolean inChild(Rect globalRect, Point globalTouchPoint) {
        return globalRect.contains(globalTouchPoint.x, globalTouchPoint.y);
    }

    @Override
    public void onScroll() {
        if (onScrollToClose() && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void startScroll(int dx, int dy, boolean aniTime) {
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy, aniTime ? ANI_TIME : 0);
        invalidate();
    }

    @Override
    public void onTouchDown() {
        // A new touch stops a slide that is still running.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }
}

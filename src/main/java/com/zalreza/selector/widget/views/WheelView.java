/*
 * Keeps currentItem and a pixel offset, and rebuilds its children as one row per index from
 * currentItem minus half to currentItem plus half, where half is visibleItems / 2 + 1, with empty
 * rows past either end. Drags feed doScroll directly; flings and the final snap feed it through
 * the Scroller via the tick runnable, and doScroll turns offset into item changes that go through
 * setCurrentItem. Changing listeners hear each item change; scrolling listeners hear one start
 * when movement begins and one finish after the snap completes.
 */
package com.zalreza.selector.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.zalreza.selector.widget.adapters.WheelViewAdapter;
import com.zalreza.selector.widget.listeners.OnWheelChangedListener;
import com.zalreza.selector.widget.listeners.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: shows visibleItems rows of the adapter around the current item, which sits in
 * the middle between two lines. Drag or fling to turn it; it stops with an item in the middle.
 */
public class WheelView extends ViewGroup {
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    // how far the rows are dragged off their rest place (px, down > 0)
    private int offset;
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    // children of the last build, reused by the next one
    private final List<View> itemViews = new ArrayList<View>(), emptyViews = new ArrayList<View>();
    private final Scroller scroller;
    private final GestureDetector detector;
    private final Paint linePaint = new Paint();
    private boolean scrolling, justifying;
    private int lastScrollY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 40 dp per row; at density 3 that is 120 px, the figure used in the examples below.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // The fling starts at y 0, so lastScrollY must start at 0 for tick to pass the
                // right deltas.
                lastScrollY = 0;
                // Bounds this wide leave it to the list ends, not the scroller, to stop the fling.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                postOnAnimation(tick);
                return true;
            }
        });
        linePaint.setColor(0xFFBDBDBD);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            // Clamps an index left from a previous adapter; an empty adapter gives min(-1, x) =
            // -1, then max(0, -1) = 0.
            currentItem = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, currentItem));
        }
        // Views from the old adapter must not be handed to the new one as convertView.
        itemViews.clear();
        emptyViews.clear();
        offset = 0;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (kept in range) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        offset = 0;
        // The same index still rebuilds so the zeroed offset takes effect, without calling
        // listeners.
        if (index == currentItem) {
            rebuild();
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Iterating a copy lets a listener add listeners during the callback.
        for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            l.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Puts the rows for currentItem and its neighbours in as children. */
    private void rebuild() {
        List<View> oldItems = new ArrayList<View>(itemViews), oldEmpties = new ArrayList<View>(emptyViews);
        itemViews.clear();
        emptyViews.clear();
        removeAllViewsInLayout();
        if (viewAdapter != null) {
            // One row beyond the visible ones on each side fills the gap while dragging;
            // visibleItems 5 gives half 3 and 7 children.
            int half = visibleItems / 2 + 1;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                View v;
                if (i >= 0 && i < viewAdapter.getItemsCount()) {
                    // Old views are handed back in their previous order as convertView.
                    v = viewAdapter.getItem(i, oldItems.isEmpty() ? null : oldItems.remove(0), this);
                    itemViews.add(v);
                } else {
                    v = viewAdapter.getEmptyItem(oldEmpties.isEmpty() ? null : oldEmpties.remove(0), this);
                    emptyViews.add(v);
                }
                // Adding in layout skips a layout request per child; a single request follows
                // after the loop.
                addViewInLayout(v, -1, generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            width = Math.max(width, c.getMeasuredWidth());
        }
        // Asks for visibleItems rows of height, e.g. 5 × 120 = 600 px, and the widest row's
        // natural width.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // child k shows item currentItem - half + k; the current one is centred
        int top = (getHeight() - itemHeight) / 2 - (visibleItems / 2 + 1) * itemHeight + offset;
        for (int i = 0; i < getChildCount(); i++, top += itemHeight) {
            View c = getChildAt(i);
            // Measured again at the final width so each row spans the whole wheel.
            c.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            c.layout(0, top, getWidth(), top + itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children so they stay on top of the rows.
        super.dispatchDraw(canvas);
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch stops any fling or snap in progress and clears the snap flag so the next
            // release snaps again.
            scroller.forceFinished(true);
            removeCallbacks(tick);
            justifying = false;
            // Keeps a parent scroll view from taking over a vertical drag.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        // After a fling the detector reports the up event as handled, so the snap is left to tick
        // when the fling ends.
        if (!detector.onTouchEvent(event) && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            stopScrolling();
        }
        return true;
    }

    private void startScrolling() {
        if (scrolling) return;
        scrolling = true;
        for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            l.onScrollingStarted(this);
        }
    }

    /** Moves the rows by dy; every half row passing the middle changes the current item. */
    private void doScroll(int dy) {
        int count = viewAdapter.getItemsCount();
        offset += dy;
        // With itemHeight 120 at item 5, a 70 px drag down gives round(0.58) = 1, so pos 4, and
        // offset becomes 70 - 120 = -50.
        int pos = currentItem - Math.round((float) offset / itemHeight);
        pos = Math.max(0, Math.min(count - 1, pos));
        offset -= (currentItem - pos) * itemHeight;
        // no rows beyond either end
        if (pos <= 0 && offset > 0 || pos >= count - 1 && offset < 0) {
            offset = 0;
            // Ending the scroller here lets tick call stopScrolling right after this step.
            scroller.forceFinished(true);
        }
        if (pos != currentItem && count > 0) {
            // setCurrentItem zeroes offset, so the remainder is saved and put back after it.
            int keep = offset;
            setCurrentItem(pos);
            offset = keep;
        }
        requestLayout();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset must run first for getCurrY to give this frame's position.
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                stopScrolling();
            } else {
                postOnAnimation(this);
            }
        }
    };

    /** Brings the nearest item to the middle, then tells the scrolling listeners. */
    private void stopScrolling() {
        // Snaps by scrolling -offset over 200 ms, e.g. offset -50 moves the rows 50 px down;
        // justifying stops the snap's own end from starting another.
        if (offset != 0 && !justifying) {
            justifying = true;
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -offset, 200);
            postOnAnimation(tick);
            return;
        }
        justifying = false;
        // A touch that never moved sent no start, so no finish is sent either.
        if (!scrolling) return;
        scrolling = false;
        for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            l.onScrollingFinished(this);
        }
    }
}

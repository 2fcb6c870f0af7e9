/*
 * Keeps the filled dot's index in currentPage, which is set both by setCurrentItem and by the
 * pager's onPageSelected, and redraws on each change. The dot count is read from the pager's
 * adapter at every measure and draw, so notifyDataSetChanged only has to ask for a new layout and
 * drawing. setViewPager must come before setCurrentItem, which throws otherwise. Only a pager that
 * already has an adapter is accepted.
 */
package com.talrevik.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled. It listens to
 * the pager and hands the page events on to the listener set with setOnPageChangeListener.
 */
public class CircleIndicator extends View implements PageIndicator {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The radius is 4dp and the gap between neighbouring dot edges is 10dp, both converted to
        // pixels once here.
        radius = 4 * density;
        gap = 10 * density;
        fillPaint.setColor(Color.WHITE);
        emptyPaint.setColor(Color.argb(0x80, 0x80, 0x80, 0x80));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager returns early, so this view is not registered twice as its
        // listener.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling is only passed on; the filled dot jumps on selection and does not slide with
        // the drag.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width fits every dot and gap plus padding, with 1 pixel added against the cast's
        // truncation; e.g. 3 pages at density 2 (radius 8, gap 20) give 48 + 40 + 1 = 89 before
        // padding. resolveSize lets the parent's limits win.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // Stops early when unbound or empty, since count - 1 would otherwise take a gap away from
        // the row width.
        if (count == 0) {
            return;
        }
        // Dots are centred in the view.
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        // x is the first dot's centre; e.g. a 200 px wide view with 3 dots (row 88, no padding)
        // puts the centres at 64, 100 and 136.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? fillPaint : emptyPaint);
            x += 2 * radius + gap;
        }
    }
}

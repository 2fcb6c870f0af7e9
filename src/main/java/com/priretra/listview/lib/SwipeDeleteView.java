package com.priretra.listview.lib;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talrevik.app.R;

/**
 * A list row that slides left to show its menu (here the delete area, id holder). The list it
 * sits in (SwipeListView, SwipeExpandableListView) hands it the touch events.
 */
public class SwipeDeleteView extends LinearLayout {
    private final FrameLayout content;
    private final int touchSlop;
    private OnToucherListener mListener;
    private ObjectAnimator anim;
    private float downX, downY;
    private int startScrollX;
    // 0: undecided, 1: swiping, -1: no swipe in this touch
    private int mode = -1;

    public SwipeDeleteView(Context context) {
        this(context, R.layout.swipe_delete_view);
    }

    SwipeDeleteView(Context context, int layoutId) {
        super(context);
        setOrientation(HORIZONTAL);
        inflate(context, layoutId, this);
        content = (FrameLayout) findViewById(R.id.swipe_content);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContentView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    public void setOnToucherListener(OnToucherListener listener) {
        mListener = listener;
    }

    /** 收起菜单 */
    public void shrink() {
        if (anim != null) anim.cancel();
        scrollTo(0, 0);
    }

    private int menuWidth() {
        return getChildAt(1).getWidth();
    }

    private void smoothScrollTo(int x) {
        if (anim != null) anim.cancel();
        anim = ObjectAnimator.ofInt(this, "scrollX", x).setDuration(200);
        anim.start();
    }

    /**
     * Fed the list's touch events (only deltas are used); true while this row is being swiped.
     */
    boolean onSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startScrollX = getScrollX();
                mode = mListener == null || mListener.isTouchEnable() ? 0 : -1;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (mode == 0 && Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                    mode = Math.abs(dx) > Math.abs(dy) ? 1 : -1;
                }
                if (mode == 1) scrollTo(Math.max(0, Math.min(menuWidth(), startScrollX - (int) dx)), 0);
                return mode == 1;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode != 1) return false;
                mode = -1;
                // open when more than half shown
                smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                return true;
        }
        return false;
    }

    /**
     * The row of list under the touch, or null; closes the previously touched row when another is
     * touched.
     */
    static SwipeDeleteView pick(ViewGroup list, MotionEvent ev, SwipeDeleteView last) {
        SwipeDeleteView row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            if (c instanceof SwipeDeleteView && ev.getY() >= c.getTop() && ev.getY() < c.getBottom()) {
                row = (SwipeDeleteView) c;
            }
        }
        if (last != null && last != row && last.getScrollX() != 0) last.smoothScrollTo(0);
        return row;
    }

    public interface OnToucherListener {
        /** false: this row can't be swiped now */
        boolean isTouchEnable();
    }
}

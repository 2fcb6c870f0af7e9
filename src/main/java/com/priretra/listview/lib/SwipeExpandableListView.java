/*
 * Sends every touch to the SwipeDeleteView under the finger before the list handles it, so a
 * horizontal swipe opens that row while the list gets a cancel instead of a scroll or click.
 */
package com.priretra.listview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose SwipeDeleteView child rows slide open by a horizontal swipe, while the
 * OnToucherListener allows it.
 */
public class SwipeExpandableListView extends ExpandableListView {
    /**
     * Chosen again on each down; picking another row closes the previous one if it is open.
     */
    private SwipeDeleteView touched;
    private OnToucherListener mListener;

    public SwipeExpandableListView(Context context) {
        super(context);
    }

    public SwipeExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnToucherListener(OnToucherListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = SwipeDeleteView.pick(this, ev, touched);
            // With touch disabled no row is tracked, so the gesture reaches the list unchanged.
            if (touched != null && mListener != null && !mListener.isTouchEnable()) touched = null;
        }
        int action = ev.getAction();
        // While the row swipes, the list and its children see ACTION_CANCEL.
        if (touched != null && touched.onSwipe(ev)) ev.setAction(MotionEvent.ACTION_CANCEL);
        boolean handled = super.dispatchTouchEvent(ev);
        // The event object belongs to the caller, so its original action is restored.
        ev.setAction(action);
        return handled;
    }

    public interface OnToucherListener {
        /** false: no row of this list can be swiped now */
        boolean isTouchEnable();
    }
}

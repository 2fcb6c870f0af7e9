package com.priretra.listview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView whose SwipeDeleteView/SwipeEditView rows slide open by a horizontal swipe.
 */
public class SwipeListView extends ListView {
    private SwipeDeleteView touched;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) touched = SwipeDeleteView.pick(this, ev, touched);
        int action = ev.getAction();
        // while a row swipes, the list and its children see a cancel
        if (touched != null && touched.onSwipe(ev)) ev.setAction(MotionEvent.ACTION_CANCEL);
        boolean handled = super.dispatchTouchEvent(ev);
        ev.setAction(action);
        return handled;
    }
}

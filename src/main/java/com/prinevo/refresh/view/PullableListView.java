/*
 * Answers PullToRefreshLayout's direction checks from the visible rows: pulling down needs the
 * first row at the top, pulling up needs the last row fully shown.
 */
package com.prinevo.refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView for PullToRefreshLayout: pulls down at its top, up at its end; an empty list both ways.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // An empty list lets both pulls through.
        if (getCount() == 0) return true;
        View first = getChildAt(0);
        // No laid-out child yet counts as being at the top.
        return getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) return true;
        View last = getChildAt(getChildCount() - 1);
        // E.g. 10 items: the last visible position must be 9 and its bottom within the height; a
        // partly shown last row blocks the pull.
        return last != null && getLastVisiblePosition() == getCount() - 1 && last.getBottom() <= getHeight();
    }
}

package com.animation.item.swinginadapters.prepared;

import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * List items swing in from the bottom: the served ListViewAnimations adapter, with setListView.
 */
public class SwingBottomInAnimationAdapter extends com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter {

    public SwingBottomInAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    public void setListView(ListView listView) {
        setAbsListView(listView);
    }
}

package com.priretra.listview.lib;

import android.content.Context;

import com.talrevik.app.R;

/**
 * A swipe row whose menu holds edit and delete (ids edit, delete).
 */
public class SwipeEditView extends SwipeDeleteView {

    public SwipeEditView(Context context) {
        super(context, R.layout.swipe_edit_view);
    }
}

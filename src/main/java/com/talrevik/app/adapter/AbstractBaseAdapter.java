package com.talrevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.talrevik.app.activities.baseActivities.LBaseAty;

import com.talrevik.app.holder.BaseViewHolder;

import java.util.List;

/**
 * The holder-based list adapter of LBaseAdapter, for rows that also open other screens.
 */
public abstract class AbstractBaseAdapter<T, VH extends BaseViewHolder> extends LBaseAdapter<T, VH> {

    public AbstractBaseAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    /** The shake played on a row's field left empty. */
    public Animation getAnim() {
        return LBaseAty.shake();
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }
}

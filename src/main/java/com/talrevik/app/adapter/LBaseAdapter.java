/*
 * Recycles row views for a list. getView creates a holder only when the list passes no view to
 * reuse, keeps it in the view's tag and reads it back from the tag on reuse. On every getView,
 * both binding hooks run in order on the same holder. A reused row therefore keeps whatever the
 * previous item left on it, unless the hooks reset it.
 */
package com.talrevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talrevik.app.holder.BaseViewHolder;

import java.util.List;

/**
 * List adapter over a list the caller keeps: a row view is made once through onCreateViewHolder,
 * its holder rides on the view's tag, and each bind calls onBindingDataBefore then onBindingData.
 * The caller changes the list and calls notifyDataSetChanged.
 */
public abstract class LBaseAdapter<T, VH extends BaseViewHolder> extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so the caller's changes show up after notifyDataSetChanged.
     */
    private List<T> objects;

    public LBaseAdapter(Context context, List<T> objects) {
        this.context = context;
        this.objects = objects;
    }

    public Context getContext() {
        return context;
    }

    public View inflatView(int layoutId) {
        // With a null parent, the row root's layout parameters are not applied against the list.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem is only reached for positions below this count.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH viewHolder;
        if (convertView == null) {
            viewHolder = onCreateViewHolder(parent, getItemViewType(position));
            // The holder must carry the row view it was built on. That view becomes the row and
            // holds the holder in its tag.
            convertView = viewHolder.convertView;
            convertView.setTag(viewHolder);
        } else {
            // Only views made in the branch above reach this point, so the tag is always this
            // adapter's holder type.
            viewHolder = (VH) convertView.getTag();
        }
        T item = getItem(position);
        onBindingDataBefore(convertView, viewHolder, position, item);
        onBindingData(convertView, viewHolder, position, item);
        return convertView;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindingDataBefore(View convertView, VH viewHolder, int position, T t);

    public abstract void onBindingData(View convertView, VH viewHolder, int position, T t);
}

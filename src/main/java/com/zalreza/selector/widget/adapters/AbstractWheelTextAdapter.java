/*
 * Supplies centred single-line TextViews for a wheel: getEmptyItem makes or reuses one and blanks
 * it, and getItem fills it with getItemText and sizes it by whether the index equals currentItem.
 * Every TextView it creates is remembered, so setTextviewSize can later resize them all by
 * comparing their text. Data-set observers are kept in a DataSetObservable.
 */
package com.zalreza.selector.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter showing each item as one line of text: the item at currentItem in maxsize, the
 * others in minsize (sp).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    protected int currentItem;
    protected int maxsize;
    protected int minsize;
    private final ArrayList<TextView> textViews = new ArrayList<TextView>();
    private final DataSetObservable observable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context, int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /** Text of the item at index */
    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView tv = (TextView) getEmptyItem(convertView, parent);
        tv.setText(getItemText(index));
        // setTextSize takes sp, so maxsize 18 and minsize 14 give 18 sp for the current item and
        // 14 sp elsewhere.
        tv.setTextSize(index == currentItem ? maxsize : minsize);
        return tv;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextColor(0xFF333333);
            // Only views created here are tracked; a convertView made elsewhere is reused but
            // never resized by setTextviewSize.
            textViews.add(tv);
        }
        tv.setText("");
        return tv;
    }

    /** Shows the items whose text is currentText in maxsize and the others in minsize. */
    public void setTextviewSize(String currentText) {
        for (TextView tv : textViews) {
            // Matching is by text, so every row with equal text, duplicates included, is enlarged.
            tv.setTextSize(tv.getText().toString().equals(currentText) ? maxsize : minsize);
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}

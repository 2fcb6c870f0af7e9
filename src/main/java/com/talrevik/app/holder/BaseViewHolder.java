/*
 * Keeps a row's root view and a position that callers set, and at construction lets both
 * ButterKnife and xUtils fill the annotated subclass fields from that view.
 */
package com.talrevik.app.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.lidroid.xutils.ViewUtils;

public class BaseViewHolder {
    public View convertView;
    public int currentPos;

    public int getPosition(){
        return currentPos;
    }

    public BaseViewHolder(View convertView){
        this.convertView = convertView;
        ButterKnife.bind(this, convertView);
        ViewUtils.inject(this, convertView);
    }
}

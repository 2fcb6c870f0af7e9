/*
 * Holds the views of one type tile: a RelativeLayout container, background and logo images, and
 * the name text. TypeViewHolder$$ViewBinder assigns the public fields from the ids in their
 * BindView annotations.
 */
package com.talrevik.app.holder.searchViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class TypeViewHolder extends BaseViewHolder {
    @BindView(R.id.rl_type)
    public RelativeLayout rl_type;
    @BindView(R.id.iv_type_bg)
    public ImageView iv_type_bg;
    @BindView(R.id.iv_type_logo)
    public ImageView iv_type_logo;
    @BindView(R.id.tv_type_name)
    public TextView tv_type_name;

    public TypeViewHolder(View convertView) {
        super(convertView);
    }
}

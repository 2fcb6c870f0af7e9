/*
 * Holds the nine views of one ordered-project row, so code that fills the row can use fields
 * instead of repeated id lookups. Each @BindView names the layout id that
 * OrderProjectsViewHolder$$ViewBinder looks up for that field. The constructor only hands the row
 * view to BaseViewHolder.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.views.RectImageView;

public class OrderProjectsViewHolder extends BaseViewHolder {
    @BindView(R.id.riv_pobj_logo)
    public RectImageView riv_pobj_logo;
    @BindView(R.id.tv_pobj_tags)
    public TextView tv_pobj_tags;
    @BindView(R.id.tv_pobj_support_tag)
    public TextView tv_pobj_support_tag;
    @BindView(R.id.tv_continue_support)
    public TextView tv_continue_support;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;
    @BindView(R.id.tv_pobj_name)
    public TextView tv_pobj_name;
    @BindView(R.id.tv_pobj_status)
    public TextView tv_pobj_status;
    @BindView(R.id.tv_pobj_support_price)
    public TextView tv_pobj_support_price;
    @BindView(R.id.view_btm_line)
    public View view_btm_line;

    public OrderProjectsViewHolder(View convertView) {

        super(convertView);
    }
}

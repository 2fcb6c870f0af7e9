/*
 * Row holder with three text views for a detail entry's name, time and price. The fields are named
 * tv_order_* but are bound to the tv_detail_* ids.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class CaptialDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_detail_name)
    public TextView tv_order_name;
    @BindView(R.id.tv_detail_time)
    public TextView tv_order_time;
    @BindView(R.id.tv_detail_price)
    public TextView tv_order_price;

    public CaptialDetailViewHolder(View convertView) {
        super(convertView);
    }
}

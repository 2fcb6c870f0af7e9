/*
 * Row holder for an order row with five required text views and four optional status labels. The
 * labels carry @Nullable and are bound as optional, so each may be null when the layout lacks it.
 * The other five must exist or construction fails. The fields have no initializers, so the bound
 * values persist.
 */
package com.talrevik.app.holder.personalViewholder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class CrowdFundingOrderDetailHolder extends BaseViewHolder {
    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;
    @BindView(R.id.tv_receiver_name)
    public TextView tv_receiver_name;
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    public TextView tv_order_time;
    @Nullable
    @BindView(R.id.tv_already_pay)
    public TextView tv_already_pay;
    @Nullable
    @BindView(R.id.tv_shipped)
    public TextView tv_shipped;
    @Nullable
    @BindView(R.id.tv_received_goods)
    public TextView tv_received_goods;
    @Nullable
    @BindView(R.id.tv_returned)
    public TextView tv_returned;
    @BindView(R.id.tv_order_manage)
    public TextView tv_order_manage;


    public CrowdFundingOrderDetailHolder(View convertView) {
        super(convertView);
    }
}

/*
 * Binds RechargeRecordModel entries to item_record rows: the price, the record's type as title,
 * date and time on one line, and a payment state text from getPayState. The last row hides its
 * divider.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.RecordViewHolder;
import com.talrevik.app.model.RechargeRecordModel;

import java.util.LinkedList;

/**
 * 模块名字：充值记录适配器
 */
public class RechargeRecordAdapter extends AbstractBaseAdapter<RechargeRecordModel, RecordViewHolder> {
    private Context context;
    private LinkedList<RechargeRecordModel> recordModels;

    /**
     * The list is kept here to compare each position with its current size.
     */
    public RechargeRecordAdapter(Context context, LinkedList<RechargeRecordModel> recordModels) {
        super(context, recordModels);
        this.context = context;
        this.recordModels = recordModels;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(inflatView(R.layout.item_record));
    }

    @Override
    public void onBindingData(View convertView, RecordViewHolder viewHolder, int position, RechargeRecordModel rechargeRecordModel) {
        viewHolder.tv_price.setText(rechargeRecordModel.order_price);
        viewHolder.tv_title.setText(rechargeRecordModel.type);
        // order_date and order_time are shown on one line, separated by a single space.
        viewHolder.tv_time.setText(rechargeRecordModel.order_date + " " + rechargeRecordModel.order_time);
        viewHolder.tv_state.setText(rechargeRecordModel.getPayState(rechargeRecordModel.pay_state));
        // Hidden for the last row and shown for the rest, because holders are reused.
        if (position == recordModels.size() - 1) {
            viewHolder.v_line.setVisibility(View.GONE);
        } else {
            viewHolder.v_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing is prepared before binding.
     */
    @Override
    public void onBindingDataBefore(View convertView, RecordViewHolder viewHolder, int position, RechargeRecordModel rechargeRecordModel) {

    }
}

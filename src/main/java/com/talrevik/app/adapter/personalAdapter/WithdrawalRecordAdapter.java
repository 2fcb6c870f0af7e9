/*
 * Binds WithdrawalRecordModel entries to item_record rows: the price, a fixed title, date and time
 * on one line, and a review state text from getAuth. The last row hides its divider.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.RecordViewHolder;
import com.talrevik.app.model.WithdrawalRecordModel;

import java.util.LinkedList;

/**
 * 模块名字：提现资金记录适配器
 */
public class WithdrawalRecordAdapter extends AbstractBaseAdapter<WithdrawalRecordModel, RecordViewHolder> {
    private Context context;
    private LinkedList<WithdrawalRecordModel> recordModels;

    /**
     * The list is kept here to compare each position with its current size.
     */
    public WithdrawalRecordAdapter(Context context, LinkedList<WithdrawalRecordModel> recordModels) {
        super(context, recordModels);
        this.context = context;
        this.recordModels = recordModels;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(inflatView(R.layout.item_record));
    }

    @Override
    public void onBindingData(View convertView, RecordViewHolder viewHolder, int position, WithdrawalRecordModel withdrawalRecordModel) {
        viewHolder.tv_price.setText(withdrawalRecordModel.order_price);
        // Every withdrawal row has the same fixed title; only price, time and state vary.
        viewHolder.tv_title.setText("申请提现");
        viewHolder.tv_time.setText(withdrawalRecordModel.order_date + " " + withdrawalRecordModel.order_time);
        // The state text comes from getAuth applied to is_auth.
        viewHolder.tv_state.setText(withdrawalRecordModel.getAuth(withdrawalRecordModel.is_auth));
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
    public void onBindingDataBefore(View convertView, RecordViewHolder viewHolder, int position, WithdrawalRecordModel withdrawalRecordModel) {

    }
}

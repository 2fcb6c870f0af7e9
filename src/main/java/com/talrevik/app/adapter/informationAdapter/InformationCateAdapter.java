/*
 * The models' is_select strings drive the check boxes. Each bind sets the box from the model, and
 * each tap writes the box's new state back to the model. Because of this, ticks survive row
 * recycling and the model list can be read as the selection. The listener is told after the model
 * has changed.
 */
package com.talrevik.app.adapter.informationAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.informationViewHolder.InformationCateViewHolder;
import com.talrevik.app.model.InfoCateModel;

import java.util.LinkedList;

/**
 * 资讯分类选择适配器: one check box per category. A tap flips the category's is_select between
 * "1" and "0" and tells the listener.
 */
public class InformationCateAdapter extends LBaseAdapter<InfoCateModel, InformationCateViewHolder> {
    /**
     * Optional. With none set, taps still update the models.
     */
    private CateSelectedListener cateSelectedListener;

    public interface CateSelectedListener {
        /**
         * Called after a category was ticked or unticked.
         */
        void selector();
    }

    public void setCateSelectedListener(CateSelectedListener cateSelectedListener) {
        this.cateSelectedListener = cateSelectedListener;
    }

    public InformationCateAdapter(Context context, LinkedList<InfoCateModel> cateList) {
        super(context, cateList);
    }

    @Override
    public InformationCateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationCateViewHolder(inflatView(R.layout.item_information_cate));
    }

    @Override
    public void onBindingDataBefore(View convertView, InformationCateViewHolder viewHolder, int position, InfoCateModel infoCateModel) {
    }

    @Override
    public void onBindingData(View convertView, final InformationCateViewHolder viewHolder, int position, final InfoCateModel infoCateModel) {
        viewHolder.cb_single_cate.setText(infoCateModel.cate_name);
        // The state is set from the model on every bind, so a recycled row does not keep the
        // previous category's tick.
        viewHolder.cb_single_cate.setChecked(infoCateModel.isSelected(infoCateModel.is_select));
        // A fresh listener replaces the old one on each bind, so a tap updates this row's current
        // model.
        viewHolder.cb_single_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A check box toggles before its click listener runs, so isChecked here is already
                // the new state.
                infoCateModel.is_select = viewHolder.cb_single_cate.isChecked() ? "1" : "0";
                if (cateSelectedListener != null) {
                    cateSelectedListener.selector();
                }
            }
        });
    }
}

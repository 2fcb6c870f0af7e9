/*
 * Lists capital movements, one row per CapitalDetailModel, each inflated from item_invest_detail
 * and showing the entry's name, time and price.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.CaptialDetailViewHolder;
import com.talrevik.app.model.CapitalDetailModel;

import java.util.List;

/**
 * 资金明细的适配器
 *
 */
public class CapitalDetailAdapter  extends AbstractBaseAdapter<CapitalDetailModel, CaptialDetailViewHolder> {

	/**
	 * The list goes straight to the superclass, which holds it; this class keeps no fields of its
	 * own.
	 */
	public CapitalDetailAdapter(Context context, List<CapitalDetailModel> orderModels) {
		super(context, orderModels);
	}

	@Override
	public CaptialDetailViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return new CaptialDetailViewHolder(inflatView(R.layout.item_invest_detail));
	}

	@Override
	public void onBindingData(View convertView, CaptialDetailViewHolder viewHolder,
			int position, CapitalDetailModel orderModel) {

		viewHolder.tv_order_name.setText(orderModel.detail_name);
		viewHolder.tv_order_time.setText(orderModel.detail_time);
		// The price gets a yuan sign and a space in front, so "12.50" shows as "¥ 12.50"; string
		// concatenation turns a null detail_price into "¥ null".
		viewHolder.tv_order_price.setText("¥ " + orderModel.detail_price);

	}

	@Override
	public void onBindingDataBefore(View convertView, CaptialDetailViewHolder viewHolder,
			int position, CapitalDetailModel capitalDetailModel) {
	}

}

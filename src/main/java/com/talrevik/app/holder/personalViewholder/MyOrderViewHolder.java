/*
 * Holds one month's group of orders: a date label, that month's total and an embedded project
 * list. The constructor attaches an OrderPobjAdapter built over the holder's own
 * orderProjectModels list, so callers change the rows through that list.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.adapter.personalAdapter.OrderPobjAdapter;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.model.OrderProjectModel;
import com.talrevik.app.views.CustomListView;

import java.util.LinkedList;

public class MyOrderViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_month)
    public TextView tv_month;// 日期

    @BindView(R.id.tv_price)
    public TextView tv_price;// 当前月份总金额

    @BindView(R.id.clv_projects)
    public CustomListView clv_projects;// 项目列表
    
    /**
     * Created with the holder and handed to the adapter, so it should be changed in place rather
     * than replaced; a new list assigned to this field would not reach the adapter that already
     * holds the old one.
     */
    public LinkedList<OrderProjectModel> orderProjectModels = new LinkedList<OrderProjectModel>();
    
    public OrderPobjAdapter opAdaprter;

    public MyOrderViewHolder(View convertView) {
        super(convertView);
        
        // Calls getAdapter on clv_projects, so that view must already be non-null once super
        // returns. An adapter is built only when the list has none, so an adapter that is already
        // attached is left in place.
        if(opAdaprter==null && clv_projects.getAdapter()==null){
        	opAdaprter = new OrderPobjAdapter(convertView.getContext(), orderProjectModels);
        	clv_projects.setAdapter(opAdaprter);
        }
    }
}

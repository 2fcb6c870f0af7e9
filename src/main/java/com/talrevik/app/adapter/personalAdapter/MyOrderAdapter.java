/*
 * Lists orders grouped by date, each row holding a nested list of the projects in that group. A
 * bind copies the group's order_projects into the holder's own list and notifies the holder's
 * opAdaprter, so the inner list redraws for whichever group the recycled row now shows. Tapping a
 * project opens NormalPraiseOrderDetailAty with that project in a Bundle under "order_project".
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talrevik.app.R;
import com.talrevik.app.activities.userCenterActivities.NormalPraiseOrderDetailAty;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.MyOrderViewHolder;
import com.talrevik.app.model.MyOrderModel;
import com.talrevik.app.model.OrderProjectModel;

import java.util.LinkedList;

/**
 * 我的订单的适配器
 *
 */
public class MyOrderAdapter extends AbstractBaseAdapter<MyOrderModel<LinkedList<OrderProjectModel>>, MyOrderViewHolder> {

    public MyOrderAdapter(Context context, LinkedList<MyOrderModel<LinkedList<OrderProjectModel>>> myOrderModels) {
        super(context, myOrderModels);
    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new MyOrderViewHolder(inflatView(R.layout.item_my_order));
    }

    @Override
    public void onBindingData(View convertView, final MyOrderViewHolder viewHolder,
                              int position, MyOrderModel<LinkedList<OrderProjectModel>> myOrderModel) {
        // order_date serves as the heading of the group.
        viewHolder.tv_month.setText(myOrderModel.order_date);

        if (viewHolder.orderProjectModels != null)
            viewHolder.orderProjectModels.clear();

        // The holder's list is emptied and refilled in place rather than replaced, and then
        // opAdaprter is notified. A row that showed three projects and now binds a group of two
        // ends up showing only those two.
        viewHolder.orderProjectModels.addAll(myOrderModel.order_projects);
        viewHolder.opAdaprter.notifyDataSetChanged();

        viewHolder.clv_projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is within the nested list and indexes the holder's project list.
                // At tap time, that list holds the projects of the group last bound to this row.
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_project", viewHolder.orderProjectModels.get(position));
                gotoActivity(NormalPraiseOrderDetailAty.class, bundle);
            }
        });

    }

    @Override
    public void onBindingDataBefore(View convertView, MyOrderViewHolder viewHolder,
                                    int position, MyOrderModel<LinkedList<OrderProjectModel>> myOrderModel) {
    }
}

/*
 * Lists crowdfunding orders with their payment and delivery status, and opens a management screen
 * when a row's manage control is tapped. Each bind fills the order number, receiver, count and a
 * two-line date and time. It then picks one of two status layouts from need_addr: orders that need
 * an address show shipped and received states, and the others show a returned state. The model's
 * helper methods supply both the status texts and their color resource ids. The Activity is kept
 * so the management screen can be started for a result under
 * CrowdFundingOrderDetailAty.REQUEST_CODE.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.activities.userCenterActivities.CrowdFundingManageOrderAty;
import com.talrevik.app.activities.userCenterActivities.CrowdFundingOrderDetailAty;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.CrowdFundingOrderDetailHolder;
import com.talrevik.app.model.CrowdFundingOrderModel;

import java.util.List;

public class CrowdFundingOrderDetailAdapter extends AbstractBaseAdapter<CrowdFundingOrderModel, CrowdFundingOrderDetailHolder> {
    /**
     * Typed as Activity rather than Context because startActivityForResult exists only on
     * Activity.
     */
    private Activity context;

    public CrowdFundingOrderDetailAdapter(Activity context, List<CrowdFundingOrderModel> crowdFundingOrderModels) {
        super(context, crowdFundingOrderModels);
        this.context = context;
    }

    @Override
    public CrowdFundingOrderDetailHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new CrowdFundingOrderDetailHolder(inflatView(R.layout.item_crowdfunding_order_detail));
    }

    @Override
    public void onBindingData(View convertView, CrowdFundingOrderDetailHolder viewHolder,
                              final int position, final CrowdFundingOrderModel crowdFundingOrderModel) {
        viewHolder.tv_order_no.setText(crowdFundingOrderModel.order_no);
        viewHolder.tv_receiver_name.setText(crowdFundingOrderModel.receiver_name);
        viewHolder.tv_order_num.setText(crowdFundingOrderModel.number);
        viewHolder.tv_order_time.setText(crowdFundingOrderModel.order_date + "\n" + crowdFundingOrderModel.order_time);

        viewHolder.tv_already_pay.setText(crowdFundingOrderModel.getPayTxt(crowdFundingOrderModel.is_pay));

        // An order that needs an address has goods to ship, so its row shows shipped and received
        // labels. An order without one shows only the returned label.
        if (crowdFundingOrderModel.isNeesAddr(crowdFundingOrderModel.need_addr)) {
            setVisibleLogi(viewHolder, true);
            viewHolder.tv_shipped.setText(crowdFundingOrderModel.getSendTxt(crowdFundingOrderModel.is_send));
            viewHolder.tv_received_goods.setText(crowdFundingOrderModel.getReceiveTxt(crowdFundingOrderModel.is_receive));
        } else {
            setVisibleLogi(viewHolder, false);
            viewHolder.tv_returned.setText(crowdFundingOrderModel.getReturnedTxt(crowdFundingOrderModel.is_returned));
        }

        // getTxtColor maps a flag to a color resource id, which getColor resolves. Each status
        // label is colored from its own flag, the same one its text came from.
        viewHolder.tv_already_pay.setTextColor(context.getResources().getColor(crowdFundingOrderModel.getTxtColor(crowdFundingOrderModel.is_pay)));

        // The need_addr test is repeated so that colors go only to the labels made visible above.
        if (crowdFundingOrderModel.isNeesAddr(crowdFundingOrderModel.need_addr)) {
            viewHolder.tv_shipped.setTextColor(context.getResources().getColor(crowdFundingOrderModel.getTxtColor(crowdFundingOrderModel.is_send)));
            viewHolder.tv_received_goods.setTextColor(context.getResources().getColor(crowdFundingOrderModel.getTxtColor(crowdFundingOrderModel.is_receive)));
        } else {
            viewHolder.tv_returned.setTextColor(context.getResources().getColor(crowdFundingOrderModel.getTxtColor(crowdFundingOrderModel.is_returned)));
        }

        // A new listener replaces the one from the view's previous order on each bind, so a tap
        // always carries this row's position and model.
        viewHolder.tv_order_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CrowdFundingManageOrderAty.class);
                intent.putExtra("position", position);
                // The row position and the whole order model travel as extras. For putExtra to
                // accept the model, it must be Serializable or Parcelable.
                intent.putExtra("order", crowdFundingOrderModel);
                context.startActivityForResult(intent, CrowdFundingOrderDetailAty.REQUEST_CODE);
            }
        });
    }

    @Override
    public void onBindingDataBefore(View convertView, CrowdFundingOrderDetailHolder viewHolder,
                                    int position, CrowdFundingOrderModel crowdFundingOrderModel) {
    }

    /**
     * Shipped and received are shown together and returned gets the opposite visibility, so
     * exactly one status layout is visible. GONE also frees the space of the hidden labels.
     */
    private void setVisibleLogi(CrowdFundingOrderDetailHolder viewHolder, boolean isVisible) {
        viewHolder.tv_shipped.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        viewHolder.tv_received_goods.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        viewHolder.tv_returned.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }
}

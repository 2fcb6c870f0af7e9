/*
 * Lists delivery addresses as swipeable rows with edit and delete actions, built on a plain
 * BaseAdapter rather than the project's AbstractBaseAdapter. getView wraps each inflated
 * item_address layout in a SwipeEditView and keeps the ManageAddressViewHolder in its tag, reusing
 * both when the list recycles a row. Edit and delete taps pass the row position to an
 * AddressListener set through setAddressListener. The list given to the constructor drives
 * getCount, getItem and getView directly.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talrevik.app.R;
import com.talrevik.app.holder.projectViewHolder.ManageAddressViewHolder;
import com.talrevik.app.model.ManageAddressModel;
import com.priretra.listview.lib.SwipeEditView;

import java.util.LinkedList;

public class ManageReceiptAddressAdapter extends BaseAdapter {
    /**
     * Null until setAddressListener is called; while it is null, taps are ignored.
     */
    public AddressListener listener;
    private Context context;
    private LinkedList<ManageAddressModel> manageAddressModels;

    public ManageReceiptAddressAdapter(Context context, LinkedList<ManageAddressModel> manageAddressModels) {
        this.context = context;
        this.manageAddressModels = manageAddressModels;
    }

    @Override
    public int getCount() {
        return manageAddressModels.size();
    }

    @Override
    public Object getItem(int position) {
        return manageAddressModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ManageAddressModel manageAddressModel = manageAddressModels.get(position);
        // Any recycled view is one this method returned earlier, so the cast to SwipeEditView
        // holds.
        SwipeEditView slideView = (SwipeEditView) convertView;
        if (slideView == null) {
            // Inflated with a null parent, so the item layout's root layout parameters are not
            // applied.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            slideView = new SwipeEditView(context);
            slideView.setContentView(itemView);
            ManageAddressViewHolder viewHolder = new ManageAddressViewHolder(slideView);
            slideView.setTag(viewHolder);
        }

        final ManageAddressViewHolder viewHolder = (ManageAddressViewHolder) slideView.getTag();
        // shrink() runs on every bind, new or recycled, so a reused row does not carry over the
        // state it had for its previous address.
        slideView.shrink();

        viewHolder.tv_name.setText(manageAddressModel.addr_name);
        viewHolder.tv_phone.setText(manageAddressModel.addr_call);
        viewHolder.tv_wechat.setText(manageAddressModel.addr_wechat);
        viewHolder.tv_aAddress.setText(manageAddressModel.addr_location);
        viewHolder.rb_default_address.setChecked(manageAddressModel.isDefault(manageAddressModel.is_default));

        // The listener field is read at tap time rather than bind time, so a listener set after
        // the rows are drawn still gets the taps.
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.editAddress(position);
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.deleteAddress(position);
            }
        });

        // Only the last row hides its divider; with four addresses, that is row 3. The else branch
        // restores the divider on a recycled view.
        if (position == manageAddressModels.size() - 1) {
            viewHolder.v_line.setVisibility(View.GONE);
        } else {
            viewHolder.v_line.setVisibility(View.VISIBLE);
        }
        return slideView;
    }

    public void setAddressListener(AddressListener l) {
        listener = l;
    }

    public interface AddressListener {
        void editAddress(int position);

        void deleteAddress(int position);
    }
}

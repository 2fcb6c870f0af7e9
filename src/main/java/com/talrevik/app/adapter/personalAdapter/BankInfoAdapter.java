/*
 * Shows bank cards in a list, one row per BankInfoModel, each inflated from item_bank_info. A bind
 * loads the bank logo through ImgLoader and tints the row background with a color parsed from the
 * model. It then writes the bank's name, type and card number into their text views.
 * onBindingDataBefore does nothing here, so every visible value is set in onBindingData.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.BankInfoViewHolder;
import com.talrevik.app.model.BankInfoModel;
import com.talrevik.app.utils.ImgLoader;

import java.util.LinkedList;

public class BankInfoAdapter extends AbstractBaseAdapter<BankInfoModel, BankInfoViewHolder> {
    private Context context;
    /**
     * The same list reference that is handed to the superclass constructor.
     */
    private LinkedList<BankInfoModel> bankInfoModels;

    public BankInfoAdapter(Context context, LinkedList<BankInfoModel> bankInfoModels) {
        super(context, bankInfoModels);
        this.context = context;
        this.bankInfoModels = bankInfoModels;
    }

    @Override
    public BankInfoViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new BankInfoViewHolder(inflatView(R.layout.item_bank_info));
    }

    @Override
    public void onBindingData(View convertView, BankInfoViewHolder viewHolder,
                              int position, BankInfoModel bankInfoModel) {
        ImgLoader.getInstance(context).display(bankInfoModel.bank_logo, viewHolder.civ_bank_logo);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse, so bank_bg must be in such a form
        // or binding this row fails.
        viewHolder.riv_bank_bg.setBackgroundColor(Color.parseColor(bankInfoModel.bank_bg));
        viewHolder.tv_bank_name.setText(bankInfoModel.bank_name);
        viewHolder.tv_bank_type.setText(bankInfoModel.bank_type);
        viewHolder.tv_bank_num.setText(bankInfoModel.bank_num);
    }

    @Override
    public void onBindingDataBefore(View convertView,
                                    BankInfoViewHolder viewHolder, int position, BankInfoModel bankInfoModel) {
    }

}

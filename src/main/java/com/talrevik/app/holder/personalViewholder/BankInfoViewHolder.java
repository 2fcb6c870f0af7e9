/*
 * Row holder for one bank card, carrying its logo, name, type, number, background image and
 * enclosing layout. The base constructor fills these six public fields, and callers read and write
 * the views directly. No field has an initializer, so the bound views stay in place after
 * construction.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;
import com.talrevik.app.views.CircleImageView;
import com.talrevik.app.views.RectImageView;

public class BankInfoViewHolder extends BaseViewHolder{
    @BindView(R.id.civ_bank_logo)
    public CircleImageView civ_bank_logo;
    @BindView(R.id.tv_bank_name)
    public TextView tv_bank_name;
    @BindView(R.id.tv_bank_type)
    public TextView tv_bank_type;
    @BindView(R.id.tv_bank_num)
    public TextView tv_bank_num;
    @BindView(R.id.riv_bank_bg)
    public RectImageView riv_bank_bg;
    @BindView(R.id.rl_bank_layout)
    public RelativeLayout rl_bank_layout;

    public BankInfoViewHolder(View convertView) {
        super(convertView);
    }
}

/*
 * Holds the views of one saved-address row. It does not extend BaseViewHolder, so it binds its own
 * fields from the row view as soon as it is constructed. After that, callers can read the radio
 * button, texts and edit and delete areas directly.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;

public class ManageAddressViewHolder {
    @BindView(R.id.rb_default_address)
    public RadioButton rb_default_address;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_wechat)
    public TextView tv_wechat;
    @BindView(R.id.tv_address)
    public TextView tv_aAddress;
    @BindView(R.id.ll_location)
    public LinearLayout ll_location;
    @BindView(R.id.v_line)
    public LinearLayout v_line;
    @BindView(R.id.edit)
    public RelativeLayout edit;
    @BindView(R.id.delete)
    public RelativeLayout delete;

    public ManageAddressViewHolder(View convertView) {
        // This call fills every @BindView field from convertView; the returned Unbinder is not
        // kept, so these bindings are never cleared through it.
        ButterKnife.bind(this, convertView);
    }
}

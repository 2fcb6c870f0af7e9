/*
 * Declares the row holder for editing one crowdfunding return: price, name, description, umpires
 * and time inputs with their container layouts, two word-count labels, a yes/no radio pair, save
 * and delete controls and a save-success image. Each field is public and is filled by the matching
 * $$ViewBinder from the id in its @BindView annotation, so callers read and change these views
 * directly on the holder.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class CrowdFundingReturnsViewHolder extends BaseViewHolder {

    @BindView(R.id.et_returns_price)
    public EditText et_returns_price;

    @BindView(R.id.et_returns_name)
    public EditText et_returns_name;

    @BindView(R.id.tv_namewords_num)
    public TextView tv_namewords_num;

    @BindView(R.id.et_desc)
    public EditText et_desc;

    @BindView(R.id.tv_descwords_num)
    public TextView tv_descwords_num;

    @BindView(R.id.et_umpires)
    public EditText et_umpires;

    @BindView(R.id.et_returns_time)
    public EditText et_returns_time;

    @BindView(R.id.rl_returns_price)
    public RelativeLayout rl_returns_price;

    @BindView(R.id.rl_returns_name)
    public RelativeLayout rl_returns_name;

    @BindView(R.id.rl_desc)
    public RelativeLayout rl_desc;

    @BindView(R.id.rl_umpires)
    public RelativeLayout rl_umpires;

    @BindView(R.id.rl_returns_time)
    public RelativeLayout rl_returns_time;

    @BindView(R.id.rb_yes)
    public RadioButton rb_yes;

    @BindView(R.id.rb_no)
    public RadioButton rb_no;

    @BindView(R.id.rl_save)
    public RelativeLayout rl_save;

    @BindView(R.id.ll_delete)
    public LinearLayout ll_delete;

    @BindView(R.id.iv_save_success)
    public ImageView iv_save_success;


    /**
     * Only passes convertView to BaseViewHolder and touches no field, so nothing in this
     * constructor depends on binding having happened.
     */
    public CrowdFundingReturnsViewHolder(View convertView) {
        super(convertView);
    }


}

/*
 * Holds the views of one returns list row: a check box, an editable number field and several text
 * views and a layout. Its generated binder fills these fields from the layout. The constructor
 * only passes the row view on to BaseViewHolder.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class ReturnsListViewHolder extends BaseViewHolder {

    /**
     * Each annotated id must exist in the row layout, because the binder uses required lookups.
     */
    @BindView(R.id.cb_support)
    public CheckBox cb_support;
    @BindView(R.id.tv_return_price)
    public TextView tv_return_price;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.tv_send_time)
    public TextView tv_send_time;
    @BindView(R.id.tv_support_num)
    public TextView tv_support_num;
    @BindView(R.id.tv_postage)
    public TextView tv_postage;
    @BindView(R.id.ll_suport_num)
    public LinearLayout ll_suport_num;
    @BindView(R.id.tv_num_decrese)
    public TextView tv_num_decrese;
    /**
     * Declared as EditText, so the view with this id must be an EditText or the bind fails.
     */
    @BindView(R.id.et_num_support)
    public EditText et_num_support;
    @BindView(R.id.tv_num_plus)
    public TextView tv_num_plus;

    /**
     * Unlike ProjectListViewHolder, this constructor does nothing after super, so the fields are
     * used only once binding has run.
     */
    public ReturnsListViewHolder(View convertView) {
        super(convertView);
    }
}

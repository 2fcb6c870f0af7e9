/*
 * Row holder exposing one checkbox, which the base constructor binds. The field has no
 * initializer, so the bound value is kept.
 */
package com.talrevik.app.holder.informationViewHolder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class InformationCateViewHolder extends BaseViewHolder{
    @BindView(R.id.cb_single_cate)
    public CheckBox cb_single_cate;

    public InformationCateViewHolder(View convertView) {
        super(convertView);
    }
}

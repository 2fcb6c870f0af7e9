/*
 * Row holder exposing one EditText for a remark, bound in the base constructor. Read its text
 * through et_remark after construction.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.talrevik.app.R;
import com.talrevik.app.holder.BaseViewHolder;

public class CrowdFundingRemarksViewHolder extends BaseViewHolder {
    @BindView(R.id.et_remark)
    public EditText et_remark;

    public CrowdFundingRemarksViewHolder(View convertView) {
        super(convertView);
    }
}

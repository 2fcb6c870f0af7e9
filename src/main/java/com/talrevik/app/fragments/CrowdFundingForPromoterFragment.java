/*
 * Shows the promoter step of the crowdfunding form and reports whether any of its four text fields
 * is left blank.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;
import com.talrevik.app.utils.TextUtils;

public class CrowdFundingForPromoterFragment extends TFragment {

    View prometerView;
    /**
     * The binder assigns these fields directly, so they must not be made private.
     */
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_idcard)
    public EditText et_idcard;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_address)
    public EditText et_address;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not applied; binding
        // follows because it searches this view.
        prometerView = inflater.inflate(R.layout.fragment_crowdfunding_prometer, null);
        ButterKnife.bind(this, prometerView);
        return prometerView;
    }

    /**
     * Checks et_name, et_phone, et_idcard and et_address in that order, which is not the
     * declaration order, and returns true at the first whose noneTrimStr result is empty.
     */
    public boolean isExistNullView() {
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_name.getText())))
            return true;
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_phone.getText())))
            return true;
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_idcard.getText())))
            return true;
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_address.getText())))
            return true;
        return false;
    }
}

/*
 * Shows the bank-account step of the crowdfunding form and reports whether any of its four text
 * fields is left blank.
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

public class CrowdFundingForAccountFragment extends TFragment {

    View accountView;

   /**
    * The binder assigns these fields directly, so they must not be made private.
    */
   @BindView(R.id.et_bank_name)
    public EditText et_bank_name;
   @BindView(R.id.et_bank_branch)
    public EditText et_bank_branch;
   @BindView(R.id.et_name)
    public EditText et_name;
   @BindView(R.id.et_card_no)
    public EditText et_card_no;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout parameters are not applied here;
        // binding has to follow inflation because it searches this view.
        accountView = inflater.inflate(R.layout.fragment_crowdfunding_account, null);
        ButterKnife.bind(this, accountView);
        return accountView;
    }

    public boolean isExistNullView() {
        // Checks et_bank_name, et_bank_branch, et_name and et_card_no in that order and returns
        // true at the first whose noneTrimStr result is empty; false means all four have text.
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_bank_name.getText())))
            return true;
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_bank_branch.getText())))
            return true;
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_name.getText())))
            return true;
        if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_card_no.getText())))
            return true;
        return false;
    }
}

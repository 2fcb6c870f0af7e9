/*
 * Connects CrowdFundingForAccountFragment's four EditText fields to views in a layout and later
 * clears them. bind looks up each id through the Finder, casts the view and stores it on the
 * target, then returns an InnerUnbinder holding that target. Calling unbind on it nulls the same
 * four fields and drops the target, so any second unbind call is refused.
 */
package com.talrevik.app.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingForAccountFragment$$ViewBinder<T extends CrowdFundingForAccountFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the quoted text
        // names the field in that error; castView uses the same text if the view has another type.
        view = finder.findRequiredView(source, R.id.et_bank_name, "field 'et_bank_name'");
        target.et_bank_name = finder.castView(view, R.id.et_bank_name, "field 'et_bank_name'");
        view = finder.findRequiredView(source, R.id.et_bank_branch, "field 'et_bank_branch'");
        target.et_bank_branch = finder.castView(view, R.id.et_bank_branch, "field 'et_bank_branch'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_card_no, "field 'et_card_no'");
        target.et_card_no = finder.castView(view, R.id.et_card_no, "field 'et_card_no'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target only until the first unbind; a null target is how a repeated call is
     * detected.
     */
    protected static class InnerUnbinder<T extends CrowdFundingForAccountFragment> implements Unbinder {
        private T target;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(target==null){
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before target is dropped, because unbind(target) still needs
            // the reference.
            unbind(target);
            target = null;
        }

        protected void unbind(final T target) {
            target.et_bank_name = null;
            target.et_bank_branch = null;
            target.et_name = null;
            target.et_card_no = null;
        }
    }
}

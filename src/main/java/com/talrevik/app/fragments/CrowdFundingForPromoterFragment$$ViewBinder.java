/*
 * Connects CrowdFundingForPromoterFragment's et_name, et_phone, et_idcard and et_address fields to
 * views in a layout and clears them later. bind finds each id through the Finder, casts the view
 * and assigns it to the target before returning an InnerUnbinder. That unbinder's unbind nulls the
 * four fields once and throws IllegalStateException on any later call.
 */
package com.talrevik.app.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingForPromoterFragment$$ViewBinder<T extends CrowdFundingForPromoterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup fails with an error naming the field if the id is missing from source or the
        // view there is not an EditText.
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
        target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CrowdFundingForPromoterFragment> implements Unbinder {
        private T target;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(target==null){
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping target is what makes the next unbind call throw.
            target = null;
        }

        /**
         * Only the target's fields are cleared; no listeners were attached, so there is nothing
         * else to undo.
         */
        protected void unbind(final T target) {
            target.et_name = null;
            target.et_phone = null;
            target.et_idcard = null;
            target.et_address = null;
        }
    }
}

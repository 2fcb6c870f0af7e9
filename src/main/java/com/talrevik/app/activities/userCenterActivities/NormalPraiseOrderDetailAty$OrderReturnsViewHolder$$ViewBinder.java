/*
 * Binds the three text views of one return-item row into an OrderReturnsViewHolder and can later
 * null them again. bind fails if the row layout lacks any of the three ids, and sets no click
 * listeners, so the unbinder only needs the target. Calling unbind a second time throws, because
 * the target is nulled after the first pass.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class NormalPraiseOrderDetailAty$OrderReturnsViewHolder$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.NormalPraiseOrderDetailAty.OrderReturnsViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first only to keep the same shape as binders with listeners; here it needs
        // nothing beyond the target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_returns_name, "field 'tv_order_returns_name'");
        target.tv_order_returns_name = finder.castView(view, R.id.tv_order_returns_name, "field 'tv_order_returns_name'");
        view = finder.findRequiredView(source, R.id.tv_order_returns_num, "field 'tv_order_returns_num'");
        target.tv_order_returns_num = finder.castView(view, R.id.tv_order_returns_num, "field 'tv_order_returns_num'");
        view = finder.findRequiredView(source, R.id.tv_scan_detail, "field 'tv_scan_detail'");
        target.tv_scan_detail = finder.castView(view, R.id.tv_scan_detail, "field 'tv_scan_detail'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.NormalPraiseOrderDetailAty.OrderReturnsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Rejects a repeated unbind, since the target is set to null at the end of the first
            // one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the three fields assigned in bind.
         */
        protected void unbind(T target) {
            target.tv_order_returns_name = null;
            target.tv_order_returns_num = null;
            target.tv_scan_detail = null;
        }
    }
}

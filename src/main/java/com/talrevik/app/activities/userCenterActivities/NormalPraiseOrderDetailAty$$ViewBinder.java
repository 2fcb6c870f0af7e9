/*
 * Binds the order-detail activity's layout views into its fields and wires three clickable views
 * to the activity's onClick. bind looks up each view by resource id in source, casts it to the
 * field's type and assigns it to the target. For the clickable views it also keeps the raw View in
 * the returned unbinder, so unbinding can detach their listeners as well as null the fields. The
 * unbinder can clear the bindings only once; a second unbind throws.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class NormalPraiseOrderDetailAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.NormalPraiseOrderDetailAty>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded
        // into it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field in that error, so a layout missing any of these ids stops binding at that
        // view.
        view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
        target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
        view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
        target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
        view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tv_order_name'");
        target.tv_order_name = finder.castView(view, R.id.tv_order_name, "field 'tv_order_name'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
        target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
        view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tv_pay_method'");
        target.tv_pay_method = finder.castView(view, R.id.tv_pay_method, "field 'tv_pay_method'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tv_pay_time'");
        target.tv_pay_time = finder.castView(view, R.id.tv_pay_time, "field 'tv_pay_time'");
        view = finder.findRequiredView(source, R.id.tv_addr_name, "field 'tv_addr_name'");
        target.tv_addr_name = finder.castView(view, R.id.tv_addr_name, "field 'tv_addr_name'");
        view = finder.findRequiredView(source, R.id.tv_addr_call, "field 'tv_addr_call'");
        target.tv_addr_call = finder.castView(view, R.id.tv_addr_call, "field 'tv_addr_call'");
        view = finder.findRequiredView(source, R.id.tv_addr_content, "field 'tv_addr_content'");
        target.tv_addr_content = finder.castView(view, R.id.tv_addr_content, "field 'tv_addr_content'");
        view = finder.findRequiredView(source, R.id.tv_remark_content, "field 'tv_remark_content'");
        target.tv_remark_content = finder.castView(view, R.id.tv_remark_content, "field 'tv_remark_content'");
        // This description names both the field and the onClick method, because this view is bound
        // as a field and also gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_scan_logistics, "field 'tv_scan_logistics' and method 'onClick'");
        target.tv_scan_logistics = finder.castView(view, R.id.tv_scan_logistics, "field 'tv_scan_logistics'");
        // Kept only in the unbinder, so that unbind can remove this listener even after the
        // target's field has been nulled.
        unbinder.tv_scan_logistics_view = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the logistics view: field, listener and unbinder reference all point at
        // one view, and all clicks go to the single onClick.
        view = finder.findRequiredView(source, R.id.tv_customer_call, "field 'tv_customer_call' and method 'onClick'");
        target.tv_customer_call = finder.castView(view, R.id.tv_customer_call, "field 'tv_customer_call'");
        unbinder.tv_customer_call_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.clv_data, "field 'clv_data'");
        target.clv_data = finder.castView(view, R.id.clv_data, "field 'clv_data'");
        view = finder.findRequiredView(source, R.id.name_line, "field 'name_line'");
        target.name_line = finder.castView(view, R.id.name_line, "field 'name_line'");
        view = finder.findRequiredView(source, R.id.ll_receive_info, "field 'll_receive_info'");
        target.ll_receive_info = finder.castView(view, R.id.ll_receive_info, "field 'll_receive_info'");
        // The back button uses the same onClick, which tells the views apart by id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.iv_back_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder subclass with more
     * bindings to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the three views whose listeners must be detached.
     */
    protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.NormalPraiseOrderDetailAty> implements Unbinder {
        private T target;

        View tv_scan_logistics_view;
        View tv_customer_call_view;
        View iv_back_view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared, so a second unbind throws instead of
            // repeating the work.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling the target after the clearing pass is what makes the guard above catch later
            // calls.
            target = null;
        }

        /**
         * Nulls every field set in bind and detaches the three click listeners through the views
         * saved during bind.
         */
        protected void unbind(final T target) {
            target.pull_refresh_view = null;
            target.tv_pay_price = null;
            target.tv_order_name = null;
            target.tv_order_status = null;
            target.tv_pay_method = null;
            target.tv_pay_time = null;
            target.tv_addr_name = null;
            target.tv_addr_call = null;
            target.tv_addr_content = null;
            target.tv_remark_content = null;
            tv_scan_logistics_view.setOnClickListener(null);
            target.tv_scan_logistics = null;
            tv_customer_call_view.setOnClickListener(null);
            target.tv_customer_call = null;
            target.clv_data = null;
            target.name_line = null;
            target.ll_receive_info = null;
            iv_back_view.setOnClickListener(null);
            target.iv_back = null;
        }
    }
}

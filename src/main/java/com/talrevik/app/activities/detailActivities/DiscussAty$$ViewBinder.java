/*
 * Looks up DiscussAty's list, pull-to-refresh layout and three header icons by id, and sends
 * clicks on the back, support and discuss icons to the activity's onClick. The returned unbinder
 * nulls those fields and removes the three click listeners, and may be used only once.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class DiscussAty$$ViewBinder<T extends DiscussAty> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // castView takes its target type from the field being assigned, so no explicit cast is
        // written and a wrong view type throws here. These first two views get no listener, so the
        // unbinder does not keep them.
        view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
        target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
        view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
        target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.viewIvBack = view;
        // Each icon gets its own debouncing listener that passes the clicked view on, so the
        // activity tells the icons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_support, "field 'iv_support' and method 'onClick'");
        target.iv_support = finder.castView(view, R.id.iv_support, "field 'iv_support'");
        unbinder.viewIvSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_discuss, "field 'iv_discuss' and method 'onClick'");
        target.iv_discuss = finder.castView(view, R.id.iv_discuss, "field 'iv_discuss'");
        unbinder.viewIvDiscuss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the three clickable views so unbind can detach their listeners after the fields are
     * nulled.
     */
    protected static class InnerUnbinder<T extends DiscussAty> implements Unbinder {
        private T target;

        View viewIvBack;

        View viewIvSupport;

        View viewIvDiscuss;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws, because target is set to null after the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed before its field is nulled; lv_data and pull_refresh_view only
         * need their fields cleared.
         */
        protected void unbind(T target) {
            target.lv_data = null;
            target.pull_refresh_view = null;
            viewIvBack.setOnClickListener(null);
            target.iv_back = null;
            viewIvSupport.setOnClickListener(null);
            target.iv_support = null;
            viewIvDiscuss.setOnClickListener(null);
            target.iv_discuss = null;
        }
    }
}

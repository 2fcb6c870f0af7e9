/*
 * Wires AuthRealNameAty to its layout through ButterKnife. bind looks up fourteen views by id on
 * the given source, stores each one in the matching field of the target, and sends clicks on six
 * of them to the target's onClick. Those six clickable views are also kept in an InnerUnbinder,
 * which bind returns. Calling its unbind later removes their click listeners and nulls all
 * fourteen target fields. bind must run before unbind, and unbind may run only once per binding.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class AuthRealNameAty$$ViewBinder<T extends AuthRealNameAty> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as it is
        // bound; createUnbinder is the hook where a subclass can supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; each found view is stored in the target and, if
        // clickable, in the unbinder before the next lookup overwrites it.
        View view;
        // findRequiredView fails with an error that names the description string when the id is
        // absent from the source, so every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.rl_add_positive, "field 'rl_add_positive' and method 'onClick'");
        target.rl_add_positive = finder.castView(view, R.id.rl_add_positive, "field 'rl_add_positive'");
        // Keeping the raw view lets unbind remove the listener even after the target's field has
        // been cleared.
        unbinder.rlAddPositiveView = view;
        // The debouncing listener filters rapid repeat clicks before handing the view to onClick,
        // which tells the six buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, so the activity stays referenced by the view until
                // unbind clears this listener.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_add_inverse, "field 'rl_add_inverse' and method 'onClick'");
        target.rl_add_inverse = finder.castView(view, R.id.rl_add_inverse, "field 'rl_add_inverse'");
        unbinder.rlAddInverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_positive_thumb, "field 'iv_positive_thumb' and method 'onClick'");
        target.iv_positive_thumb = finder.castView(view, R.id.iv_positive_thumb, "field 'iv_positive_thumb'");
        unbinder.ivPositiveThumbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_inverse_thumb, "field 'iv_inverse_thumb' and method 'onClick'");
        target.iv_inverse_thumb = finder.castView(view, R.id.iv_inverse_thumb, "field 'iv_inverse_thumb'");
        unbinder.ivInverseThumbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These eight views are bound without click handling, so the unbinder holds no reference
        // to them and only has to null their fields.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
        target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'et_real_name'");
        target.et_real_name = finder.castView(view, R.id.et_real_name, "field 'et_real_name'");
        view = finder.findRequiredView(source, R.id.ll_real_name, "field 'll_real_name'");
        target.ll_real_name = finder.castView(view, R.id.ll_real_name, "field 'll_real_name'");
        view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
        target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
        view = finder.findRequiredView(source, R.id.ll_idcard, "field 'll_idcard'");
        target.ll_idcard = finder.castView(view, R.id.ll_idcard, "field 'll_idcard'");
        view = finder.findRequiredView(source, R.id.ll_positive, "field 'll_positive'");
        target.ll_positive = finder.castView(view, R.id.ll_positive, "field 'll_positive'");
        view = finder.findRequiredView(source, R.id.ll_inverse, "field 'll_inverse'");
        target.ll_inverse = finder.castView(view, R.id.ll_inverse, "field 'll_inverse'");
        // The caller keeps this unbinder to release the bindings later.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an InnerUnbinder subclass that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the six clickable views between bind and unbind; the view fields are
     * package-private so bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends AuthRealNameAty> implements Unbinder {
        /**
         * Set to null after the first unbind, which marks the bindings as cleared.
         */
        private T target;

        View rlAddPositiveView;

        View rlAddInverseView;

        View tvSubmitView;

        View ivBackView;

        View ivPositiveThumbView;

        View ivInverseThumbView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of touching fields that were already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The overload runs before target is nulled because it needs the target to clear its
            // fields.
            unbind(target);
            target = null;
        }

        /**
         * Assumes bind filled all six view fields; each listener is removed together with its
         * target field so the view no longer calls back into the activity, and a subclass can
         * override this to clear more while the final unbind keeps the once-only check.
         */
        protected void unbind(T target) {
            rlAddPositiveView.setOnClickListener(null);
            target.rl_add_positive = null;
            rlAddInverseView.setOnClickListener(null);
            target.rl_add_inverse = null;
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            ivBackView.setOnClickListener(null);
            target.iv_back = null;
            ivPositiveThumbView.setOnClickListener(null);
            target.iv_positive_thumb = null;
            ivInverseThumbView.setOnClickListener(null);
            target.iv_inverse_thumb = null;
            // The remaining eight fields never had a listener, so clearing the field is all they
            // need.
            target.et_phone = null;
            target.ll_phone = null;
            target.et_real_name = null;
            target.ll_real_name = null;
            target.et_idcard = null;
            target.ll_idcard = null;
            target.ll_positive = null;
            target.ll_inverse = null;
        }
    }
}

/*
 * Looks up AlipayResultActivity's three views by id and sends clicks on the finish text and back
 * icon to the activity's onClick. It returns an unbinder that later clears those fields and
 * removes both listeners. Each lookup is required and throws if the id is absent, so bind must run
 * after the layout is set.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class AlipayResultActivity$$ViewBinder<T extends AlipayResultActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only appears in the error raised when the view is missing or has
        // the wrong type.
        view = (View) finder.findRequiredView(source, R.id.tv_pay_tips, "field 'tv_pay_tips'");
        target.tv_pay_tips = (TextView) finder.castView(view, R.id.tv_pay_tips, "field 'tv_pay_tips'");
        view = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
        target.tv_finish = (TextView) finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
        unbinder.viewTvFinish = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on finish runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.viewIvBack = view;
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
     * Holds the two clickable views so their listeners can still be removed after the activity's
     * fields are nulled.
     */
    protected static class InnerUnbinder<T extends AlipayResultActivity> implements Unbinder {
        private T target;

        View viewTvFinish;

        View viewIvBack;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tv_pay_tips = null;
            viewTvFinish.setOnClickListener(null);
            target.tv_finish = null;
            viewIvBack.setOnClickListener(null);
            target.iv_back = null;
        }
    }
}

/*
 * Attaches InformationDetailAty to its layout. bind finds five required views and casts them into
 * the activity's fields. Clicks on both the back and share icons go to the single onClick(View)
 * method, which tells them apart by view id. The unbinder stores those two clickable views so
 * unbind can detach their listeners and then null every bound field. A second unbind call throws
 * instead of running again.
 */
package com.talrevik.app.activities.informationActivities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class InformationDetailAty$$ViewBinder<T extends com.talrevik.app.activities.informationActivities.InformationDetailAty>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tv_publish_time'");
        target.tv_publish_time = finder.castView(view, R.id.tv_publish_time, "field 'tv_publish_time'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.fl_info_detail, "field 'fl_info_detail'");
        target.fl_info_detail = finder.castView(view, R.id.fl_info_detail, "field 'fl_info_detail'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // The clicked view is passed through because the activity's onClick switches on
                // its id.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        unbinder.ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Factory that subclasses can override to return an unbinder that also clears their own
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.talrevik.app.activities.informationActivities.InformationDetailAty>
            implements Unbinder {
        private T target;

        View ivBackView;

        View ivShareView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Setting target to null afterwards is what makes a repeated unbind fail with
            // IllegalStateException instead of touching the activity twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclass hook that undoes bind. Listeners are removed through the stored views because
         * this method sets the target fields to null.
         */
        protected void unbind(T target) {
            target.tv_publish_time = null;
            target.tv_title = null;
            target.fl_info_detail = null;
            ivBackView.setOnClickListener(null);
            target.iv_back = null;
            ivShareView.setOnClickListener(null);
            target.iv_share = null;
        }
    }
}

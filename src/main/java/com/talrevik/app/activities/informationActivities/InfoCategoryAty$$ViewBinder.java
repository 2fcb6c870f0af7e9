/*
 * Connects InfoCategoryAty to its layout. bind looks up three required views in the source and
 * casts them into the activity's fields. It also routes back-arrow clicks to the activity's
 * onClick through a debouncing listener, which ignores rapid repeat taps. The returned unbinder
 * keeps the back-arrow view so that unbind can later drop that listener and null those fields
 * again.
 */
package com.talrevik.app.activities.informationActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CustomGridView;

public class InfoCategoryAty$$ViewBinder<T extends com.talrevik.app.activities.informationActivities.InfoCategoryAty>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_like_info, "field 'tv_like_info'");
        target.tv_like_info = finder.castView(view, R.id.tv_like_info, "field 'tv_like_info'");
        view = finder.findRequiredView(source, R.id.gv_cate, "field 'gv_cate'");
        target.gv_cate = finder.castView(view, R.id.gv_cate, "field 'gv_cate'");
        // The back arrow is both a field and a click target, so its raw view is also stored in the
        // unbinder. unbind needs that view to remove the listener after the target field has been
        // cleared.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick();
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply an unbinder that also clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.talrevik.app.activities.informationActivities.InfoCategoryAty>
            implements Unbinder {
        private T target;

        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tv_like_info = null;
            target.gv_cate = null;
            ivBackView.setOnClickListener(null);
            target.iv_back = null;
        }
    }
}

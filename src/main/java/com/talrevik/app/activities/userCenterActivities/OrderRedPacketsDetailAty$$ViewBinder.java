/*
 * Connects an OrderRedPacketsDetailAty to its layout. bind looks up five TextViews and the back
 * ImageView by resource id and stores each in the matching activity field. It also gives the back
 * view a debounced click listener that calls the activity's onClick(). The InnerUnbinder it
 * returns keeps the back view, so unbind can later detach that listener and null every bound
 * field. Each bind allows only one unbind.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class OrderRedPacketsDetailAty$$ViewBinder<T extends OrderRedPacketsDetailAty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time when the id is absent from the layout, so a missing view
    // shows up here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_gain_price, "field 'tv_gain_price'");
    target.tv_gain_price = finder.castView(view, R.id.tv_gain_price, "field 'tv_gain_price'");
    view = finder.findRequiredView(source, R.id.tv_save_tips, "field 'tv_save_tips'");
    target.tv_save_tips = finder.castView(view, R.id.tv_save_tips, "field 'tv_save_tips'");
    view = finder.findRequiredView(source, R.id.tv_rp_num, "field 'tv_rp_num'");
    target.tv_rp_num = finder.castView(view, R.id.tv_rp_num, "field 'tv_rp_num'");
    view = finder.findRequiredView(source, R.id.tv_rp_price, "field 'tv_rp_price'");
    target.tv_rp_price = finder.castView(view, R.id.tv_rp_price, "field 'tv_rp_price'");
    view = finder.findRequiredView(source, R.id.tv_distribute_result, "field 'tv_distribute_result'");
    target.tv_distribute_result = finder.castView(view, R.id.tv_distribute_result, "field 'tv_distribute_result'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is held by the unbinder so its listener can still be cleared after the activity's
    // iv_back field has been nulled.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderRedPacketsDetailAty> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_gain_price = null;
      target.tv_save_tips = null;
      target.tv_rp_num = null;
      target.tv_rp_price = null;
      target.tv_distribute_result = null;
      // The listener is removed from the held view before the field is cleared, so the view no
      // longer refers back to the activity.
      backView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

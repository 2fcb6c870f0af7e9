/*
 * Connects CrowdFundingOrderDetailAty to its layout. bind finds the refresh layout, the order list
 * and the back button in the given source and assigns them to the activity's fields. It also sends
 * back-button clicks to onClick() through a debouncing listener. The returned InnerUnbinder keeps
 * the back-button view so unbind can detach that listener and null the same fields. It works once,
 * and a second unbind throws IllegalStateException.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingOrderDetailAty$$ViewBinder<T extends CrowdFundingOrderDetailAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error, so later lines can rely on a non-null view.
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Stored so unbind can remove the click listener from this exact view.
    unbinder.ivBackView = view;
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

  protected static class InnerUnbinder<T extends CrowdFundingOrderDetailAty> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is nulled, and the nulled target is what makes the check
      // above reject a second call.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pull_refresh_view = null;
      target.lv_data = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
    }
  }
}

/*
 * Looks up the logistics screen's list, back button and pull-to-refresh container in the source
 * view tree and casts each into the activity's matching field. It also sends back-button clicks to
 * the activity's no-argument onClick. bind returns an InnerUnbinder that keeps the back-button
 * view; its first unbind call detaches that listener and nulls the fields.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

public class LogisticsInfoAty$$ViewBinder<T extends LogisticsInfoAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_logi_data, "field 'lv_logi_data'");
    target.lv_logi_data = finder.castView(view, R.id.lv_logi_data, "field 'lv_logi_data'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Kept on the unbinder so unbind can clear the listener on this exact view.
    unbinder.ivBackView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are dropped before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsInfoAty> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target marks the unbinder as used; a second unbind throws rather than touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_logi_data = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.pull_refresh_view = null;
    }
  }
}

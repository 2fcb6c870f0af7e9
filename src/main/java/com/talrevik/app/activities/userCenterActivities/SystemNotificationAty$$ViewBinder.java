/*
 * Binds the notification screen's pull-to-refresh layout, list and back button from a source into
 * the activity's fields, and routes back-button clicks to the activity's onClick. The returned
 * InnerUnbinder reverses this. bind must run after the layout exists, because every lookup is by
 * id on the source. unbind may run only once.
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

public class SystemNotificationAty$$ViewBinder<T extends SystemNotificationAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error message Butter Knife raises when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.<PullToRefreshLayout>castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.<PullableListView>castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.<ImageView>castView(view, R.id.iv_back, "field 'iv_back'");
    // Keeps the raw back view on the unbinder so unbind can still reach it to drop the listener
    // after the activity's field is cleared.
    unbinder.ivBackView = view;
    // Butter Knife's debouncing listener filters rapid repeated taps before forwarding to the
    // activity, so one quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemNotificationAty> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of touching
      // a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pull_refresh_view = null;
      target.lv_data = null;
      // Detaching the listener releases the anonymous listener's hold on the activity through its
      // captured target.
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

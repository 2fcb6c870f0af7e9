/*
 * Connects AnnounceFragment's two list views to its layout and later disconnects them. bind looks
 * up each view by id in source, casts it to the field's type and stores it on the target. The
 * returned unbinder keeps the target until its first unbind call, which nulls both fields.
 */
package com.talrevik.app.chat.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

public class AnnounceFragment$$ViewBinder<T extends AnnounceFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted field description
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment only until the first unbind call, which is what detects a second
   * call.
   */
  protected static class InnerUnbinder<T extends AnnounceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Left protected so a subclass can clear extra fields; the final unbind() above still performs
     * the null check and the reset.
     */
    protected void unbind(T target) {
      target.lv_data = null;
      target.pull_refresh_view = null;
    }
  }
}

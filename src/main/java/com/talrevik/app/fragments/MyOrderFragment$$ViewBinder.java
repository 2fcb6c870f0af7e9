/*
 * Binds and clears the two view fields of MyOrderFragment. bind looks up lv_data and
 * pull_refresh_view in the source by resource id, casts each view into the target's field and
 * returns an unbinder that holds the target.
 */
package com.talrevik.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    // The field is named pull_pefresh_view while the id is pull_refresh_view. The description
    // string keeps the field's spelling because it names the field in the error raised for a
    // missing view.
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_pefresh_view'");
    target.pull_pefresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_pefresh_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: the first call nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * unbind() calls this before it drops its target. A subclass can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.lv_data = null;
      target.pull_pefresh_view = null;
    }
  }
}

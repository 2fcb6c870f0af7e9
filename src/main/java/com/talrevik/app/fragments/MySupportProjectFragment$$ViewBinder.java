/*
 * Binds the fragment's list view and pull-to-refresh layout from an inflated view, then returns an
 * unbinder that later sets both fields back to null. The fields are usable only between bind and
 * unbind, and each unbinder can be unbound only once.
 */
package com.talrevik.app.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;

public class MySupportProjectFragment$$ViewBinder<T extends MySupportProjectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when no view with this id is in
    // the layout.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_pefresh_view'");
    target.pull_pefresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_pefresh_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MySupportProjectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so calling unbind a second time lands here
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This overridable hook gets the target before it is cleared, so a subclass can null more
     * fields.
     */
    protected void unbind(T target) {
      target.lv_data = null;
      target.pull_pefresh_view = null;
    }
  }
}

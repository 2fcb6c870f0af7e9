/*
 * Binds the ListView lv_data and the PullToRefreshLayout into the fragment and returns an unbinder
 * that clears both. lv_data is looked up as optional and may stay null. pull_refresh_view is
 * required, so binding throws when the source lacks it. The unbinder nulls both fields once; a
 * second unbind throws IllegalStateException.
 */
package com.talrevik.app.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;

public class MyLikeProjectFragment$$ViewBinder<T extends MyLikeProjectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.lv_data, null);
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    // The description names the field as it is spelled in the fragment and appears in the error
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_pefresh_view'");
    target.pull_pefresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_pefresh_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyLikeProjectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_data = null;
      target.pull_pefresh_view = null;
    }
  }
}

/*
 * Binds lv_data, pull_refresh_view and iv_back of IndexFrament from a layout source by id, and
 * clears them again on unbind. The returned unbinder keeps the target until unbind, which nulls
 * the three fields and then its own reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.talrevik.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class IndexFrament$$ViewBinder<T extends com.talrevik.app.fragments.IndexFrament> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.talrevik.app.fragments.IndexFrament$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with the quoted field name if its id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.fragments.IndexFrament> implements Unbinder {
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

    /**
     * Overridable hook that releases the fragment's references to the bound views.
     */
    protected void unbind(T target) {
      target.lv_data = null;
      target.pull_refresh_view = null;
      target.iv_back = null;
    }
  }
}

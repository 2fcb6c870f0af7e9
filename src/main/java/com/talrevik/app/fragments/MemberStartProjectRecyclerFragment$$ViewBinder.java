/*
 * Binds the fragment's rv_data field to the view with that id in the source and returns an
 * unbinder that clears it again. The lookup is optional, so a missing view leaves rv_data null
 * instead of failing. The unbinder works once: it nulls rv_data and drops the target, and a second
 * unbind call throws IllegalStateException.
 */
package com.talrevik.app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MemberStartProjectRecyclerFragment$$ViewBinder<T extends MemberStartProjectRecyclerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.rv_data, null);
    target.rv_data = finder.castView(view, R.id.rv_data, "field 'rv_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MemberStartProjectRecyclerFragment> implements Unbinder {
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
      target.rv_data = null;
    }
  }
}

/*
 * Looks up rv_data as an optional view and stores it in the fragment's field. The returned
 * unbinder nulls that field once.
 */
package com.talrevik.app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MemberLikeProjectRecyclerFragment$$ViewBinder<T extends MemberLikeProjectRecyclerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Because the view is optional, a layout without rv_data leaves the field null instead of
    // failing. This matches the @Nullable on the field.
    view = finder.findOptionalView(source, R.id.rv_data, null);
    target.rv_data = finder.castView(view, R.id.rv_data, "field 'rv_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MemberLikeProjectRecyclerFragment> implements Unbinder {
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

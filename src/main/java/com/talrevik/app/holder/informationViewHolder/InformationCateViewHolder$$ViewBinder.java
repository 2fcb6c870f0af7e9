/*
 * Connects an InformationCateViewHolder to its checkbox view and returns an unbinder that later
 * clears that reference. Binding must come first, and the unbinder may run only once.
 */
package com.talrevik.app.holder.informationViewHolder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class InformationCateViewHolder$$ViewBinder<T extends com.talrevik.app.holder.informationViewHolder.InformationCateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so binding
    // stops before the field is set.
    view = finder.findRequiredView(source, R.id.cb_single_cate, "field 'cb_single_cate'");
    target.cb_single_cate = finder.castView(view, R.id.cb_single_cate, "field 'cb_single_cate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.holder.informationViewHolder.InformationCateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each unbinder can be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cb_single_cate = null;
    }
  }
}

/*
 * Binds the MyOrderViewHolder month label, price label and project list to views in source by id,
 * and returns an InnerUnbinder that nulls those three fields. Only the bound views are handled;
 * the holder's model list and adapter fields are neither set nor cleared here.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CustomListView;

public class MyOrderViewHolder$$ViewBinder<T extends MyOrderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.clv_projects, "field 'clv_projects'");
    // clv_projects must be the app's CustomListView, or the cast fails.
    target.clv_projects = finder.castView(view, R.id.clv_projects, "field 'clv_projects'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyOrderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * orderProjectModels and opAdaprter are left alone, so the holder still refers to the list and
     * the adapter after unbinding.
     */
    protected void unbind(T target) {
      target.tv_month = null;
      target.tv_price = null;
      target.clv_projects = null;
    }
  }
}

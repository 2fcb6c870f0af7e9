/*
 * Binds three text views of a detail row into a CaptialDetailViewHolder and returns an unbinder
 * that nulls them. The field names differ from the layout ids: tv_order_name takes tv_detail_name,
 * tv_order_time takes tv_detail_time, and tv_order_price takes tv_detail_price.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CaptialDetailViewHolder$$ViewBinder<T extends CaptialDetailViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description quotes the field name, not the id, so a missing tv_detail_name view is
    // reported as field 'tv_order_name'.
    view = finder.findRequiredView(source, R.id.tv_detail_name, "field 'tv_order_name'");
    target.tv_order_name = finder.castView(view, R.id.tv_detail_name, "field 'tv_order_name'");
    view = finder.findRequiredView(source, R.id.tv_detail_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_detail_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_detail_price, "field 'tv_order_price'");
    target.tv_order_price = finder.castView(view, R.id.tv_detail_price, "field 'tv_order_price'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CaptialDetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeat unbind, which would otherwise null fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_order_name = null;
      target.tv_order_time = null;
      target.tv_order_price = null;
    }
  }
}

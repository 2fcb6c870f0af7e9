package com.talrevik.app.holder.projectViewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

/**
 * Binds the nine views of a saved-address row into a ManageAddressViewHolder: a default-address
 * radio button, texts for name, phone, wechat and address, a location area, a separator, and edit
 * and delete areas. Each id must exist in source and is cast to the field's declared type. The
 * returned unbinder nulls all nine fields exactly once.
 */
public class ManageAddressViewHolder$$ViewBinder<T extends ManageAddressViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_default_address, "field 'rb_default_address'");
    target.rb_default_address = finder.castView(view, R.id.rb_default_address, "field 'rb_default_address'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat'");
    target.tv_wechat = finder.castView(view, R.id.tv_wechat, "field 'tv_wechat'");
    // The field tv_aAddress is filled from the layout id tv_address, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_aAddress'");
    target.tv_aAddress = finder.castView(view, R.id.tv_address, "field 'tv_aAddress'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'll_location'");
    target.ll_location = finder.castView(view, R.id.ll_location, "field 'll_location'");
    // Unlike the other holders, v_line is cast to LinearLayout. The view with this id in the
    // address layout must therefore be a LinearLayout, or castView fails.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = finder.castView(view, R.id.v_line, "field 'v_line'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    return unbinder;
  }

  /**
   * This method is protected so that a binder subclass can substitute an unbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ManageAddressViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws IllegalStateException, because target is cleared after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rb_default_address = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_wechat = null;
      target.tv_aAddress = null;
      target.ll_location = null;
      target.v_line = null;
      target.edit = null;
      target.delete = null;
    }
  }
}

/*
 * Binds the four views of a system-notification row into a SystemNotificationViewHolder and
 * returns an unbinder that clears them. Each id is required and its view is cast to the field's
 * declared type. Unbinding is allowed only once.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class SystemNotificationViewHolder$$ViewBinder<T extends SystemNotificationViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView fails here unless the view with id iv_msg is a CircleImageView, the declared type
    // of the field.
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'iv_msg'");
    target.iv_msg = finder.castView(view, R.id.iv_msg, "field 'iv_msg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemNotificationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call throws instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_msg = null;
      target.tv_title = null;
      target.tv_time = null;
      target.tv_desc = null;
    }
  }
}

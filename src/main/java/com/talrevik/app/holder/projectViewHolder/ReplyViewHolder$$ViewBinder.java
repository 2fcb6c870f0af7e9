/*
 * Binds and clears the two text views of a ReplyViewHolder. bind finds each view by its id, casts
 * it and stores it. The returned Unbinder later nulls both fields. It throws if unbind is called a
 * second time.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

// Generated code from Butter Knife. Do not modify!
public class ReplyViewHolder$$ViewBinder<T extends ReplyViewHolder> implements ViewBinder<T> {
  /**
   * Both lookups use findRequiredView, so a layout missing either id fails the bind.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_response, "field 'tv_response'");
    target.tv_response = finder.castView(view, R.id.tv_response, "field 'tv_response'");
    view = finder.findRequiredView(source, R.id.tv_discuss_time, "field 'tv_discuss_time'");
    target.tv_discuss_time = finder.castView(view, R.id.tv_discuss_time, "field 'tv_discuss_time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReplyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the two fields that bind assigns.
     */
    protected void unbind(T target) {
      target.tv_response = null;
      target.tv_discuss_time = null;
    }
  }
}

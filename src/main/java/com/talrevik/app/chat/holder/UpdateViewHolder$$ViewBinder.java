/*
 * Binds the promoter name, update time, name and content text views of an UpdateViewHolder from a
 * source by resource id. Each view is looked up with findRequiredView, cast and assigned. The
 * returned InnerUnbinder keeps the holder until unbind sets the same four fields back to null, and
 * after that the unbinder cannot be used again.
 */
package com.talrevik.app.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class UpdateViewHolder$$ViewBinder<T extends UpdateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through an overridable factory before the lookups, so a subclass binder
    // can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_promoter_name, "field 'tv_promoter_name'");
    target.tv_promoter_name = finder.castView(view, R.id.tv_promoter_name, "field 'tv_promoter_name'");
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tv_update_time'");
    target.tv_update_time = finder.castView(view, R.id.tv_update_time, "field 'tv_update_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_promoter_name = null;
      target.tv_update_time = null;
      target.tv_name = null;
      target.tv_content = null;
    }
  }
}

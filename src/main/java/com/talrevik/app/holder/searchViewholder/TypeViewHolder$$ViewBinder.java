/*
 * Fills the four view fields of a TypeViewHolder from a source view by resource id, and clears
 * them again through the returned unbinder. bind looks up and casts each required view, and
 * createUnbinder supplies the unbinder. unbind may run once, and a second call throws.
 */
package com.talrevik.app.holder.searchViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class TypeViewHolder$$ViewBinder<T extends TypeViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // rl_type is cast to RelativeLayout, so the view behind this id must be that type or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rl_type'");
    target.rl_type = finder.castView(view, R.id.rl_type, "field 'rl_type'");
    view = finder.findRequiredView(source, R.id.iv_type_bg, "field 'iv_type_bg'");
    target.iv_type_bg = finder.castView(view, R.id.iv_type_bg, "field 'iv_type_bg'");
    view = finder.findRequiredView(source, R.id.iv_type_logo, "field 'iv_type_logo'");
    target.iv_type_logo = finder.castView(view, R.id.iv_type_logo, "field 'iv_type_logo'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TypeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same four fields bind assigned, so no view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.rl_type = null;
      target.iv_type_bg = null;
      target.iv_type_logo = null;
      target.tv_type_name = null;
    }
  }
}

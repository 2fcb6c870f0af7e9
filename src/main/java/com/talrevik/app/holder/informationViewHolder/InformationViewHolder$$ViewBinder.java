/*
 * Looks up six views in the source by id, stores each in the matching holder field, then hands
 * back an unbinder that nulls all six. Binding runs top to bottom, so a missing required view
 * aborts partway with the earlier fields already set. Unbind clears the fields in the same order
 * and refuses a second call.
 */
package com.talrevik.app.holder.informationViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

import pl.droidsonroids.gif.GifImageView;

public class InformationViewHolder$$ViewBinder<T extends InformationViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, then castView casts it to the field's declared type, such as
    // GifImageView for iv_info_logo, failing with the description if the type does not match.
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
    target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
    view = finder.findRequiredView(source, R.id.iv_info_logo, "field 'iv_info_logo'");
    target.iv_info_logo = finder.castView(view, R.id.iv_info_logo, "field 'iv_info_logo'");
    view = finder.findRequiredView(source, R.id.tv_info_title, "field 'tv_info_title'");
    target.tv_info_title = finder.castView(view, R.id.tv_info_title, "field 'tv_info_title'");
    view = finder.findRequiredView(source, R.id.tv_info_desc, "field 'tv_info_desc'");
    target.tv_info_desc = finder.castView(view, R.id.tv_info_desc, "field 'tv_info_desc'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tv_like_num'");
    target.tv_like_num = finder.castView(view, R.id.tv_like_num, "field 'tv_like_num'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'll_like'");
    target.ll_like = finder.castView(view, R.id.ll_like, "field 'll_like'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InformationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder reference lets the holder be collected even while the unbinder is
      // kept, and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.ll_layout = null;
      target.iv_info_logo = null;
      target.tv_info_title = null;
      target.tv_info_desc = null;
      target.tv_like_num = null;
      target.ll_like = null;
    }
  }
}

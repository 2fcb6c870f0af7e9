/*
 * Binds the six LogisticsInfoViewHolder fields to views found by id in source and returns an
 * InnerUnbinder that later nulls the same six fields. The logo, the two text views and the info
 * layout go through castView to match their declared types, while the two line views are stored as
 * plain View with no cast.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class LogisticsInfoViewHolder$$ViewBinder<T extends LogisticsInfoViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lowercase id iv_logi_logo maps to the mixed-case field iv_Logi_Logo. The quoted
    // description names the Java field, not the id, so an error message points at the field.
    view = finder.findRequiredView(source, R.id.iv_logi_logo, "field 'iv_Logi_Logo'");
    target.iv_Logi_Logo = finder.castView(view, R.id.iv_logi_logo, "field 'iv_Logi_Logo'");
    view = finder.findRequiredView(source, R.id.tv_logi_desc, "field 'tv_Logi_Desc'");
    target.tv_Logi_Desc = finder.castView(view, R.id.tv_logi_desc, "field 'tv_Logi_Desc'");
    view = finder.findRequiredView(source, R.id.tv_logi_time, "field 'tv_Logi_Time'");
    target.tv_Logi_Time = finder.castView(view, R.id.tv_logi_time, "field 'tv_Logi_Time'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rl_info'");
    target.rl_info = finder.castView(view, R.id.rl_info, "field 'rl_info'");
    // v_line_top and v_line_bottom are declared as View, so any view type with these ids is
    // accepted and no type check is made.
    view = finder.findRequiredView(source, R.id.v_line_top, "field 'v_line_top'");
    target.v_line_top = view;
    view = finder.findRequiredView(source, R.id.v_line_bottom, "field 'v_line_bottom'");
    target.v_line_bottom = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LogisticsInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // The first unbind clears target, so any later call lands here and throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Clears exactly the six fields that bind assigns.
     */
    protected void unbind(T target) {
      target.iv_Logi_Logo = null;
      target.tv_Logi_Desc = null;
      target.tv_Logi_Time = null;
      target.rl_info = null;
      target.v_line_top = null;
      target.v_line_bottom = null;
    }
  }
}

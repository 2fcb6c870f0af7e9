/*
 * Connects the MyProjectViewHolder logo image, status, name, promoter and join-date labels,
 * progress bar and v_line to views in source by id. The typed fields go through castView, while
 * v_line is declared as View and gets the found view directly. The returned InnerUnbinder clears
 * all seven fields on its first unbind call and throws on any later call.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MyProjectViewHolder$$ViewBinder<T extends MyProjectViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each id must exist in source; a missing one stops bind at that step, with the quoted field
    // name in the error.
    view = finder.findRequiredView(source, R.id.iv_project_logo, "field 'iv_project_logo'");
    target.iv_project_logo = finder.castView(view, R.id.iv_project_logo, "field 'iv_project_logo'");
    view = finder.findRequiredView(source, R.id.tv_project_status, "field 'tv_project_status'");
    target.tv_project_status = finder.castView(view, R.id.tv_project_status, "field 'tv_project_status'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    // pr_speed is cast to ProgressBar, so any custom progress view under this id must extend
    // ProgressBar.
    view = finder.findRequiredView(source, R.id.pr_speed, "field 'pr_speed'");
    target.pr_speed = finder.castView(view, R.id.pr_speed, "field 'pr_speed'");
    view = finder.findRequiredView(source, R.id.tv_pobj_promoter, "field 'tv_pobj_promoter'");
    target.tv_pobj_promoter = finder.castView(view, R.id.tv_pobj_promoter, "field 'tv_pobj_promoter'");
    view = finder.findRequiredView(source, R.id.tv_pobj_join_date, "field 'tv_pobj_join_date'");
    target.tv_pobj_join_date = finder.castView(view, R.id.tv_pobj_join_date, "field 'tv_pobj_join_date'");
    // No cast is needed because the field is a plain View, unlike MyGroupViewHolder, which binds
    // the same id as a LinearLayout.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // target is cleared only after unbind(T) returns, so if unbind(T) throws, target stays set
      // and the call can be tried again.
      this.target = null;
    }

    /**
     * Must stay in step with bind: seven fields are assigned there and the same seven are cleared
     * here.
     */
    protected void unbind(T target) {
      target.iv_project_logo = null;
      target.tv_project_status = null;
      target.tv_project_name = null;
      target.pr_speed = null;
      target.tv_pobj_promoter = null;
      target.tv_pobj_join_date = null;
      target.v_line = null;
    }
  }
}

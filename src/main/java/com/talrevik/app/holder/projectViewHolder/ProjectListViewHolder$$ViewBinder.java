/*
 * Fills the view fields of a ProjectListViewHolder from an inflated layout and clears them again
 * later, in the way Butter Knife binders work. bind looks up each view by its resource id through
 * the Finder, casts it to the field's declared type and stores it on the holder. It returns an
 * Unbinder that keeps a reference to the holder. Calling unbind on that Unbinder nulls all sixteen
 * fields that bind set and then drops the holder, so bind must come first and unbind can run only
 * once.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectListViewHolder$$ViewBinder<T extends ProjectListViewHolder> implements ViewBinder<T> {
  /**
   * The Unbinder is created before any lookup so it is ready to hand back once every field is set.
   * If a lookup fails partway through, the exception leaves it, so fields bound before the failure
   * stay set on the target.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the layout has no view with this id.
    // The quoted field name only goes into the error message.
    view = finder.findRequiredView(source, R.id.tv_pobj_promoter, "field 'tv_pobj_promoter'");
    // castView converts the found View to the field's type, inferred here from the assignment
    // target, for example a TextView for this field; a view of another type makes the bind fail.
    target.tv_pobj_promoter = finder.castView(view, R.id.tv_pobj_promoter, "field 'tv_pobj_promoter'");
    view = finder.findRequiredView(source, R.id.tv_pobj_join_date, "field 'tv_pobj_join_date'");
    target.tv_pobj_join_date = finder.castView(view, R.id.tv_pobj_join_date, "field 'tv_pobj_join_date'");
    view = finder.findRequiredView(source, R.id.iv_project_logo, "field 'iv_project_logo'");
    target.iv_project_logo = finder.castView(view, R.id.iv_project_logo, "field 'iv_project_logo'");
    view = finder.findRequiredView(source, R.id.tv_project_status, "field 'tv_project_status'");
    target.tv_project_status = finder.castView(view, R.id.tv_project_status, "field 'tv_project_status'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.tv_project_desc, "field 'tv_project_desc'");
    target.tv_project_desc = finder.castView(view, R.id.tv_project_desc, "field 'tv_project_desc'");
    view = finder.findRequiredView(source, R.id.tv_discuss_num, "field 'tv_discuss_num'");
    target.tv_discuss_num = finder.castView(view, R.id.tv_discuss_num, "field 'tv_discuss_num'");
    view = finder.findRequiredView(source, R.id.ll_discuss, "field 'll_discuss'");
    target.ll_discuss = finder.castView(view, R.id.ll_discuss, "field 'll_discuss'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tv_like_num'");
    target.tv_like_num = finder.castView(view, R.id.tv_like_num, "field 'tv_like_num'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'll_like'");
    target.ll_like = finder.castView(view, R.id.ll_like, "field 'll_like'");
    view = finder.findRequiredView(source, R.id.rl_pobj_detail, "field 'rl_pobj_detail'");
    target.rl_pobj_detail = finder.castView(view, R.id.rl_pobj_detail, "field 'rl_pobj_detail'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findRequiredView(source, R.id.iv_type_logo, "field 'iv_type_logo'");
    target.iv_type_logo = finder.castView(view, R.id.iv_type_logo, "field 'iv_type_logo'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.clv_discuss, "field 'clv_discuss'");
    target.clv_discuss = finder.castView(view, R.id.clv_discuss, "field 'clv_discuss'");
    // v_line is declared as a plain View, so the found view is stored directly with no cast step.
    target.v_line = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder, for example one
   * whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the clearing of target always run. A second call finds target null
     * and throws instead of clearing the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both marks the bindings as cleared and stops the Unbinder keeping
      // the holder alive.
      target = null;
    }

    /**
     * Clears the same fields bind set. A field added to bind must also be nulled here, or it keeps
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.tv_pobj_promoter = null;
      target.tv_pobj_join_date = null;
      target.iv_project_logo = null;
      target.tv_project_status = null;
      target.tv_project_name = null;
      target.tv_project_desc = null;
      target.tv_discuss_num = null;
      target.ll_discuss = null;
      target.tv_like_num = null;
      target.ll_like = null;
      target.rl_pobj_detail = null;
      target.ll_type = null;
      target.iv_type_logo = null;
      target.tv_type_name = null;
      target.clv_discuss = null;
      target.v_line = null;
    }
  }
}

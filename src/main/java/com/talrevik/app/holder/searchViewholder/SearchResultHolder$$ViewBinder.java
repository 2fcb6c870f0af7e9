/*
 * Attaches the eight widget fields of a SearchResultHolder to views found in a source view, and
 * later detaches them. bind looks up each required view by resource id, casts it to the field's
 * type and stores it on the target. It then returns an unbinder made by createUnbinder. Calling
 * that unbinder's unbind sets the same eight fields back to null, and this can be done once only.
 */
package com.talrevik.app.holder.searchViewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class SearchResultHolder$$ViewBinder<T extends SearchResultHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so an overriding createUnbinder receives the
    // target while its fields are still unset.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the text Finder reports if the id is missing or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.tv_pobj_status, "field 'tv_pobj_status'");
    target.tv_pobj_status = finder.castView(view, R.id.tv_pobj_status, "field 'tv_pobj_status'");
    view = finder.findRequiredView(source, R.id.iv_pobj_logo, "field 'iv_pobj_logo'");
    target.iv_pobj_logo = finder.castView(view, R.id.iv_pobj_logo, "field 'iv_pobj_logo'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.tv_project_desc, "field 'tv_project_desc'");
    target.tv_project_desc = finder.castView(view, R.id.tv_project_desc, "field 'tv_project_desc'");
    view = finder.findRequiredView(source, R.id.pr_speed, "field 'pr_speed'");
    target.pr_speed = finder.castView(view, R.id.pr_speed, "field 'pr_speed'");
    view = finder.findRequiredView(source, R.id.tv_progress_rate, "field 'tv_progress_rate'");
    target.tv_progress_rate = finder.castView(view, R.id.tv_progress_rate, "field 'tv_progress_rate'");
    view = finder.findRequiredView(source, R.id.tv_current_praise_price, "field 'tv_current_praise_price'");
    target.tv_current_praise_price = finder.castView(view, R.id.tv_current_praise_price, "field 'tv_current_praise_price'");
    view = finder.findRequiredView(source, R.id.tv_current_praise_num, "field 'tv_current_praise_num'");
    target.tv_current_praise_num = finder.castView(view, R.id.tv_current_praise_num, "field 'tv_current_praise_num'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, and a non-null target doubles as the flag that bindings
   * are still live.
   */
  protected static class InnerUnbinder<T extends SearchResultHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so the once-only check and the dropping of the reference cannot be
     * skipped. A second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder reachable.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned. A subclass override should call super so these
     * eight are still cleared.
     */
    protected void unbind(T target) {
      target.tv_pobj_status = null;
      target.iv_pobj_logo = null;
      target.tv_project_name = null;
      target.tv_project_desc = null;
      target.pr_speed = null;
      target.tv_progress_rate = null;
      target.tv_current_praise_price = null;
      target.tv_current_praise_num = null;
    }
  }
}

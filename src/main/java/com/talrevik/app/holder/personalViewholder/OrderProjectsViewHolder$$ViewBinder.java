/*
 * Copies views out of a row layout into the public fields of an OrderProjectsViewHolder, and
 * returns an object that later clears them. bind creates the InnerUnbinder first. It then looks up
 * each required view by its id inside source and casts it to the type of the matching field.
 * InnerUnbinder.unbind sets the same nine fields back to null. A second unbind call throws instead
 * of running again. The type parameter lets a subclass of the holder reuse this binder unchanged.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class OrderProjectsViewHolder$$ViewBinder<T extends OrderProjectsViewHolder> implements ViewBinder<T> {
  /**
   * finder decides how source is searched for ids. The description string is used only to name the
   * field in the exception that is raised when an id is missing or its view has the wrong type, so
   * binding stops at the first bad field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_pobj_logo, "field 'riv_pobj_logo'");
    target.riv_pobj_logo = finder.castView(view, R.id.riv_pobj_logo, "field 'riv_pobj_logo'");
    view = finder.findRequiredView(source, R.id.tv_pobj_tags, "field 'tv_pobj_tags'");
    target.tv_pobj_tags = finder.castView(view, R.id.tv_pobj_tags, "field 'tv_pobj_tags'");
    view = finder.findRequiredView(source, R.id.tv_pobj_support_tag, "field 'tv_pobj_support_tag'");
    target.tv_pobj_support_tag = finder.castView(view, R.id.tv_pobj_support_tag, "field 'tv_pobj_support_tag'");
    view = finder.findRequiredView(source, R.id.tv_continue_support, "field 'tv_continue_support'");
    target.tv_continue_support = finder.castView(view, R.id.tv_continue_support, "field 'tv_continue_support'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.tv_pobj_name, "field 'tv_pobj_name'");
    target.tv_pobj_name = finder.castView(view, R.id.tv_pobj_name, "field 'tv_pobj_name'");
    view = finder.findRequiredView(source, R.id.tv_pobj_status, "field 'tv_pobj_status'");
    target.tv_pobj_status = finder.castView(view, R.id.tv_pobj_status, "field 'tv_pobj_status'");
    view = finder.findRequiredView(source, R.id.tv_pobj_support_price, "field 'tv_pobj_support_price'");
    target.tv_pobj_support_price = finder.castView(view, R.id.tv_pobj_support_price, "field 'tv_pobj_support_price'");
    // There is no castView call here, because view_btm_line is declared as a plain View and the
    // found view is stored as is.
    view = finder.findRequiredView(source, R.id.view_btm_line, "field 'view_btm_line'");
    target.view_btm_line = view;
    return unbinder;
  }

  /**
   * This method is protected so a binder subclass can return its own InnerUnbinder subclass that
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderProjectsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is kept only until the first call, which makes unbinding one-shot: a second
      // call throws IllegalStateException instead of writing nulls again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind set, so the holder drops its references to the views; an override
     * can clear further fields.
     */
    protected void unbind(T target) {
      target.riv_pobj_logo = null;
      target.tv_pobj_tags = null;
      target.tv_pobj_support_tag = null;
      target.tv_continue_support = null;
      target.tv_delete = null;
      target.tv_pobj_name = null;
      target.tv_pobj_status = null;
      target.tv_pobj_support_price = null;
      target.view_btm_line = null;
    }
  }
}

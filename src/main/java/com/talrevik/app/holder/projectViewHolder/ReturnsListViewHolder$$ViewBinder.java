/*
 * Binds the eleven view fields of a ReturnsListViewHolder and clears them again, as Butter Knife
 * binders do. bind goes through the ids one at a time: it finds each required view in the source,
 * casts it to the field's type and assigns it to the holder. It then returns an InnerUnbinder
 * holding the holder. That unbinder's unbind nulls every one of those fields, then drops the
 * holder. A second call throws.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

// Generated code from Butter Knife. Do not modify!
public class ReturnsListViewHolder$$ViewBinder<T extends ReturnsListViewHolder> implements ViewBinder<T> {
  /**
   * Views are looked up in the order the fields are declared. The first missing id or wrong view
   * type stops the bind and leaves the earlier fields set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The cast target is CheckBox here, so a different widget under this id fails the bind.
    view = finder.findRequiredView(source, R.id.cb_support, "field 'cb_support'");
    target.cb_support = finder.castView(view, R.id.cb_support, "field 'cb_support'");
    view = finder.findRequiredView(source, R.id.tv_return_price, "field 'tv_return_price'");
    target.tv_return_price = finder.castView(view, R.id.tv_return_price, "field 'tv_return_price'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tv_send_time'");
    target.tv_send_time = finder.castView(view, R.id.tv_send_time, "field 'tv_send_time'");
    view = finder.findRequiredView(source, R.id.tv_support_num, "field 'tv_support_num'");
    target.tv_support_num = finder.castView(view, R.id.tv_support_num, "field 'tv_support_num'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tv_postage'");
    target.tv_postage = finder.castView(view, R.id.tv_postage, "field 'tv_postage'");
    // The id and field name are used exactly as spelled, and both must match the layout and the
    // holder.
    view = finder.findRequiredView(source, R.id.ll_suport_num, "field 'll_suport_num'");
    target.ll_suport_num = finder.castView(view, R.id.ll_suport_num, "field 'll_suport_num'");
    view = finder.findRequiredView(source, R.id.tv_num_decrese, "field 'tv_num_decrese'");
    target.tv_num_decrese = finder.castView(view, R.id.tv_num_decrese, "field 'tv_num_decrese'");
    // This field is an EditText, so castView checks the found view against that type.
    view = finder.findRequiredView(source, R.id.et_num_support, "field 'et_num_support'");
    target.et_num_support = finder.castView(view, R.id.et_num_support, "field 'et_num_support'");
    view = finder.findRequiredView(source, R.id.tv_num_plus, "field 'tv_num_plus'");
    target.tv_num_plus = finder.castView(view, R.id.tv_num_plus, "field 'tv_num_plus'");
    return unbinder;
  }

  /**
   * A protected hook that lets a subclass binder return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReturnsListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check on target is what makes a second unbind throw instead of running twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all eleven fields assigned in bind. A field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.cb_support = null;
      target.tv_return_price = null;
      target.tv_title = null;
      target.tv_desc = null;
      target.tv_send_time = null;
      target.tv_support_num = null;
      target.tv_postage = null;
      target.ll_suport_num = null;
      target.tv_num_decrese = null;
      target.et_num_support = null;
      target.tv_num_plus = null;
    }
  }
}

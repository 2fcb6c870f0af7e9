/*
 * Wires the CrowdFundingReturnsViewHolder fields to the views of its row layout with Butter Knife.
 * bind looks up each view in source by resource id, casts it to the field's declared type and
 * stores it on the target, then returns an InnerUnbinder that holds that target. Calling unbind on
 * that object later sets the same seventeen fields back to null and drops the target, so the bind
 * and unbind lists must change together whenever a field is added or removed.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingReturnsViewHolder$$ViewBinder<T extends CrowdFundingReturnsViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so the returned object always refers to this
    // target; if a lookup below throws, nothing is returned and any fields already assigned keep
    // their views.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field description in its message when source has no
    // view with this id, so a layout missing any of these ids cannot be bound at all. castView
    // fails the same way when the view has the wrong type, for example if et_returns_price were a
    // plain TextView in the layout.
    view = finder.findRequiredView(source, R.id.et_returns_price, "field 'et_returns_price'");
    target.et_returns_price = finder.castView(view, R.id.et_returns_price, "field 'et_returns_price'");
    view = finder.findRequiredView(source, R.id.et_returns_name, "field 'et_returns_name'");
    target.et_returns_name = finder.castView(view, R.id.et_returns_name, "field 'et_returns_name'");
    view = finder.findRequiredView(source, R.id.tv_namewords_num, "field 'tv_namewords_num'");
    target.tv_namewords_num = finder.castView(view, R.id.tv_namewords_num, "field 'tv_namewords_num'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'et_desc'");
    target.et_desc = finder.castView(view, R.id.et_desc, "field 'et_desc'");
    view = finder.findRequiredView(source, R.id.tv_descwords_num, "field 'tv_descwords_num'");
    target.tv_descwords_num = finder.castView(view, R.id.tv_descwords_num, "field 'tv_descwords_num'");
    view = finder.findRequiredView(source, R.id.et_umpires, "field 'et_umpires'");
    target.et_umpires = finder.castView(view, R.id.et_umpires, "field 'et_umpires'");
    view = finder.findRequiredView(source, R.id.et_returns_time, "field 'et_returns_time'");
    target.et_returns_time = finder.castView(view, R.id.et_returns_time, "field 'et_returns_time'");
    view = finder.findRequiredView(source, R.id.rl_returns_price, "field 'rl_returns_price'");
    target.rl_returns_price = finder.castView(view, R.id.rl_returns_price, "field 'rl_returns_price'");
    view = finder.findRequiredView(source, R.id.rl_returns_name, "field 'rl_returns_name'");
    target.rl_returns_name = finder.castView(view, R.id.rl_returns_name, "field 'rl_returns_name'");
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'rl_desc'");
    target.rl_desc = finder.castView(view, R.id.rl_desc, "field 'rl_desc'");
    view = finder.findRequiredView(source, R.id.rl_umpires, "field 'rl_umpires'");
    target.rl_umpires = finder.castView(view, R.id.rl_umpires, "field 'rl_umpires'");
    view = finder.findRequiredView(source, R.id.rl_returns_time, "field 'rl_returns_time'");
    target.rl_returns_time = finder.castView(view, R.id.rl_returns_time, "field 'rl_returns_time'");
    // rb_yes and rb_no are bound as two separate fields; nothing here groups them or decides which
    // one is checked.
    view = finder.findRequiredView(source, R.id.rb_yes, "field 'rb_yes'");
    target.rb_yes = finder.castView(view, R.id.rb_yes, "field 'rb_yes'");
    view = finder.findRequiredView(source, R.id.rb_no, "field 'rb_no'");
    target.rb_no = finder.castView(view, R.id.rb_no, "field 'rb_no'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rl_save'");
    target.rl_save = finder.castView(view, R.id.rl_save, "field 'rl_save'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'll_delete'");
    target.ll_delete = finder.castView(view, R.id.ll_delete, "field 'll_delete'");
    view = finder.findRequiredView(source, R.id.iv_save_success, "field 'iv_save_success'");
    target.iv_save_success = finder.castView(view, R.id.iv_save_success, "field 'iv_save_success'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype
   * that also clears any extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the one target bound by a single bind call until unbind is called.
   */
  protected static class InnerUnbinder<T extends CrowdFundingReturnsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second call finds target already null and throws, so each Unbinder can be used only
      // once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Dropping the reference lets the holder and its views be collected even if this Unbinder
      // object is still held somewhere.
      this.target = null;
    }

    /**
     * Must null every field that bind assigns; a subclass that overrides this should call super to
     * keep that rule.
     */
    protected void unbind(T target) {
      target.et_returns_price = null;
      target.et_returns_name = null;
      target.tv_namewords_num = null;
      target.et_desc = null;
      target.tv_descwords_num = null;
      target.et_umpires = null;
      target.et_returns_time = null;
      target.rl_returns_price = null;
      target.rl_returns_name = null;
      target.rl_desc = null;
      target.rl_umpires = null;
      target.rl_returns_time = null;
      target.rb_yes = null;
      target.rb_no = null;
      target.rl_save = null;
      target.ll_delete = null;
      target.iv_save_success = null;
    }
  }
}

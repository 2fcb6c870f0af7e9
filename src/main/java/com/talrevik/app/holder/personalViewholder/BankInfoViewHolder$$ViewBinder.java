/*
 * Binds six views of a bank card row into a BankInfoViewHolder: two custom image views, three text
 * views and a RelativeLayout. It then returns an unbinder that clears them. Every lookup is
 * required, so a layout missing any of these ids stops binding, and the error carries the field's
 * description.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CircleImageView;
import com.talrevik.app.views.RectImageView;

public class BankInfoViewHolder$$ViewBinder<T extends BankInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView checks the found view against the field type, so the view at civ_bank_logo must be
    // a CircleImageView and the one at riv_bank_bg a RectImageView.
    view = finder.findRequiredView(source, R.id.civ_bank_logo, "field 'civ_bank_logo'");
    target.civ_bank_logo = finder.castView(view, R.id.civ_bank_logo, "field 'civ_bank_logo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type'");
    target.tv_bank_type = finder.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'");
    view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tv_bank_num'");
    target.tv_bank_num = finder.castView(view, R.id.tv_bank_num, "field 'tv_bank_num'");
    view = finder.findRequiredView(source, R.id.riv_bank_bg, "field 'riv_bank_bg'");
    target.riv_bank_bg = finder.castView(view, R.id.riv_bank_bg, "field 'riv_bank_bg'");
    view = finder.findRequiredView(source, R.id.rl_bank_layout, "field 'rl_bank_layout'");
    target.rl_bank_layout = finder.castView(view, R.id.rl_bank_layout, "field 'rl_bank_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BankInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind is allowed once: after the first call target is null, and another call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.civ_bank_logo = null;
      target.tv_bank_name = null;
      target.tv_bank_type = null;
      target.tv_bank_num = null;
      target.riv_bank_bg = null;
      target.rl_bank_layout = null;
    }
  }
}

/*
 * Binds the offline recharge layout's eight views into RechargeOfflineFragment fields and routes
 * taps on tv_pay to the fragment's onClick. The returned unbinder keeps tv_pay's view so it can
 * remove that listener before clearing the fields. Apart from that view, it holds only the target.
 */
package com.talrevik.app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class RechargeOfflineFragment$$ViewBinder<T extends RechargeOfflineFragment> implements ViewBinder<T> {
  /**
   * target is final so the anonymous listener can capture it and forward clicks after bind
   * returns.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.tv_bank_info, "field 'tv_bank_info'");
    target.tv_bank_info = finder.castView(view, R.id.tv_bank_info, "field 'tv_bank_info'");
    view = finder.findRequiredView(source, R.id.tv_card_info, "field 'tv_card_info'");
    target.tv_card_info = finder.castView(view, R.id.tv_card_info, "field 'tv_card_info'");
    view = finder.findRequiredView(source, R.id.tv_name_info, "field 'tv_name_info'");
    target.tv_name_info = finder.castView(view, R.id.tv_name_info, "field 'tv_name_info'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rl_price'");
    target.rl_price = finder.castView(view, R.id.rl_price, "field 'rl_price'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rl_account'");
    target.rl_account = finder.castView(view, R.id.rl_account, "field 'rl_account'");
    // One lookup serves both the field and the click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    unbinder.tvPayView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks posted in the same frame, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RechargeOfflineFragment> implements Unbinder {
    private T target;

    /**
     * Kept apart from target.tv_pay so the listener can still be detached through the view itself.
     */
    View tvPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind twice throws, because target is nulled after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_price = null;
      target.et_account = null;
      target.tv_bank_info = null;
      target.tv_card_info = null;
      target.tv_name_info = null;
      target.rl_price = null;
      target.rl_account = null;
      // Detaching the listener ends the view's hold on the captured target before the field is
      // cleared.
      tvPayView.setOnClickListener(null);
      target.tv_pay = null;
    }
  }
}

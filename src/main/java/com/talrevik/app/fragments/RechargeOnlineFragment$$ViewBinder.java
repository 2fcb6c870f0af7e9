/*
 * Wires the views of the recharge fragment's layout into the fragment's fields. It attaches click
 * listeners that forward to the fragment's single onClick on seven of the views, and returns an
 * unbinder that later undoes both. bind must run before the returned InnerUnbinder's unbind. That
 * unbinder keeps its own references to the clickable views, so it can detach their listeners even
 * after the fragment fields are cleared. A second unbind call throws instead of running again.
 */
package com.talrevik.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class RechargeOnlineFragment$$ViewBinder<T extends com.talrevik.app.fragments.RechargeOnlineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails binding when the id is absent, rather than leaving a null field; the
    // string only describes the binding for that error.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    // Kept separately from target.tv_pay so unbind can still reach the view to remove its
    // listener.
    unbinder.tvPayView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks; every clickable view here
    // routes to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_price gets no listener, so it is not stored in the unbinder; unbind only nulls its field.
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rl_price'");
    target.rl_price = finder.castView(view, R.id.rl_price, "field 'rl_price'");
    view = finder.findRequiredView(source, R.id.et_receive_price, "field 'et_receive_price'");
    target.et_receive_price = finder.castView(view, R.id.et_receive_price, "field 'et_receive_price'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cb_alipay' and method 'onClick'");
    target.cb_alipay = finder.castView(view, R.id.cb_alipay, "field 'cb_alipay'");
    unbinder.cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay' and method 'onClick'");
    target.rl_alipay = finder.castView(view, R.id.rl_alipay, "field 'rl_alipay'");
    unbinder.rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_wepay, "field 'cb_wepay' and method 'onClick'");
    target.cb_wepay = finder.castView(view, R.id.cb_wepay, "field 'cb_wepay'");
    unbinder.cbWepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wepay, "field 'rl_wepay' and method 'onClick'");
    target.rl_wepay = finder.castView(view, R.id.rl_wepay, "field 'rl_wepay'");
    unbinder.rlWepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_unionpay, "field 'cb_unionpay' and method 'onClick'");
    target.cb_unionpay = finder.castView(view, R.id.cb_unionpay, "field 'cb_unionpay'");
    unbinder.cbUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unionpay, "field 'rl_unionpay' and method 'onClick'");
    target.rl_unionpay = finder.castView(view, R.id.rl_unionpay, "field 'rl_unionpay'");
    unbinder.rlUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_line_pay is the last plain field binding; the target hides it in its own view setup.
    view = finder.findRequiredView(source, R.id.v_line_pay, "field 'v_line_pay'");
    target.v_line_pay = finder.castView(view, R.id.v_line_pay, "field 'v_line_pay'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the seven clickable views plus the target; the target reference doubles as the flag that
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends com.talrevik.app.fragments.RechargeOnlineFragment> implements Unbinder {
    View tvPayView;

    View cbAlipayView;

    View rlAlipayView;

    View cbWepayView;

    View rlWepayView;

    View cbUnionpayView;

    View rlUnionpayView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run, so a repeat call fails fast
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) succeeds, so an exception part way through leaves the
      // unbinder still marked live.
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled; rl_price,
     * et_receive_price and v_line_pay had no listener and are only nulled.
     */
    protected void unbind(T target) {
      tvPayView.setOnClickListener(null);
      target.tv_pay = null;
      target.rl_price = null;
      target.et_receive_price = null;
      cbAlipayView.setOnClickListener(null);
      target.cb_alipay = null;
      rlAlipayView.setOnClickListener(null);
      target.rl_alipay = null;
      cbWepayView.setOnClickListener(null);
      target.cb_wepay = null;
      rlWepayView.setOnClickListener(null);
      target.rl_wepay = null;
      cbUnionpayView.setOnClickListener(null);
      target.cb_unionpay = null;
      rlUnionpayView.setOnClickListener(null);
      target.rl_unionpay = null;
      target.v_line_pay = null;
    }
  }
}

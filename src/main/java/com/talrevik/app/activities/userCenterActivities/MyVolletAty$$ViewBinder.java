/*
 * Binds MyVolletAty's views into its fields by resource id, sends clicks on six of them to the
 * screen's single onClick, and returns an unbinder that later undoes all of it. bind looks up each
 * required view through the Finder and casts it into the matching target field. For each clickable
 * view it also stores the view in the InnerUnbinder and attaches a debouncing listener.
 * createUnbinder supplies that unbinder, and its unbind may run only once because it drops the
 * target reference afterwards.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MyVolletAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.MyVolletAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as it
    // is bound; unbind needs those stored references to detach the listeners.
    MyVolletAty$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not present in source. The description string names the
    // field and method so that failure identifies which binding broke.
    view = finder.findRequiredView(source, R.id.tv_common_problem, "field 'tv_common_problem' and method 'onClick'");
    target.tv_common_problem = finder.castView(view, R.id.tv_common_problem, "field 'tv_common_problem'");
    unbinder.commonProblemView = view;
    // All six listeners forward to the same target.onClick, which tells the views apart by id. The
    // debouncing base class filters rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_agreement, "field 'tv_pay_agreement' and method 'onClick'");
    target.tv_pay_agreement = finder.castView(view, R.id.tv_pay_agreement, "field 'tv_pay_agreement'");
    unbinder.payAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five amount views only get a field and no listener, so they are not recorded in the
    // unbinder; unbind just nulls their fields.
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_can_use_price, "field 'tv_can_use_price'");
    target.tv_can_use_price = finder.castView(view, R.id.tv_can_use_price, "field 'tv_can_use_price'");
    view = finder.findRequiredView(source, R.id.tv_wait_receive_price, "field 'tv_wait_receive_price'");
    target.tv_wait_receive_price = finder.castView(view, R.id.tv_wait_receive_price, "field 'tv_wait_receive_price'");
    view = finder.findRequiredView(source, R.id.tv_frozen_price, "field 'tv_frozen_price'");
    target.tv_frozen_price = finder.castView(view, R.id.tv_frozen_price, "field 'tv_frozen_price'");
    view = finder.findRequiredView(source, R.id.tv_return_price, "field 'tv_return_price'");
    target.tv_return_price = finder.castView(view, R.id.tv_return_price, "field 'tv_return_price'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'");
    unbinder.rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal' and method 'onClick'");
    target.tv_withdrawal = finder.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'");
    unbinder.withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_bank, "field 'tv_mine_bank' and method 'onClick'");
    target.tv_mine_bank = finder.castView(view, R.id.tv_mine_bank, "field 'tv_mine_bank'");
    unbinder.mineBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layouts are likewise bound field-only; MyVolletAty uses them just to set padding.
    view = finder.findRequiredView(source, R.id.rl_can_user, "field 'rl_can_user'");
    target.rl_can_user = finder.castView(view, R.id.rl_can_user, "field 'rl_can_user'");
    view = finder.findRequiredView(source, R.id.rl_frozen, "field 'rl_frozen'");
    target.rl_frozen = finder.castView(view, R.id.rl_frozen, "field 'rl_frozen'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder that clears extra bindings.
   */
  protected MyVolletAty$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MyVolletAty$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the six views that received listeners, because the target's own fields
   * are nulled during unbind and cannot be used to reach those views.
   */
  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.MyVolletAty> implements Unbinder {
    private T target;

    View commonProblemView;

    View payAgreementView;

    View rechargeView;

    View withdrawalView;

    View mineBankView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching target field is nulled.
     * Overriders should call this so the six listeners still get detached.
     */
    protected void unbind(T target) {
      commonProblemView.setOnClickListener(null);
      target.tv_common_problem = null;
      payAgreementView.setOnClickListener(null);
      target.tv_pay_agreement = null;
      target.tv_total_price = null;
      target.tv_can_use_price = null;
      target.tv_wait_receive_price = null;
      target.tv_frozen_price = null;
      target.tv_return_price = null;
      rechargeView.setOnClickListener(null);
      target.tv_recharge = null;
      withdrawalView.setOnClickListener(null);
      target.tv_withdrawal = null;
      mineBankView.setOnClickListener(null);
      target.tv_mine_bank = null;
      backView.setOnClickListener(null);
      target.iv_back = null;
      target.rl_can_user = null;
      target.rl_frozen = null;
    }
  }
}

/*
 * Binds the withdrawal screen's views into the target activity's fields and sends clicks on five
 * of them to the activity's single onClick method. bind looks up each required view in source and
 * casts it into its field. For each clickable view it also records the view in the unbinder and
 * attaches a debouncing listener. The returned InnerUnbinder keeps the target and those five views
 * so that unbind can later detach the listeners and null every bound field, and it can be used
 * once only.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

/**
 * Accepts any subclass of WithdrawalAty, since it only needs the bound fields and onClick.
 */
public class WithdrawalAty$$ViewBinder<T extends WithdrawalAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found. Subclasses can override createUnbinder to supply their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_choise_card, "field 'rl_choise_card' and method 'onClick'");
    target.rl_choise_card = finder.castView(view, R.id.rl_choise_card, "field 'rl_choise_card'");
    unbinder.rlChoiseCardView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are cast into their fields but not kept in the unbinder, because they
    // have no listener to remove later.
    view = finder.findRequiredView(source, R.id.tv_recharge_tag, "field 'tv_recharge_tag'");
    target.tv_recharge_tag = finder.castView(view, R.id.tv_recharge_tag, "field 'tv_recharge_tag'");
    view = finder.findRequiredView(source, R.id.tv_arrival_time, "field 'tv_arrival_time'");
    target.tv_arrival_time = finder.castView(view, R.id.tv_arrival_time, "field 'tv_arrival_time'");
    view = finder.findRequiredView(source, R.id.tv_can_transfer_balance, "field 'tv_can_transfer_balance'");
    target.tv_can_transfer_balance = finder.castView(view, R.id.tv_can_transfer_balance, "field 'tv_can_transfer_balance'");
    view = finder.findRequiredView(source, R.id.et_transfer_out_balance, "field 'et_transfer_out_balance'");
    target.et_transfer_out_balance = finder.castView(view, R.id.et_transfer_out_balance, "field 'et_transfer_out_balance'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawal_record, "field 'tv_withdrawal_record' and method 'onClick'");
    target.tv_withdrawal_record = finder.castView(view, R.id.tv_withdrawal_record, "field 'tv_withdrawal_record'");
    unbinder.tvWithdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawal_tips, "field 'tv_withdrawal_tips'");
    target.tv_withdrawal_tips = finder.castView(view, R.id.tv_withdrawal_tips, "field 'tv_withdrawal_tips'");
    view = finder.findRequiredView(source, R.id.rl_arrival_time, "field 'rl_arrival_time'");
    target.rl_arrival_time = finder.castView(view, R.id.rl_arrival_time, "field 'rl_arrival_time'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rl_price'");
    target.rl_price = finder.castView(view, R.id.rl_price, "field 'rl_price'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
    target.rl_code = finder.castView(view, R.id.rl_code, "field 'rl_code'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
    unbinder.tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The caller must keep this unbinder to release the bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the five views that received click listeners, so unbind can reach them after the
   * target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends WithdrawalAty> implements Unbinder {
    private T target;

    View rlChoiseCardView;

    View tvConfirmView;

    View ivBackView;

    View tvWithdrawalRecordView;

    View tvSendCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already released, so a second call throws instead
      // of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the hook runs, so unbind(T) always receives a live target.
      target = null;
    }

    /**
     * Removes each listener before nulling its field, which drops the anonymous listeners'
     * reference to the target, then clears all fourteen fields that bind set.
     */
    protected void unbind(final T target) {
      rlChoiseCardView.setOnClickListener(null);
      target.rl_choise_card = null;
      target.tv_recharge_tag = null;
      target.tv_arrival_time = null;
      target.tv_can_transfer_balance = null;
      target.et_transfer_out_balance = null;
      tvConfirmView.setOnClickListener(null);
      target.tv_confirm = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      tvWithdrawalRecordView.setOnClickListener(null);
      target.tv_withdrawal_record = null;
      target.tv_withdrawal_tips = null;
      target.rl_arrival_time = null;
      target.rl_price = null;
      target.rl_code = null;
      tvSendCodeView.setOnClickListener(null);
      target.tv_send_code = null;
      target.et_code = null;
    }
  }
}

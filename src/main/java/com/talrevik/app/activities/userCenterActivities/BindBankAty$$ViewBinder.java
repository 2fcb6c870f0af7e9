/*
 * Wires the views of BindBankAty's layout into its fields and routes clicks from eight of them to
 * the activity's single onClick method, and can undo all of that later. bind looks up each view by
 * resource id in source, casts it into the matching field, and for each clickable view records it
 * in the unbinder and attaches a debouncing listener. The returned InnerUnbinder keeps the target
 * and those eight views. unbind may run only once, after bind; it removes the listeners and nulls
 * every field that bind set.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class BindBankAty$$ViewBinder<T extends BindBankAty>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found, before its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so the lines that
    // follow use view without a null check. The description string names the field and method so
    // that the error can point at them.
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'll_bank' and method 'onClick'");
    target.ll_bank = finder.castView(view, R.id.ll_bank, "field 'll_bank'");
    unbinder.llBankView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onClick once. All eight listeners forward to the same target.onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as tv_bank get no listener and are not kept in the unbinder; unbind
    // only nulls their fields.
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'");
    target.tv_bank = finder.castView(view, R.id.tv_bank, "field 'tv_bank'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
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
    // The inputs and containers from et_name to ll_phone are plain field bindings. The activity
    // reads their text or shakes them, but their clicks are not routed.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.ll_idcard, "field 'll_idcard'");
    target.ll_idcard = finder.castView(view, R.id.ll_idcard, "field 'll_idcard'");
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'et_card_no'");
    target.et_card_no = finder.castView(view, R.id.et_card_no, "field 'et_card_no'");
    view = finder.findRequiredView(source, R.id.et_bank_branch, "field 'et_bank_branch'");
    target.et_bank_branch = finder.castView(view, R.id.et_bank_branch, "field 'et_bank_branch'");
    view = finder.findRequiredView(source, R.id.ll_card_no, "field 'll_card_no'");
    target.ll_card_no = finder.castView(view, R.id.ll_card_no, "field 'll_card_no'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
    unbinder.tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_tag, "field 'tv_code_tag'");
    target.tv_code_tag = finder.castView(view, R.id.tv_code_tag, "field 'tv_code_tag'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement' and method 'onClick'");
    target.cb_agreement = finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
    unbinder.cbAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onClick'");
    target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
    unbinder.tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
    unbinder.tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds everything needed to reverse bind: the target, and the views whose listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends BindBankAty> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, so it also serves as the already-cleared
     * flag.
     */
    private T target;

    /**
     * Each of these views is stored by bind right after lookup. The fields are package-visible so
     * that bind can fill them after the unbinder is constructed.
     */
    View llBankView;

    View rlAddressView;

    View tvConfirmView;

    View ivBackView;

    View tvSendCodeView;

    View cbAgreementView;

    View tvAgreeView;

    View tvAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the hook runs makes later calls fail fast and drops the reference to
      // the activity, even if this unbinder object is kept.
      target = null;
    }

    /**
     * Listeners are removed from the view instances stored at bind time, not from the target's
     * fields. Each field bind assigned is set back to null, in the same order as bind.
     */
    protected void unbind(T target) {
      llBankView.setOnClickListener(null);
      target.ll_bank = null;
      target.tv_bank = null;
      rlAddressView.setOnClickListener(null);
      target.rl_address = null;
      target.tv_address = null;
      tvConfirmView.setOnClickListener(null);
      target.tv_confirm = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.et_name = null;
      target.ll_name = null;
      target.et_idcard = null;
      target.ll_idcard = null;
      target.et_card_no = null;
      target.et_bank_branch = null;
      target.ll_card_no = null;
      target.et_phone = null;
      target.ll_phone = null;
      tvSendCodeView.setOnClickListener(null);
      target.tv_send_code = null;
      target.tv_code_tag = null;
      target.et_code = null;
      cbAgreementView.setOnClickListener(null);
      target.cb_agreement = null;
      tvAgreeView.setOnClickListener(null);
      target.tv_agree = null;
      tvAgreementView.setOnClickListener(null);
      target.tv_agreement = null;
    }
  }
}

/*
 * Wires ReturnsPayAty's views to its fields and click handler through ButterKnife. bind looks up
 * each view id in the given source and casts it into the matching field of the target. For
 * clickable views it also attaches a debouncing listener that forwards to the target's single
 * onClick, which switches on the view id. Each view that got a listener is also kept in the
 * InnerUnbinder, so unbind can detach those listeners and null every field bind set. bind needs a
 * source whose layout already holds these ids, and the returned unbinder may be unbound only once.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CustomListView;

public class ReturnsPayAty$$ViewBinder<T extends ReturnsPayAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as its listener is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that quotes the description when the id is absent
    // from source. castView fails when the view is not of the field's declared type, so layout and
    // field types must agree.
    view = finder.findRequiredView(source, R.id.clv_data, "field 'clv_data'");
    target.clv_data = finder.castView(view, R.id.clv_data, "field 'clv_data'");
    view = finder.findRequiredView(source, R.id.tv_total_returns_price, "field 'tv_total_returns_price'");
    target.tv_total_returns_price = finder.castView(view, R.id.tv_total_returns_price, "field 'tv_total_returns_price'");
    // The same View goes into the target field and into the unbinder; unbind uses the unbinder's
    // copy to remove the listener, independent of the target field it nulls.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    unbinder.rlAddressView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable it
    // posts after an earlier click has run, across every view using it, so a quick double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler, like rl_wechat, are only looked up and cast; nothing of them
    // goes into the unbinder.
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat'");
    target.rl_wechat = finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
    view = finder.findRequiredView(source, R.id.et_wechat_no, "field 'et_wechat_no'");
    target.et_wechat_no = finder.castView(view, R.id.et_wechat_no, "field 'et_wechat_no'");
    view = finder.findRequiredView(source, R.id.tv_words_num, "field 'tv_words_num'");
    target.tv_words_num = finder.castView(view, R.id.tv_words_num, "field 'tv_words_num'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    // Radio buttons and their surrounding rows both forward to onClick, so tapping either one
    // selects the same payment method.
    view = finder.findRequiredView(source, R.id.cb_manyupay, "field 'cb_manyupay' and method 'onClick'");
    target.cb_manyupay = finder.castView(view, R.id.cb_manyupay, "field 'cb_manyupay'");
    unbinder.cbManyupayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manyupay, "field 'rl_manyupay' and method 'onClick'");
    target.rl_manyupay = finder.castView(view, R.id.rl_manyupay, "field 'rl_manyupay'");
    unbinder.rlManyupayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // v_line_pay gets no listener; the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.v_line_pay, "field 'v_line_pay'");
    target.v_line_pay = finder.castView(view, R.id.v_line_pay, "field 'v_line_pay'");
    view = finder.findRequiredView(source, R.id.tv_confirm_pay, "field 'tv_confirm_pay' and method 'onClick'");
    target.tv_confirm_pay = finder.castView(view, R.id.tv_confirm_pay, "field 'tv_confirm_pay'");
    unbinder.tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = finder.castView(view, R.id.v_line, "field 'v_line'");
    view = finder.findRequiredView(source, R.id.tv_address_tag, "field 'tv_address_tag'");
    target.tv_address_tag = finder.castView(view, R.id.tv_address_tag, "field 'tv_address_tag'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.rl_choise_address, "field 'rl_choise_address' and method 'onClick'");
    target.rl_choise_address = finder.castView(view, R.id.rl_choise_address, "field 'rl_choise_address'");
    unbinder.rlChoiseAddressView = view;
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
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat'");
    target.tv_wechat = finder.castView(view, R.id.tv_wechat, "field 'tv_wechat'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // tv_join_agreement and tv_limit_balance_desc have no target field, so each view is held only
    // by the unbinder so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_join_agreement, "method 'onClick'");
    unbinder.tvJoinAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit_balance_desc, "method 'onClick'");
    unbinder.tvLimitBalanceDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to undo these bindings.
    return unbinder;
  }

  /**
   * A separate protected factory lets a subclass of this binder return its own InnerUnbinder
   * subtype; bind uses whatever it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the fourteen views that received click listeners in bind; a null target
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ReturnsPayAty> implements Unbinder {
    private T target;

    View rlAddressView;

    View cbManyupayView;

    View rlManyupayView;

    View cbAlipayView;

    View rlAlipayView;

    View cbWepayView;

    View rlWepayView;

    View cbUnionpayView;

    View rlUnionpayView;

    View tvConfirmPayView;

    View rlChoiseAddressView;

    View ivBackView;

    View tvJoinAgreementView;

    View tvLimitBalanceDescView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null only after the fields have been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, using the unbinder's own view
     * references, and then every field bind set is nulled. tv_join_agreement and
     * tv_limit_balance_desc only have their listeners removed, and the view references held here
     * stay set.
     */
    protected void unbind(T target) {
      target.clv_data = null;
      target.tv_total_returns_price = null;
      rlAddressView.setOnClickListener(null);
      target.rl_address = null;
      target.rl_wechat = null;
      target.et_wechat_no = null;
      target.tv_words_num = null;
      target.tv_balance = null;
      cbManyupayView.setOnClickListener(null);
      target.cb_manyupay = null;
      rlManyupayView.setOnClickListener(null);
      target.rl_manyupay = null;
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
      tvConfirmPayView.setOnClickListener(null);
      target.tv_confirm_pay = null;
      target.v_line = null;
      target.tv_address_tag = null;
      target.ll_address = null;
      rlChoiseAddressView.setOnClickListener(null);
      target.rl_choise_address = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_wechat = null;
      target.tv_address = null;
      tvJoinAgreementView.setOnClickListener(null);
      tvLimitBalanceDescView.setOnClickListener(null);
    }
  }
}

/*
 * Binds the address form into UpdateAddressAty: four input fields, the confirm and back buttons,
 * and four row containers. Clicks on confirm and back go through a debouncing listener to the
 * activity's onClick. InnerUnbinder keeps the two clickable views so unbind can remove their
 * listeners, then nulls every bound field. A second unbind throws, because the first clears the
 * target reference.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class UpdateAddressAty$$ViewBinder<T extends UpdateAddressAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_addr_name, "field 'et_addr_name'");
    target.et_addr_name = finder.<EditText>castView(view, R.id.et_addr_name, "field 'et_addr_name'");
    view = finder.findRequiredView(source, R.id.et_addr_call, "field 'et_addr_call'");
    target.et_addr_call = finder.<EditText>castView(view, R.id.et_addr_call, "field 'et_addr_call'");
    view = finder.findRequiredView(source, R.id.et_addr_wechat, "field 'et_addr_wechat'");
    target.et_addr_wechat = finder.<EditText>castView(view, R.id.et_addr_wechat, "field 'et_addr_wechat'");
    view = finder.findRequiredView(source, R.id.et_addr_content, "field 'et_addr_content'");
    target.et_addr_content = finder.<EditText>castView(view, R.id.et_addr_content, "field 'et_addr_content'");
    // The "method 'onClick'" wording only appears in the error raised when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = finder.<TextView>castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    // Stored so unbind can detach this listener without going through the activity's field, which
    // it nulls right after.
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.<ImageView>castView(view, R.id.iv_back, "field 'iv_back'");
    // Same pairing as confirm: the view is kept for unbind, and its debounced clicks share the
    // activity's single onClick, which tells the two buttons apart by id.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four row containers are bound only so the activity can shake the row whose field failed
    // validation.
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.<LinearLayout>castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    target.ll_call = finder.<LinearLayout>castView(view, R.id.ll_call, "field 'll_call'");
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat'");
    target.ll_wechat = finder.<LinearLayout>castView(view, R.id.ll_wechat, "field 'll_wechat'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.<LinearLayout>castView(view, R.id.ll_address, "field 'll_address'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdateAddressAty> implements Unbinder {
    private T target;

    View tvConfirmView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled only after a successful unbind(target). A repeated call therefore hits
      // this check instead of dereferencing null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_addr_name = null;
      target.et_addr_call = null;
      target.et_addr_wechat = null;
      target.et_addr_content = null;
      // Listeners are cleared through the saved views, because the target fields may already be
      // gone in a subclass override.
      tvConfirmView.setOnClickListener(null);
      target.tv_confirm = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.ll_name = null;
      target.ll_call = null;
      target.ll_wechat = null;
      target.ll_address = null;
    }
  }
}

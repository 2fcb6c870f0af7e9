/*
 * Connects CertifyCurrentCallAty's phone text, code input, send-code, next and back views to the
 * views found in source. The send-code, next and back views each get a debouncing listener that
 * forwards to the target's onClick, and each is also stored in the returned InnerUnbinder. unbind
 * detaches those three listeners through the stored views and nulls all five fields. After one
 * call the unbinder clears target, so a repeat throws IllegalStateException.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CertifyCurrentCallAty$$ViewBinder<T extends CertifyCurrentCallAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_current_call, "field 'tv_current_call'");
    target.tv_current_call = finder.castView(view, R.id.tv_current_call, "field 'tv_current_call'");
    // The description names both the field and onClick because this one lookup serves both the
    // field and the click binding. It is the text shown in the failure raised when the id is
    // absent.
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
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the sources apart by view id.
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CertifyCurrentCallAty> implements Unbinder {
    private T target;

    View tvSendCodeView;

    View tvNextView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_current_call = null;
      // The listeners are removed through the stored views before the fields are nulled, so no
      // view keeps a listener pointing back at the target.
      tvSendCodeView.setOnClickListener(null);
      target.tv_send_code = null;
      target.et_code = null;
      tvNextView.setOnClickListener(null);
      target.tv_next = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

/*
 * Binds ManagePwdAty's three password rows and its back button, and routes all four clicks into
 * the activity's onClick(View). The InnerUnbinder keeps each of the four views so unbind can
 * detach their listeners and null the target fields. unbind works only once; a second call throws.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ManagePwdAty$$ViewBinder<T extends ManagePwdAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rl_modify_login_pwd, "field 'rl_modify_login_pwd' and method 'onClick'");
    target.rl_modify_login_pwd = finder.castView(view, R.id.rl_modify_login_pwd, "field 'rl_modify_login_pwd'");
    unbinder.rlModifyLoginPwdView = view;
    // Each row gets its own debouncing listener, but all of them call the same onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_find_pay_pwd, "field 'rl_find_pay_pwd' and method 'onClick'");
    target.rl_find_pay_pwd = finder.castView(view, R.id.rl_find_pay_pwd, "field 'rl_find_pay_pwd'");
    unbinder.rlFindPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modify_pay_pwd, "field 'rl_modify_pay_pwd' and method 'onClick'");
    target.rl_modify_pay_pwd = finder.castView(view, R.id.rl_modify_pay_pwd, "field 'rl_modify_pay_pwd'");
    unbinder.rlModifyPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ManagePwdAty> implements Unbinder {
    private T target;

    View rlModifyLoginPwdView;

    View rlFindPayPwdView;

    View rlModifyPayPwdView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses override unbind(T) instead and still get the single-use check.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through the view stored at bind time, then the activity field is
      // cleared.
      rlModifyLoginPwdView.setOnClickListener(null);
      target.rl_modify_login_pwd = null;
      rlFindPayPwdView.setOnClickListener(null);
      target.rl_find_pay_pwd = null;
      rlModifyPayPwdView.setOnClickListener(null);
      target.rl_modify_pay_pwd = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

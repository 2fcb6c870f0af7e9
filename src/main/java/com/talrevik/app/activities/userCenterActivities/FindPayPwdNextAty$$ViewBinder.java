/*
 * Connects the pay-password recovery screen to its layout with ButterKnife. bind looks up each
 * view by id and stores it in the activity's matching field. It hooks the send-code, finish and
 * back views to the activity's single onClick, which tells them apart by view id. The three
 * clickable views are also kept in an InnerUnbinder, whose unbind clears their listeners and then
 * nulls every bound field, so unbind only makes sense after bind and at most once.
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

@SuppressWarnings("unchecked")
public class FindPayPwdNextAty$$ViewBinder<T extends FindPayPwdNextAty> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description when the id is not in the inflated
    // layout, so every id here must exist in activity_find_paypwd_next or binding stops at the
    // first missing one.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
    unbinder.tvSendCodeView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still pending
    // on the main thread, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
    target.et_new_pwd = finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'et_new_pwd_again'");
    target.et_new_pwd_again = finder.castView(view, R.id.et_new_pwd_again, "field 'et_new_pwd_again'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    unbinder.tvFinishView = view;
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
    // The three row containers get no listener; the activity only uses them as targets for the
    // shake animation when the matching input is empty.
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
    target.rl_code = finder.castView(view, R.id.rl_code, "field 'rl_code'");
    view = finder.findRequiredView(source, R.id.rl_new_pwd, "field 'rl_new_pwd'");
    target.rl_new_pwd = finder.castView(view, R.id.rl_new_pwd, "field 'rl_new_pwd'");
    view = finder.findRequiredView(source, R.id.rl_new_pwd_again, "field 'rl_new_pwd_again'");
    target.rl_new_pwd_again = finder.castView(view, R.id.rl_new_pwd_again, "field 'rl_new_pwd_again'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FindPayPwdNextAty> implements Unbinder {
    private T target;

    View tvSendCodeView;

    View tvFinishView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Uses the views saved during bind rather than the target's fields, so the listeners can
      // still be removed in the same pass that nulls those fields.
      tvSendCodeView.setOnClickListener(null);
      target.tv_send_code = null;
      target.et_code = null;
      target.et_new_pwd = null;
      target.et_new_pwd_again = null;
      tvFinishView.setOnClickListener(null);
      target.tv_finish = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.rl_code = null;
      target.rl_new_pwd = null;
      target.rl_new_pwd_again = null;
    }
  }
}

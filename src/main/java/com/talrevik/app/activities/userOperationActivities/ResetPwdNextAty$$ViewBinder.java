/*
 * Binds ResetPwdNextAty's six view fields to the inflated layout and removes the bindings on
 * request. bind finds each required view by id and casts it into the target field. tv_send_code,
 * tv_finish and iv_back also get a debouncing click listener that calls target.onClick, and they
 * are kept in the InnerUnbinder. unbind later clears every field and listener and can run only
 * once.
 */
package com.talrevik.app.activities.userOperationActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ResetPwdNextAty$$ViewBinder<T extends com.talrevik.app.activities.userOperationActivities.ResetPwdNextAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.talrevik.app.activities.userOperationActivities.ResetPwdNextAty$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the id is missing from the layout. The quoted description names the
    // field, and also the handler method where one is bound.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
    unbinder.tvSendCodeView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap on tv_send_code reaches onClick once.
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Only the three clickable views are stored, because only their listeners need removing. The
   * edit texts are cleared through the target fields alone.
   */
  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userOperationActivities.ResetPwdNextAty> implements Unbinder {
    private T target;

    View tvSendCodeView;

    View tvFinishView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the "still bound" flag: after the first unbind it is null, so a
      // second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvSendCodeView.setOnClickListener(null);
      target.tv_send_code = null;

      target.et_code = null;
      target.et_new_pwd = null;
      target.et_new_pwd_again = null;

      tvFinishView.setOnClickListener(null);
      target.tv_finish = null;

      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

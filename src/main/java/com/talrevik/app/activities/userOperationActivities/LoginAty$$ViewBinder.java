/*
 * Binds eleven LoginAty fields to views in the login layout and routes clicks from the
 * forget-password, login, register and back views to LoginAty.onClick. Each required view is found
 * by id and cast into its field. Each of the four clickable views is stored in the unbinder, which
 * later detaches its listener and nulls the fields. A second unbind throws.
 */
package com.talrevik.app.activities.userOperationActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.widget.ScaleScrollView;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every one of these ids must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.ssv_page, "field 'ssv_page'");
    target.ssv_page = finder.castView(view, R.id.ssv_page, "field 'ssv_page'");
    view = finder.findRequiredView(source, R.id.iv_login_top_logo, "field 'iv_login_top_logo'");
    target.iv_login_top_logo = finder.castView(view, R.id.iv_login_top_logo, "field 'iv_login_top_logo'");
    view = finder.findRequiredView(source, R.id.iv_app_logo, "field 'iv_app_logo'");
    target.iv_app_logo = finder.castView(view, R.id.iv_app_logo, "field 'iv_app_logo'");
    view = finder.findRequiredView(source, R.id.rl_view_top, "field 'rl_view_top'");
    target.rl_view_top = finder.castView(view, R.id.rl_view_top, "field 'rl_view_top'");
    view = finder.findRequiredView(source, R.id.et_tel_email, "field 'et_tel_email'");
    target.et_tel_email = finder.castView(view, R.id.et_tel_email, "field 'et_tel_email'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onClick'");
    target.tv_forget_pwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
    // Stored so unbind can clear the listener after the field is nulled.
    unbinder.forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.rl_view_pwd, "field 'rl_view_pwd'");
    target.rl_view_pwd = finder.castView(view, R.id.rl_view_pwd, "field 'rl_view_pwd'");
    // The layout id is tv_login while the field is tv_Login; the string only labels error
    // messages.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_Login' and method 'onClick'");
    target.tv_Login = finder.castView(view, R.id.tv_login, "field 'tv_Login'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rigister, "field 'tv_rigister' and method 'onClick'");
    target.tv_rigister = finder.castView(view, R.id.tv_rigister, "field 'tv_rigister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_intro, "field 'video_intro'");
    target.video_intro = finder.castView(view, R.id.video_intro, "field 'video_intro'");
    // iv_back has no field in LoginAty; it is looked up only to attach the click listener, so the
    // unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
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

  /**
   * Holds the four views that received listeners; the other views need only their fields nulled.
   */
  protected static class InnerUnbinder<T extends LoginAty> implements Unbinder {
    private T target;

    View forgetPwdView;

    View loginView;

    View registerView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes repeated unbinds fail fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls fields in bind order and clears each listener next to its field, releasing the
     * anonymous listeners that capture target.
     */
    protected void unbind(T target) {
      target.ssv_page = null;
      target.iv_login_top_logo = null;
      target.iv_app_logo = null;
      target.rl_view_top = null;
      target.et_tel_email = null;
      forgetPwdView.setOnClickListener(null);
      target.tv_forget_pwd = null;
      target.et_pwd = null;
      target.rl_view_pwd = null;
      loginView.setOnClickListener(null);
      target.tv_Login = null;
      registerView.setOnClickListener(null);
      target.tv_rigister = null;
      target.video_intro = null;
      // The back view is the last listener and has no field to null.
      backView.setOnClickListener(null);
    }
  }
}

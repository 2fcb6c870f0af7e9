/*
 * Connects the views of AccountManageAty's layout to its fields and click handler, and later
 * clears them again. bind looks up each view by id in source and casts it into the matching field
 * of target. For the seven clickable views it also sets a DebouncingOnClickListener that forwards
 * to target.onClick. Those seven views are kept on the InnerUnbinder that bind returns, so its
 * unbind can detach their listeners after the target fields are nulled. bind must run before the
 * fields are used, and unbind may run only once per bind.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CircleImageView;

/**
 * Limited to AccountManageAty or a subclass because it writes that activity's package-visible
 * fields directly.
 */
public class AccountManageAty$$ViewBinder<T extends AccountManageAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is found. createUnbinder is
    // the hook a subclass binder can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field so the failure points at it. castView then converts the view to the declared field
    // type, here CircleImageView.
    view = finder.findRequiredView(source, R.id.civ_portrait, "field 'civ_portrait'");
    target.civ_portrait = finder.castView(view, R.id.civ_portrait, "field 'civ_portrait'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    view = finder.findRequiredView(source, R.id.tv_bind_tel_result, "field 'tv_bind_tel_result'");
    target.tv_bind_tel_result = finder.castView(view, R.id.tv_bind_tel_result, "field 'tv_bind_tel_result'");
    // The description names both the field and onClick because this view also carries the click
    // binding.
    view = finder.findRequiredView(source, R.id.rl_bind_tel, "field 'rl_bind_tel' and method 'onClick'");
    target.rl_bind_tel = finder.castView(view, R.id.rl_bind_tel, "field 'rl_bind_tel'");
    // Kept apart from target.rl_bind_tel so unbind can still reach the view to clear its listener
    // after the field is nulled.
    unbinder.rlBindTelView = view;
    // Butter Knife's debouncing listener suppresses clicks that arrive in quick succession, so a
    // rapid double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_email_result, "field 'tv_bind_email_result'");
    target.tv_bind_email_result = finder.castView(view, R.id.tv_bind_email_result, "field 'tv_bind_email_result'");
    view = finder.findRequiredView(source, R.id.rl_bind_email, "field 'rl_bind_email' and method 'onClick'");
    target.rl_bind_email = finder.castView(view, R.id.rl_bind_email, "field 'rl_bind_email'");
    unbinder.rlBindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_qq_result, "field 'tv_bind_qq_result'");
    target.tv_bind_qq_result = finder.castView(view, R.id.tv_bind_qq_result, "field 'tv_bind_qq_result'");
    view = finder.findRequiredView(source, R.id.rl_bind_qq, "field 'rl_bind_qq' and method 'onClick'");
    target.rl_bind_qq = finder.castView(view, R.id.rl_bind_qq, "field 'rl_bind_qq'");
    unbinder.rlBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_wechat_result, "field 'tv_bind_wechat_result'");
    target.tv_bind_wechat_result = finder.castView(view, R.id.tv_bind_wechat_result, "field 'tv_bind_wechat_result'");
    view = finder.findRequiredView(source, R.id.rl_bind_wechat, "field 'rl_bind_wechat' and method 'onClick'");
    target.rl_bind_wechat = finder.castView(view, R.id.rl_bind_wechat, "field 'rl_bind_wechat'");
    unbinder.rlBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_weibo_result, "field 'tv_bind_weibo_result'");
    target.tv_bind_weibo_result = finder.castView(view, R.id.tv_bind_weibo_result, "field 'tv_bind_weibo_result'");
    view = finder.findRequiredView(source, R.id.rl_bind_weibo, "field 'rl_bind_weibo' and method 'onClick'");
    target.rl_bind_weibo = finder.castView(view, R.id.rl_bind_weibo, "field 'rl_bind_weibo'");
    unbinder.rlBindWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_help_call is a TextView but is still clickable; its click goes to the same onClick, which
    // dials the number shown in it.
    view = finder.findRequiredView(source, R.id.tv_help_call, "field 'tv_help_call' and method 'onClick'");
    target.tv_help_call = finder.castView(view, R.id.tv_help_call, "field 'tv_help_call'");
    unbinder.tvHelpCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is wired the same way, and onClick finishes the activity for this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned Unbinder is the only handle through which these bindings can be cleared.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views until unbind. The fields are package-visible so that
   * bind can fill them in.
   */
  protected static class InnerUnbinder<T extends AccountManageAty> implements Unbinder {
    private T target;

    View rlBindTelView;

    View rlBindEmailView;

    View rlBindQqView;

    View rlBindWechatView;

    View rlBindWeiboView;

    View tvHelpCallView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails at once instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops this unbinder from keeping
      // the activity reachable.
      target = null;
    }

    /**
     * Overridable step that nulls every bound field. For each clickable view the listener is
     * removed first, through the stored view, so no callback into target remains.
     */
    protected void unbind(T target) {
      target.civ_portrait = null;
      target.tv_nickname = null;
      target.tv_call = null;
      target.tv_bind_tel_result = null;
      rlBindTelView.setOnClickListener(null);
      target.rl_bind_tel = null;
      target.tv_bind_email_result = null;
      rlBindEmailView.setOnClickListener(null);
      target.rl_bind_email = null;
      target.tv_bind_qq_result = null;
      rlBindQqView.setOnClickListener(null);
      target.rl_bind_qq = null;
      target.tv_bind_wechat_result = null;
      rlBindWechatView.setOnClickListener(null);
      target.rl_bind_wechat = null;
      target.tv_bind_weibo_result = null;
      rlBindWeiboView.setOnClickListener(null);
      target.rl_bind_weibo = null;
      tvHelpCallView.setOnClickListener(null);
      target.tv_help_call = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

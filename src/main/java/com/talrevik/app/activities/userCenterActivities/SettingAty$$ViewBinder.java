/*
 * Connects a SettingAty to its layout. Four views are stored in fields: the cache-size text, the
 * logout text, the back image and the delete-conversation checkbox. Nine views get debounced click
 * listeners that all forward to target.onClick, which tells them apart by id. Six of those are
 * layout rows with no field. InnerUnbinder keeps every clickable view so unbind can detach each
 * listener and null the four fields. It refuses a second unbind.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class SettingAty$$ViewBinder<T extends SettingAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The cache-size text only shows a value, so it gets no listener and is not stored on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tv_cachesize, "field 'tv_cachesize'");
    target.tv_cachesize = finder.castView(view, R.id.tv_cachesize, "field 'tv_cachesize'");
    view = finder.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onClick'");
    target.tv_login_out = finder.castView(view, R.id.tv_login_out, "field 'tv_login_out'");
    unbinder.tvLoginOutView = view;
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
    // The checkbox is both a field and a click source; the activity reads its checked state inside
    // onClick.
    view = finder.findRequiredView(source, R.id.cb_del_dialogue, "field 'cbDelDialogue' and method 'onClick'");
    target.cbDelDialogue = finder.castView(view, R.id.cb_del_dialogue, "field 'cbDelDialogue'");
    unbinder.cbDelDialogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because this row has no field. If the id is missing
    // from the layout, findRequiredView fails with that description.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    unbinder.rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    unbinder.rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    unbinder.rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    unbinder.rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chat_setting, "method 'onClick'");
    unbinder.rlChatSettingView = view;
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
   * Holds one reference per view that received a listener, including the rows that the activity
   * never keeps.
   */
  protected static class InnerUnbinder<T extends SettingAty> implements Unbinder {
    private T target;

    View tvLoginOutView;

    View ivBackView;

    View cbDelDialogueView;

    View rlAddressView;

    View rlClearCacheView;

    View rlAboutUsView;

    View rlPwdView;

    View rlFeedbackView;

    View rlChatSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the second call throws instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the order of bind. The six rows have no target field, so only their listeners are
     * cleared, and tv_cachesize is only nulled.
     */
    protected void unbind(T target) {
      target.tv_cachesize = null;
      tvLoginOutView.setOnClickListener(null);
      target.tv_login_out = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      cbDelDialogueView.setOnClickListener(null);
      target.cbDelDialogue = null;
      rlAddressView.setOnClickListener(null);
      rlClearCacheView.setOnClickListener(null);
      rlAboutUsView.setOnClickListener(null);
      rlPwdView.setOnClickListener(null);
      rlFeedbackView.setOnClickListener(null);
      rlChatSettingView.setOnClickListener(null);
    }
  }
}

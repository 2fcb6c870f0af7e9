/*
 * Binds GroupSettingAty's fields to the views with matching ids and sends clicks on nine of those
 * views to the activity's onClick. It then returns an InnerUnbinder that undoes all of it. bind
 * must run before the activity touches any bound field. Every lookup is required, so a missing id
 * or a wrong view type fails the bind instead of leaving a null field. The clickable views are
 * also kept in the unbinder, so unbind can remove their listeners while it nulls the target's
 * fields.
 */
package com.talrevik.app.chat.activities;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class GroupSettingAty$$ViewBinder<T extends GroupSettingAty> implements ViewBinder<T> {
  /**
   * Each view is found in source, cast to the field's declared type and stored on target. The
   * string argument names the field, and for clickable views the method too, so the error for a
   * missing or mistyped view names what it was for.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so each clickable view can be recorded in it right after its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onClick'");
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    unbinder.civHeadView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // calls doClick. Every clickable view here forwards to the same target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_group_bg, "field 'iv_group_bg'");
    target.iv_group_bg = finder.castView(view, R.id.iv_group_bg, "field 'iv_group_bg'");
    view = finder.findRequiredView(source, R.id.rl_member, "field 'rl_member' and method 'onClick'");
    target.rl_member = finder.castView(view, R.id.rl_member, "field 'rl_member'");
    unbinder.rlMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_announce, "field 'rl_announce' and method 'onClick'");
    target.rl_announce = finder.castView(view, R.id.rl_announce, "field 'rl_announce'");
    unbinder.rlAnnounceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox also goes through onClick. A CheckBox toggles itself before its click listener
    // runs, so the activity reads the new checked state.
    view = finder.findRequiredView(source, R.id.cb_msg_dont_disturb, "field 'cb_msg_dont_disturb' and method 'onClick'");
    target.cb_msg_dont_disturb = finder.castView(view, R.id.cb_msg_dont_disturb, "field 'cb_msg_dont_disturb'");
    unbinder.cbMsgDontDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_record, "field 'rl_clear_record' and method 'onClick'");
    target.rl_clear_record = finder.castView(view, R.id.rl_clear_record, "field 'rl_clear_record'");
    unbinder.rlClearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_report, "field 'rl_report' and method 'onClick'");
    target.rl_report = finder.castView(view, R.id.rl_report, "field 'rl_report'");
    unbinder.rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_intro, "field 'rl_group_intro' and method 'onClick'");
    target.rl_group_intro = finder.castView(view, R.id.rl_group_intro, "field 'rl_group_intro'");
    unbinder.rlGroupIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'");
    target.tv_group_name = finder.castView(view, R.id.tv_group_name, "field 'tv_group_name'");
    view = finder.findRequiredView(source, R.id.tv_group_num, "field 'tv_group_num'");
    target.tv_group_num = finder.castView(view, R.id.tv_group_num, "field 'tv_group_num'");
    view = finder.findRequiredView(source, R.id.tv_out_group, "field 'tv_out_group' and method 'onClick'");
    target.tv_out_group = finder.castView(view, R.id.tv_out_group, "field 'tv_out_group'");
    unbinder.tvOutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_intro, "field 'tv_group_intro'");
    target.tv_group_intro = finder.castView(view, R.id.tv_group_intro, "field 'tv_group_intro'");
    view = finder.findRequiredView(source, R.id.tv_group_announce, "field 'tv_group_announce'");
    target.tv_group_announce = finder.castView(view, R.id.tv_group_announce, "field 'tv_group_announce'");
    view = finder.findRequiredView(source, R.id.ll_master_layout, "field 'll_master_layout'");
    target.ll_master_layout = finder.castView(view, R.id.ll_master_layout, "field 'll_master_layout'");
    view = finder.findRequiredView(source, R.id.tv_group_intro_tag, "field 'tv_group_intro_tag'");
    target.tv_group_intro_tag = finder.castView(view, R.id.tv_group_intro_tag, "field 'tv_group_intro_tag'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this and calls unbind when the activity's views go away; until then target
    // holds strong references to all of these views.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the nine views that got click listeners. The other bound views are not
   * kept, because unbinding only has to null their fields on the target.
   */
  protected static class InnerUnbinder<T extends GroupSettingAty> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a second call is detected.
     */
    private T target;

    View civHeadView;

    View rlMemberView;

    View rlAnnounceView;

    View cbMsgDontDisturbView;

    View rlClearRecordView;

    View rlReportView;

    View rlGroupIntroView;

    View tvOutGroupView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check can't be skipped; subclasses override unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second unbind throws instead of writing to a target that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes each click listener, in the same order bind set them.
     * Listeners are removed through the saved views, not through the target fields, because those
     * fields are being nulled in this same pass.
     */
    protected void unbind(T target) {
      target.pull_refresh_view = null;

      civHeadView.setOnClickListener(null);
      target.civ_head = null;
      target.iv_group_bg = null;

      rlMemberView.setOnClickListener(null);
      target.rl_member = null;

      rlAnnounceView.setOnClickListener(null);
      target.rl_announce = null;

      cbMsgDontDisturbView.setOnClickListener(null);
      target.cb_msg_dont_disturb = null;

      rlClearRecordView.setOnClickListener(null);
      target.rl_clear_record = null;

      rlReportView.setOnClickListener(null);
      target.rl_report = null;

      rlGroupIntroView.setOnClickListener(null);
      target.rl_group_intro = null;

      target.tv_group_name = null;
      target.tv_group_num = null;

      tvOutGroupView.setOnClickListener(null);
      target.tv_out_group = null;

      target.tv_group_intro = null;
      target.tv_group_announce = null;
      target.ll_master_layout = null;
      target.tv_group_intro_tag = null;

      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

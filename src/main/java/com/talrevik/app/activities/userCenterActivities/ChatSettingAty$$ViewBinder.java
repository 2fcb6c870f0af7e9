/*
 * Connects the chat settings screen's views to its fields and click handler, and later disconnects
 * them. bind looks up each view by id in source through the Finder, casts it into the matching
 * activity field and, for the four check boxes and the back image, installs a debounced listener
 * that forwards to target.onClick. Those five views are also kept on the InnerUnbinder so their
 * listeners can be removed later. unbind clears the listeners and all seven fields, and a second
 * unbind throws.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

/**
 * Binds the fields and onClick handler declared in ChatSettingAty; T lets the same binder serve
 * subclasses of that activity.
 */
public class ChatSettingAty$$ViewBinder<T extends ChatSettingAty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found in source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.cb_receive_msg, "field 'cb_receive_msg' and method 'onClick'");
    target.cb_receive_msg = finder.castView(view, R.id.cb_receive_msg, "field 'cb_receive_msg'");
    // The view is kept on the unbinder so its listener can be removed from the view itself after
    // the target field has been nulled.
    unbinder.receiveMsgView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_voice, "field 'cb_voice' and method 'onClick'");
    target.cb_voice = finder.castView(view, R.id.cb_voice, "field 'cb_voice'");
    unbinder.voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_shock, "field 'cb_shock' and method 'onClick'");
    target.cb_shock = finder.castView(view, R.id.cb_shock, "field 'cb_shock'");
    unbinder.shockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_speaker_play, "field 'cb_speaker_play' and method 'onClick'");
    target.cb_speaker_play = finder.castView(view, R.id.cb_speaker_play, "field 'cb_speaker_play'");
    unbinder.speakerPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two rows are only assigned to fields, with no listener, so the unbinder stores nothing
    // for them.
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rl_voice'");
    target.rl_voice = finder.castView(view, R.id.rl_voice, "field 'rl_voice'");
    view = finder.findRequiredView(source, R.id.rl_shock, "field 'rl_shock'");
    target.rl_shock = finder.castView(view, R.id.rl_shock, "field 'rl_shock'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus every view that received a click listener.
   */
  protected static class InnerUnbinder<T extends ChatSettingAty> implements Unbinder {
    private T target;

    View receiveMsgView;

    View voiceView;

    View shockView;

    View speakerPlayView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after unbinding, so a repeated call hits the guard and throws instead of
     * touching released views.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed first and then the field is cleared; the row
     * fields only need clearing.
     */
    protected void unbind(T target) {
      receiveMsgView.setOnClickListener(null);
      target.cb_receive_msg = null;

      voiceView.setOnClickListener(null);
      target.cb_voice = null;

      shockView.setOnClickListener(null);
      target.cb_shock = null;

      speakerPlayView.setOnClickListener(null);
      target.cb_speaker_play = null;

      backView.setOnClickListener(null);
      target.iv_back = null;
      target.rl_voice = null;
      target.rl_shock = null;
    }
  }
}

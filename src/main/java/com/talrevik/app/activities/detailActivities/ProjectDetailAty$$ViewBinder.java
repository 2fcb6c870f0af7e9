/*
 * Binds the detail activity's views and click handlers from a layout root, then hands back an
 * object that can undo that binding. The bind method looks up every view ID, casts it to the type
 * of the matching field and stores it on the target. For the ten clickable views it also keeps the
 * view and installs a debounced listener that forwards to the target's single onClick. The
 * returned InnerUnbinder holds the target and those views until unbind is called, and it can be
 * used once.
 */
package com.talrevik.app.activities.detailActivities;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

/**
 * The ButterKnife view binder for ProjectDetailAty; T lets subclasses of the activity reuse the
 * same bindings.
 */
public class ProjectDetailAty$$ViewBinder<T extends ProjectDetailAty> implements ViewBinder<T> {
  /**
   * Runs once per bind and fills every annotated field of target in declaration order. Source is
   * the layout root that finder searches, usually the activity itself. The unbinder is created
   * first so each click-bound view can be recorded on it as soon as it is found.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is filled in two steps: findRequiredView requires the ID to be present in source,
    // then castView converts the View to the field's declared type. The quoted text names the
    // field in any failure message.
    view = finder.findRequiredView(source, R.id.nsv_detail, "field 'nsv_detail'");
    target.nsv_detail = finder.castView(view, R.id.nsv_detail, "field 'nsv_detail'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tv_publish_time'");
    target.tv_publish_time = finder.castView(view, R.id.tv_publish_time, "field 'tv_publish_time'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_video_child, "field 'rl_video_child'");
    target.rl_video_child = finder.castView(view, R.id.rl_video_child, "field 'rl_video_child'");
    view = finder.findRequiredView(source, R.id.video_intro, "field 'video_intro'");
    target.video_intro = finder.castView(view, R.id.video_intro, "field 'video_intro'");
    view = finder.findRequiredView(source, R.id.fl_pobj_detail, "field 'fl_pobj_detail'");
    target.fl_pobj_detail = finder.castView(view, R.id.fl_pobj_detail, "field 'fl_pobj_detail'");
    // The description mentions both the field and the method because this view supplies the field
    // and carries the click binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is kept on the unbinder so unbind can remove the listener later, even after the
    // target's field has been nulled.
    unbinder.ivBackClick = view;
    // The debouncing wrapper keeps rapid repeated taps from each firing. Every bound click goes to
    // the same target.onClick(View), which tells the sources apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onClick'");
    target.tv_like = finder.castView(view, R.id.tv_like, "field 'tv_like'");
    unbinder.tvLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like_content, "field 'tv_like_content'");
    target.tv_like_content = finder.castView(view, R.id.tv_like_content, "field 'tv_like_content'");
    view = finder.findRequiredView(source, R.id.iv_support, "field 'iv_support' and method 'onClick'");
    target.iv_support = finder.castView(view, R.id.iv_support, "field 'iv_support'");
    unbinder.ivSupportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onClick'");
    target.iv_chat = finder.castView(view, R.id.iv_chat, "field 'iv_chat'");
    unbinder.ivChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more' and method 'onClick'");
    target.cb_more = finder.castView(view, R.id.cb_more, "field 'cb_more'");
    unbinder.cbMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_operator, "field 'll_detail_operator'");
    target.ll_detail_operator = finder.castView(view, R.id.ll_detail_operator, "field 'll_detail_operator'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    unbinder.ivShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discuss, "field 'iv_discuss' and method 'onClick'");
    target.iv_discuss = finder.castView(view, R.id.iv_discuss, "field 'iv_discuss'");
    unbinder.ivDiscussClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'll_error'");
    target.ll_error = finder.castView(view, R.id.ll_error, "field 'll_error'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back'");
    target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.iv_play_bg, "field 'iv_play_bg'");
    target.iv_play_bg = finder.castView(view, R.id.iv_play_bg, "field 'iv_play_bg'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    unbinder.ivPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ProjectDetailAty later calls setOnClickListener again on this view once the video is
    // prepared. From then on, taps go to play() instead of to this listener.
    view = finder.findRequiredView(source, R.id.iv_bottom_play, "field 'iv_bottom_play' and method 'onClick'");
    target.iv_bottom_play = finder.castView(view, R.id.iv_bottom_play, "field 'iv_bottom_play'");
    unbinder.ivBottomPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_scale, "field 'ib_scale' and method 'onClick'");
    target.ib_scale = finder.castView(view, R.id.ib_scale, "field 'ib_scale'");
    unbinder.ibScaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_played_time, "field 'tv_played_time'");
    target.tv_played_time = finder.castView(view, R.id.tv_played_time, "field 'tv_played_time'");
    view = finder.findRequiredView(source, R.id.sb_progress, "field 'sb_progress'");
    target.sb_progress = finder.castView(view, R.id.sb_progress, "field 'sb_progress'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
    target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
    view = finder.findRequiredView(source, R.id.rl_controller, "field 'rl_controller'");
    target.rl_controller = finder.castView(view, R.id.rl_controller, "field 'rl_controller'");
    view = finder.findRequiredView(source, R.id.ll_titlebar, "field 'll_titlebar'");
    target.ll_titlebar = finder.castView(view, R.id.ll_titlebar, "field 'll_titlebar'");
    view = finder.findRequiredView(source, R.id.rl_operator, "field 'rl_operator'");
    target.rl_operator = finder.castView(view, R.id.rl_operator, "field 'rl_operator'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'video_layout'");
    target.video_layout = finder.castView(view, R.id.video_layout, "field 'video_layout'");
    view = finder.findRequiredView(source, R.id.iv_video_bg, "field 'iv_video_bg'");
    target.iv_video_bg = finder.castView(view, R.id.iv_video_bg, "field 'iv_video_bg'");
    // The caller keeps this unbinder and must call unbind() to release the views.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Remembers the bound target and each view that got a click listener, so the bindings can be
   * cleared in a single call.
   */
  protected static class InnerUnbinder<T extends ProjectDetailAty> implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind() sets it to null to mark them as
     * cleared.
     */
    private T target;

    /**
     * This field and the nine below it hold the same View objects assigned to the target's
     * clickable fields.
     */
    View ivBackClick;

    View tvLikeClick;

    View ivSupportClick;

    View ivChatClick;

    View cbMoreClick;

    View ivShareClick;

    View ivDiscussClick;

    View ivPlayClick;

    View ivBottomPlayClick;

    View ibScaleClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the once-only check cannot be skipped. A second call throws
     * IllegalStateException, because target has already been set to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind() in the same order. For each clickable view the listener is removed first, then
     * the target field is nulled, so the view no longer references the target through its
     * listener.
     */
    protected void unbind(T target) {
      target.nsv_detail = null;
      target.tv_publish_time = null;
      target.tv_title = null;
      target.rl_video_child = null;
      target.video_intro = null;
      target.fl_pobj_detail = null;
      ivBackClick.setOnClickListener(null);
      target.iv_back = null;
      tvLikeClick.setOnClickListener(null);
      target.tv_like = null;
      target.tv_like_content = null;
      ivSupportClick.setOnClickListener(null);
      target.iv_support = null;
      ivChatClick.setOnClickListener(null);
      target.iv_chat = null;
      cbMoreClick.setOnClickListener(null);
      target.cb_more = null;
      target.ll_detail_operator = null;
      ivShareClick.setOnClickListener(null);
      target.iv_share = null;
      ivDiscussClick.setOnClickListener(null);
      target.iv_discuss = null;
      target.ll_more = null;
      target.ll_loading = null;
      target.ll_error = null;
      target.ib_back = null;
      target.ll_title = null;
      target.iv_play_bg = null;
      ivPlayClick.setOnClickListener(null);
      target.iv_play = null;
      // This clears whichever listener is current on the bottom play button, including the one the
      // activity sets after the video is prepared.
      ivBottomPlayClick.setOnClickListener(null);
      target.iv_bottom_play = null;
      ibScaleClick.setOnClickListener(null);
      target.ib_scale = null;
      target.tv_played_time = null;
      target.sb_progress = null;
      target.tv_duration = null;
      target.rl_controller = null;
      target.ll_titlebar = null;
      target.rl_operator = null;
      target.video_layout = null;
      target.iv_video_bg = null;
    }
  }
}

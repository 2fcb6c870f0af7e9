/*
 * Binds the ten views of one discussion entry into a DiscussPageViewHolder. These include a nested
 * reply list and a link to view all discussion. Each id must be present in source, or binding
 * stops with an exception that names the field. Each view except v_line is cast to the type of its
 * field. The returned unbinder nulls all ten fields once and throws if it is called again.
 */
package com.talrevik.app.holder.projectViewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class DiscussPageViewHolder$$ViewBinder<T extends DiscussPageViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_discuss, "field 'rl_discuss'");
    target.rl_discuss = finder.castView(view, R.id.rl_discuss, "field 'rl_discuss'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.iv_report, "field 'iv_report'");
    target.iv_report = finder.castView(view, R.id.iv_report, "field 'iv_report'");
    view = finder.findRequiredView(source, R.id.iv_replay, "field 'iv_replay'");
    target.iv_replay = finder.castView(view, R.id.iv_replay, "field 'iv_replay'");
    view = finder.findRequiredView(source, R.id.tv_discuss_time, "field 'tv_discuss_time'");
    target.tv_discuss_time = finder.castView(view, R.id.tv_discuss_time, "field 'tv_discuss_time'");
    // v_line is declared as View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
    // lv_reply must be a CustomListView; the DiscussPageViewHolder constructor reads this field to
    // decide whether to attach a reply adapter.
    view = finder.findRequiredView(source, R.id.lv_reply, "field 'lv_reply'");
    target.lv_reply = finder.castView(view, R.id.lv_reply, "field 'lv_reply'");
    view = finder.findRequiredView(source, R.id.tv_scan_all_discuss, "field 'tv_scan_all_discuss'");
    target.tv_scan_all_discuss = finder.castView(view, R.id.tv_scan_all_discuss, "field 'tv_scan_all_discuss'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscussPageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot rule: target is set to null after the first unbind, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order, and leaves replyList and
     * replyAdapter untouched.
     */
    protected void unbind(T target) {
      target.rl_discuss = null;
      target.civ_head = null;
      target.tv_name = null;
      target.tv_content = null;
      target.iv_report = null;
      target.iv_replay = null;
      target.tv_discuss_time = null;
      target.v_line = null;
      target.lv_reply = null;
      target.tv_scan_all_discuss = null;
    }
  }
}

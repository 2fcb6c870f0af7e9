/*
 * Connects FeedBackAty to its layout. bind finds the feedback text field, the submit button and
 * the back button in the source and assigns them to the activity's fields. Clicks on both buttons
 * go to the same onClick(View), which tells them apart by the view passed in. Each button view is
 * kept on the returned InnerUnbinder so unbind can remove its listener and null the fields. unbind
 * works once and throws IllegalStateException if called again.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class FeedBackAty$$ViewBinder<T extends FeedBackAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'et_feedback_content'");
    target.et_feedback_content = finder.castView(view, R.id.et_feedback_content, "field 'et_feedback_content'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // which keeps a rapid double tap from submitting twice.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackAty> implements Unbinder {
    private T target;

    View tvSubmitView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target is what makes a second unbind fail the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.et_feedback_content = null;
      // Listeners come off the stored views, so taps after unbind no longer reach the activity.
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

/*
 * Fills the four view fields of a WelcomeAty and routes clicks on the skip area to the activity's
 * onClick. It returns an unbinder that undoes both. bind looks each view up by id, casts it to the
 * field type and stores it. For the skip view it also keeps the view itself on the unbinder, so
 * unbinding can detach the click listener.
 */
package com.talrevik.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class WelcomeAty$$ViewBinder<T extends WelcomeAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_welcome, "field 'iv_welcome'");
    target.iv_welcome = finder.castView(view, R.id.iv_welcome, "field 'iv_welcome'");
    view = finder.findRequiredView(source, R.id.iv_welcome_label, "field 'iv_welcome_label'");
    target.iv_welcome_label = finder.castView(view, R.id.iv_welcome_label, "field 'iv_welcome_label'");
    view = finder.findRequiredView(source, R.id.tv_timedown, "field 'tv_timedown'");
    target.tv_timedown = finder.castView(view, R.id.tv_timedown, "field 'tv_timedown'");
    // The message names both the field and the method because this one view serves both bindings;
    // a missing view makes the lookup fail with that text.
    view = finder.findRequiredView(source, R.id.ll_skip, "field 'll_skip' and method 'onClick'");
    target.ll_skip = finder.castView(view, R.id.ll_skip, "field 'll_skip'");
    unbinder.llSkipView = view;
    // Clicks pass through the library's debouncing listener before reaching target.onClick with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WelcomeAty> implements Unbinder {
    private T target;

    /**
     * Held apart from target.ll_skip so the listener can still be removed on the same view when
     * that field is nulled.
     */
    View llSkipView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_welcome = null;
      target.iv_welcome_label = null;
      target.tv_timedown = null;
      llSkipView.setOnClickListener(null);
      // The listener is detached through llSkipView before the field is cleared, so the view no
      // longer calls back into the activity.
      target.ll_skip = null;
    }
  }
}

/*
 * Connects a ModifyContentAty's back button, text box, word counter and save button to its fields.
 * Taps on back and save go through debouncing listeners to target.onClick(View). The unbinder
 * keeps the two button views so it can remove their listeners. Unbinding clears all four fields
 * and can happen only once; a second call throws.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ModifyContentAty$$ViewBinder<T extends ModifyContentAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    // The debouncing listener lets a fast double tap reach onClick only once, so a double tap on
    // save delivers one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text box and the counter get no listeners, so the unbinder does not keep them.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_words_num, "field 'tv_words_num'");
    target.tv_words_num = finder.castView(view, R.id.tv_words_num, "field 'tv_words_num'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // Kept for unbind, together with the back view.
    unbinder.tvSaveView = view;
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

  protected static class InnerUnbinder<T extends ModifyContentAty> implements Unbinder {
    private T target;

    View ivBackView;

    View tvSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so no tap can reach the activity once
     * its fields are gone.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.et_content = null;
      target.tv_words_num = null;
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
    }
  }
}

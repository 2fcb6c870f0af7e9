/*
 * Binds ProjectInfoAty's fragment container and back button, and sends back taps through a
 * debouncing listener to the no-argument onClick. The unbinder keeps only the back view, because
 * it is the only one with a listener to detach. A second unbind throws.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ProjectInfoAty$$ViewBinder<T extends ProjectInfoAty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The container gets no listener. It is bound only so the activity can read its id when it
    // adds the fragment.
    view = finder.findRequiredView(source, R.id.fl_project_info, "field 'fl_project_info'");
    target.fl_project_info = finder.castView(view, R.id.fl_project_info, "field 'fl_project_info'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view is not passed on, because the handler takes no argument.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectInfoAty> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this, both fields are null, so the activity must not use them.
     */
    protected void unbind(T target) {
      target.fl_project_info = null;
      backView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

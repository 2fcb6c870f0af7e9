/*
 * Binds fl_wv from the layout into ProjectWebAty and forwards its debounced clicks to the
 * no-argument onClick. The returned unbinder keeps that view so unbind can detach the listener and
 * null the field. A second call to unbind throws.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ProjectWebAty$$ViewBinder<T extends ProjectWebAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fl_wv, "field 'fl_wv' and method 'onClick'");
    target.fl_wv = finder.castView(view, R.id.fl_wv, "field 'fl_wv'");
    // Kept because the target's field is nulled during unbind, while the listener still has to be
    // removed from this view.
    unbinder.flWvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectWebAty> implements Unbinder {
    private T target;

    View flWvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      flWvView.setOnClickListener(null);
      target.fl_wv = null;
    }
  }
}

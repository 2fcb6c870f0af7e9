/*
 * Wires ProjectWebDataAty's views to its fields and click handlers. bind looks up the fl_wv
 * container and the iv_back button in the source and stores fl_wv on the activity. It attaches
 * debounced listeners: fl_wv calls the no-argument onClick, and iv_back calls onClick(View). The
 * returned InnerUnbinder keeps both views so unbind can detach the listeners and clear the field,
 * and it works only once.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ProjectWebDataAty$$ViewBinder<T extends ProjectWebDataAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails binding when the id is absent, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.fl_wv, "field 'fl_wv' and method 'onClick'");
    target.fl_wv = finder.castView(view, R.id.fl_wv, "field 'fl_wv'");
    unbinder.flWvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // iv_back has no field on the activity, so this view is kept only on the unbinder, which lets
    // its listener be removed later.
    unbinder.ivBackView = view;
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

  protected static class InnerUnbinder<T extends ProjectWebDataAty> implements Unbinder {
    private T target;

    View flWvView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null, so a second call lands here and throws; each unbinder must be
      // unbound exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      flWvView.setOnClickListener(null);
      target.fl_wv = null;

      ivBackView.setOnClickListener(null);
    }
  }
}

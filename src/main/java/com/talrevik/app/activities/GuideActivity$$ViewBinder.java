/*
 * Fills the three view fields of a GuideActivity from a layout source and returns an unbinder that
 * clears them again. bind looks each view up by resource id, casts it to the field's type and
 * stores it on the target. The unbinder keeps the target only until unbind runs once.
 */
package com.talrevik.app.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CircleIndicator;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_come_app, "field 'tv_come_app'");
    target.tv_come_app = finder.castView(view, R.id.tv_come_app, "field 'tv_come_app'");
    view = finder.findRequiredView(source, R.id.ic_dot, "field 'ic_dot'");
    target.ic_dot = finder.castView(view, R.id.ic_dot, "field 'ic_dot'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes a repeated call fail above.
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.tv_come_app = null;
      target.ic_dot = null;
    }
  }
}

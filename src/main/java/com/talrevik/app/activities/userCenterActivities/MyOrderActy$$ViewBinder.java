/*
 * Finds the order screen's tab layout, app bar, pager and back icon, assigns them to the
 * activity's fields, and makes a back-icon tap call the activity's no-argument onClick. The
 * returned unbinder nulls those fields and detaches the back listener. It works once, and a later
 * unbind throws IllegalStateException.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MyOrderActy$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.MyOrderActy> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_item, "field 'tb_item'");
    target.tb_item = finder.castView(view, R.id.tb_item, "field 'tb_item'");
    view = finder.findRequiredView(source, R.id.ab_layout, "field 'ab_layout'");
    target.ab_layout = finder.castView(view, R.id.ab_layout, "field 'ab_layout'");
    view = finder.findRequiredView(source, R.id.vp_page, "field 'vp_page'");
    target.vp_page = finder.castView(view, R.id.vp_page, "field 'vp_page'");
    // The description names both the field iv_Back and the onClick method because this one view
    // serves both, and it appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_Back' and method 'onClick'");
    target.iv_Back = finder.castView(view, R.id.iv_back, "field 'iv_Back'");
    unbinder.view2131558527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is dropped because MyOrderActy.onClick takes no argument.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.MyOrderActy> implements Unbinder {
    private T target;

    View view2131558527;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tb_item = null;
      target.ab_layout = null;
      target.vp_page = null;
      // The stored view lets the listener be removed without going through the activity's field.
      view2131558527.setOnClickListener(null);
      target.iv_Back = null;
    }
  }
}

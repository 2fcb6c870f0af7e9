/*
 * Binds MyGroupAty's pull_refresh_view, lv_data and iv_back for ButterKnife and routes debounced
 * iv_back clicks to the target's no-argument onClick. The InnerUnbinder keeps the back button so
 * that unbind can remove its listener and then null the three fields. A second unbind throws
 * IllegalStateException.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MyGroupAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.MyGroupAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so the clickable view can be stored on it right
    // away.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is kept here so its listener can be removed after target.iv_back has been nulled.
    unbinder.view2131558527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick without the view, because MyGroupAty's handler takes no arguments.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.MyGroupAty> implements Unbinder {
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

    /**
     * The listener is removed through the stored view, because target.iv_back is cleared in this
     * same pass.
     */
    protected void unbind(T target) {
      target.pull_refresh_view = null;
      target.lv_data = null;
      view2131558527.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

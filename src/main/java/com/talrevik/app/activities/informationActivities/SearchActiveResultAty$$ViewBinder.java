/*
 * Connects the list, pull-refresh layout and back icon of SearchActiveResultAty to the views found
 * in source by id. Clicks on the back icon pass through a debouncing listener to the activity's
 * onClick. bind returns an InnerUnbinder that keeps the back view, so unbind can detach its
 * listener and null the three fields.
 */
package com.talrevik.app.activities.informationActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class SearchActiveResultAty$$ViewBinder<T extends com.talrevik.app.activities.informationActivities.SearchActiveResultAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can hold the back view once that view is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Kept here so unbind can clear the listener on the view itself, separately from
    // target.iv_back, which it nulls.
    unbinder.view2131558527 = view;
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

  protected static class InnerUnbinder<T extends com.talrevik.app.activities.informationActivities.SearchActiveResultAty> implements Unbinder {
    private T target;

    View view2131558527;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here rather than touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_data = null;
      target.pull_refresh_view = null;
      // The listener holds the target, so it is cleared here along with the field references.
      view2131558527.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

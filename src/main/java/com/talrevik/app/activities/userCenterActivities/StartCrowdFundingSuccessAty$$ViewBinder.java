/*
 * Binds the success screen's two clickable views to its fields and sends their clicks to its
 * onClick through a debouncing listener. The InnerUnbinder it returns keeps both views, so unbind
 * can remove their listeners and then null the fields. A second unbind throws because the target
 * has already been cleared.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class StartCrowdFundingSuccessAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.StartCrowdFundingSuccessAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
    target.tv_scan = finder.castView(view, R.id.tv_scan, "field 'tv_scan'");
    // Kept on the unbinder so that unbind can remove this view's listener.
    unbinder.tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.StartCrowdFundingSuccessAty> implements Unbinder {
    private T target;

    View tvScanView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, because each listener holds the target.
     */
    protected void unbind(T target) {
      tvScanView.setOnClickListener(null);
      target.tv_scan = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

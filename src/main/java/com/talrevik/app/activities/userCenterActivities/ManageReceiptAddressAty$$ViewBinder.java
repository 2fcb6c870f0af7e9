/*
 * Looks up the list and back-arrow views in the given source and assigns them to the activity's
 * fields. Back-arrow clicks go through a debouncing listener to the activity's onClick. The
 * returned unbinder keeps the back-arrow view so that unbind can detach that listener and then
 * null out both fields.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.priretra.listview.lib.SwipeListView;

public class ManageReceiptAddressAty$$ViewBinder<T extends ManageReceiptAddressAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.slv_data, "field 'slv_data'");
    target.slv_data = finder.<SwipeListView>castView(view, R.id.slv_data, "field 'slv_data'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.<ImageView>castView(view, R.id.iv_back, "field 'iv_back'");
    // Held apart from the target field so unbind can still reach the view to remove its listener.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ManageReceiptAddressAty> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, since target is set to null after the first one
      // completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.slv_data = null;

      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

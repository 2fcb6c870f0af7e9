/*
 * Links the order-management screen's view fields and two click handlers to the views in its
 * layout, and later removes those links. bind looks up each required view by resource id through
 * the Finder, casts it to the field's type and stores it on the target. For the update and back
 * views it also installs a debouncing listener that forwards taps to the target's onClick. It
 * returns the InnerUnbinder made by createUnbinder, which remembers those two clickable views;
 * unbind clears every field and both listeners, and a second call throws because the target is
 * already null.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingManageOrderAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.CrowdFundingManageOrderAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be recorded on it as
    // they are found.
    CrowdFundingManageOrderAty$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tv_order_sn'");
    target.tv_order_sn = finder.castView(view, R.id.tv_order_sn, "field 'tv_order_sn'");
    view = finder.findRequiredView(source, R.id.tv_pobj_name, "field 'tv_pobj_name'");
    target.tv_pobj_name = finder.castView(view, R.id.tv_pobj_name, "field 'tv_pobj_name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tv_buy_price'");
    target.tv_buy_price = finder.castView(view, R.id.tv_buy_price, "field 'tv_buy_price'");
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'tv_buy_num'");
    target.tv_buy_num = finder.castView(view, R.id.tv_buy_num, "field 'tv_buy_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tv_pay_status'");
    target.tv_pay_status = finder.castView(view, R.id.tv_pay_status, "field 'tv_pay_status'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // tv_update is both a field and a click target, so its description mentions both, and the view
    // is stored in updateView so that unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    unbinder.updateView = view;
    // DebouncingOnClickListener suppresses further clicks until the current one has been handled,
    // and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_returns_type, "field 'tv_returns_type'");
    target.tv_returns_type = finder.castView(view, R.id.tv_returns_type, "field 'tv_returns_type'");
    view = finder.findRequiredView(source, R.id.tv_returns_name, "field 'tv_returns_name'");
    target.tv_returns_name = finder.castView(view, R.id.tv_returns_name, "field 'tv_returns_name'");
    view = finder.findRequiredView(source, R.id.ll_manager_addr, "field 'll_manager_addr'");
    target.ll_manager_addr = finder.castView(view, R.id.ll_manager_addr, "field 'll_manager_addr'");
    view = finder.findRequiredView(source, R.id.ll_logistics_info, "field 'll_logistics_info'");
    target.ll_logistics_info = finder.castView(view, R.id.ll_logistics_info, "field 'll_logistics_info'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    // iv_back has no field on the target; it is looked up only to attach the click forwarder, and
    // it is kept as backView for unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * It holds the target and the two views that received listeners; bind sets both view fields
   * before unbind(T) reads them.
   */
  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.CrowdFundingManageOrderAty> implements Unbinder {
    private T target;

    View updateView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails here
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * It resets each bound field to null and removes both click listeners, so the target no longer
     * references its views through these fields.
     */
    protected void unbind(T target) {
      target.pull_refresh_view = null;
      target.tv_order_sn = null;
      target.tv_pobj_name = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_address = null;
      target.tv_buy_price = null;
      target.tv_buy_num = null;
      target.tv_pay_status = null;
      target.tv_time = null;
      updateView.setOnClickListener(null);
      target.tv_update = null;
      target.tv_returns_type = null;
      target.tv_returns_name = null;
      target.ll_manager_addr = null;
      target.ll_logistics_info = null;
      target.tv_mark = null;
      backView.setOnClickListener(null);
    }
  }
}

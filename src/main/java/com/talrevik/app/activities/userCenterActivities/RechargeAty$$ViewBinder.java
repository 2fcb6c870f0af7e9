/*
 * Connects a RechargeAty to its layout. Each required view is found by id in source and cast into
 * the target's field. The back image and the recharge-record text also get debounced click
 * listeners that forward to target.onClick. InnerUnbinder keeps those two clickable views so that
 * unbind can remove their listeners and clear every field. After the first unbind the target is
 * set to null, so a second call throws.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class RechargeAty$$ViewBinder<T extends RechargeAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_item, "field 'tb_item'");
    target.tb_item = finder.castView(view, R.id.tb_item, "field 'tb_item'");
    view = finder.findRequiredView(source, R.id.vp_page, "field 'vp_page'");
    target.vp_page = finder.castView(view, R.id.vp_page, "field 'vp_page'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is kept separately because unbind nulls target.iv_back but still needs the view to
    // detach its listener.
    unbinder.ivBackView = view;
    // The debounced listener keeps a quick double tap from reaching onClick twice; onClick then
    // tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_record, "field 'tv_recharge_record' and method 'onClick'");
    target.tv_recharge_record = finder.castView(view, R.id.tv_recharge_record, "field 'tv_recharge_record'");
    unbinder.tvRechargeRecordView = view;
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

  protected static class InnerUnbinder<T extends RechargeAty> implements Unbinder {
    private T target;

    View ivBackView;

    View tvRechargeRecordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views before the matching target fields are nulled,
     * so no click can reach the activity after this runs.
     */
    protected void unbind(T target) {
      target.tb_item = null;
      target.vp_page = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      tvRechargeRecordView.setOnClickListener(null);
      target.tv_recharge_record = null;
    }
  }
}

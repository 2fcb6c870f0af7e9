/*
 * Connects the crowdfunding form screen's annotated view fields to the inflated layout, and later
 * disconnects them. bind looks up each required view by id through the Finder and casts it into
 * the matching field of the target. For the five clickable views it also sends clicks to the
 * target's single onClick through a debouncing listener. Those five views are kept on the
 * InnerUnbinder that bind returns, so unbind can detach their listeners before nulling every
 * field. The unbinder works once; a second unbind throws.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class StartCrowdFundingAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.StartCrowdFundingAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view found below can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tb_item, "field 'tb_item'");
    target.tb_item = finder.castView(view, R.id.tb_item, "field 'tb_item'");
    view = finder.findRequiredView(source, R.id.vp_page, "field 'vp_page'");
    target.vp_page = finder.castView(view, R.id.vp_page, "field 'vp_page'");
    // One view instance goes into the target's field, is also kept on the unbinder and then gets
    // the listener, so unbind has its own reference and does not depend on the target's field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. Every listener here forwards to the same onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
    unbinder.ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'll_submit'");
    target.ll_submit = finder.castView(view, R.id.ll_submit, "field 'll_submit'");
    view = finder.findRequiredView(source, R.id.tv_title_length, "field 'tv_title_length'");
    target.tv_title_length = finder.castView(view, R.id.tv_title_length, "field 'tv_title_length'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view = finder.findRequiredView(source, R.id.ll_province, "field 'll_province' and method 'onClick'");
    target.ll_province = finder.castView(view, R.id.ll_province, "field 'll_province'");
    unbinder.llProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onClick'");
    target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
    unbinder.llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_province, "field 'rl_province'");
    target.rl_province = finder.castView(view, R.id.rl_province, "field 'rl_province'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rl_city'");
    target.rl_city = finder.castView(view, R.id.rl_city, "field 'rl_city'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder can return its own InnerUnbinder whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views that were given click listeners.
   */
  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.StartCrowdFundingAty> implements Unbinder {
    private T target;

    View ivBackView;

    View ivNextView;

    View llProvinceView;

    View llCityView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call fails at once
      // instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be released and arms the check above for any
      // later call.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. The anonymous listeners capture the
     * target, so leaving them on the views would keep the activity reachable from its own layout.
     */
    protected void unbind(T target) {
      target.tb_item = null;
      target.vp_page = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      ivNextView.setOnClickListener(null);
      target.iv_next = null;
      target.ll_submit = null;
      target.tv_title_length = null;
      target.rl_title = null;
      target.et_title = null;
      target.tv_province = null;
      llProvinceView.setOnClickListener(null);
      target.ll_province = null;
      target.tv_city = null;
      llCityView.setOnClickListener(null);
      target.ll_city = null;
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
      target.rl_province = null;
      target.rl_city = null;
      target.et_price = null;
      target.ll_price = null;
    }
  }
}

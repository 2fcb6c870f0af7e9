/*
 * Wires MyProjectsAty's view fields to views found in the source by resource id, and returns an
 * Unbinder that later clears them. bind looks up each required view through the Finder, casts it
 * to the field's type and assigns it. civ_head, tv_name and pull_refresh_view are looked up as
 * optional, so a layout without them leaves those fields null. The back image also gets a click
 * listener that calls target.onClick, and its view is kept in the unbinder so unbind can detach
 * that listener before nulling every field.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CircleImageView;

public class MyProjectsAty$$ViewBinder<T extends MyProjectsAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold the back view reference captured further down.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_item, "field 'tb_item'");
    target.tb_item = finder.castView(view, R.id.tb_item, "field 'tb_item'");
    view = finder.findRequiredView(source, R.id.ab_layout, "field 'ab_layout'");
    target.ab_layout = finder.castView(view, R.id.ab_layout, "field 'ab_layout'");
    view = finder.findRequiredView(source, R.id.vp_page, "field 'vp_page'");
    target.vp_page = finder.castView(view, R.id.vp_page, "field 'vp_page'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'main_content'");
    target.main_content = finder.castView(view, R.id.main_content, "field 'main_content'");
    // The description names both the field and the click method, so an error for a missing iv_back
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    // Clicks reach doClick through the debouncing listener, which filters rapid repeat taps; the
    // clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_like_pobj, "field 'cbLikePobj'");
    target.cbLikePobj = finder.castView(view, R.id.cb_like_pobj, "field 'cbLikePobj'");
    view = finder.findRequiredView(source, R.id.cb_support_pobj, "field 'cbSupportPobj'");
    target.cbSupportPobj = finder.castView(view, R.id.cb_support_pobj, "field 'cbSupportPobj'");
    view = finder.findRequiredView(source, R.id.cb_start_pobj, "field 'cbStartPobj'");
    target.cbStartPobj = finder.castView(view, R.id.cb_start_pobj, "field 'cbStartPobj'");
    view = finder.findRequiredView(source, R.id.rg_project, "field 'rgProject'");
    target.rgProject = finder.castView(view, R.id.rg_project, "field 'rgProject'");
    // Optional lookup with no description, because no error is raised when the id is absent; the
    // field then receives whatever castView returns for that result.
    view = finder.findOptionalView(source, R.id.civ_head, null);
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.pull_refresh_view, null);
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyProjectsAty> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can remove the click listener, since the target's own iv_back field is
     * nulled.
     */
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, and detaches the back listener before iv_back is
     * dropped.
     */
    protected void unbind(T target) {
      target.tb_item = null;
      target.ab_layout = null;
      target.vp_page = null;
      target.main_content = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.cbLikePobj = null;
      target.cbSupportPobj = null;
      target.cbStartPobj = null;
      target.rgProject = null;
      target.civ_head = null;
      target.tv_name = null;
      target.pull_refresh_view = null;
    }
  }
}

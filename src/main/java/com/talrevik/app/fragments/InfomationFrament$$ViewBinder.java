/*
 * Binds the information fragment's views by id and wires three of them to its click handler. bind
 * looks up six views in the source and stores each in the matching field of the fragment. It gives
 * the add-category, refresh and search views a listener that calls the fragment's onClick. It
 * returns an InnerUnbinder that keeps those three views, so unbind can later clear their listeners
 * and null all six fields.
 */
package com.talrevik.app.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class InfomationFrament$$ViewBinder<T extends InfomationFrament> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.iv_add_cate, "field 'iv_add_cate' and method 'onClick'");
    target.iv_add_cate = finder.castView(view, R.id.iv_add_cate, "field 'iv_add_cate'");
    // The unbinder keeps this view because unbind needs it to remove the listener after the
    // fragment's field is nulled.
    unbinder.addCateView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a main-thread post resets
    // it, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = finder.castView(view, R.id.iv_refresh, "field 'iv_refresh'");
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout and pager are bound as fields only, with no listener.
    view = finder.findRequiredView(source, R.id.tb_item, "field 'tb_item'");
    target.tb_item = finder.castView(view, R.id.tb_item, "field 'tb_item'");
    view = finder.findRequiredView(source, R.id.vp_page, "field 'vp_page'");
    target.vp_page = finder.castView(view, R.id.vp_page, "field 'vp_page'");
    view = finder.findRequiredView(source, R.id.ll_search_view, "field 'll_search_view' and method 'onClick'");
    target.ll_search_view = finder.castView(view, R.id.ll_search_view, "field 'll_search_view'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_content, "field 'main_content'");
    target.main_content = finder.castView(view, R.id.main_content, "field 'main_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InfomationFrament> implements Unbinder {
    private T target;

    View addCateView;

    View refreshView;

    View llSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared on the kept views, not through the fragment's fields.
      addCateView.setOnClickListener(null);
      target.iv_add_cate = null;
      refreshView.setOnClickListener(null);
      target.iv_refresh = null;
      target.tb_item = null;
      target.vp_page = null;
      llSearchView.setOnClickListener(null);
      target.ll_search_view = null;
      target.main_content = null;
    }
  }
}

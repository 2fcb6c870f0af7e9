/*
 * Binds the three views of AnnounceAndUpdateAty to its fields and sends back-icon clicks to the
 * activity's onClick through a debouncing listener. bind returns an InnerUnbinder that keeps the
 * back view. Its unbind detaches that listener and nulls the fields, and it can run only once.
 */
package com.talrevik.app.chat.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class AnnounceAndUpdateAty$$ViewBinder<T extends AnnounceAndUpdateAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field from this
    // description.
    view = finder.findRequiredView(source, R.id.tb_item, "field 'tb_item'");
    target.tb_item = finder.castView(view, R.id.tb_item, "field 'tb_item'");
    view = finder.findRequiredView(source, R.id.vp_page, "field 'vp_page'");
    target.vp_page = finder.castView(view, R.id.vp_page, "field 'vp_page'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is kept separately so unbind can clear its listener after target.iv_back is already
    // nulled.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AnnounceAndUpdateAty> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tb_item = null;
      target.vp_page = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

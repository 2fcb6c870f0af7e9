/*
 * Connects eight views of the ProjectReturnsAty layout to the activity's fields by id. Four of
 * them are wired to the activity's onClick through debouncing listeners: iv_back, tv_num_decrese,
 * tv_num_plus and tv_support. The returned unbinder keeps those four views. When the activity
 * calls unbind, it detaches their listeners and nulls every bound field.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ProjectReturnsAty$$ViewBinder<T extends ProjectReturnsAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the id up in source and throws, quoting the given description, when
    // it is absent; castView then casts to the field's declared type and reports the same
    // description on a mismatch.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // view is reused for the next id, so the unbinder keeps this exact instance in order to detach
    // its listener later.
    unbinder.ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_support, "field 'rl_support'");
    target.rl_support = finder.castView(view, R.id.rl_support, "field 'rl_support'");
    view = finder.findRequiredView(source, R.id.tv_num_decrese, "field 'tv_num_decrese' and method 'onClick'");
    target.tv_num_decrese = finder.castView(view, R.id.tv_num_decrese, "field 'tv_num_decrese'");
    unbinder.tvNumDecreseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_num_support, "field 'et_num_support'");
    target.et_num_support = finder.castView(view, R.id.et_num_support, "field 'et_num_support'");
    view = finder.findRequiredView(source, R.id.tv_num_plus, "field 'tv_num_plus' and method 'onClick'");
    target.tv_num_plus = finder.castView(view, R.id.tv_num_plus, "field 'tv_num_plus'");
    unbinder.tvNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_support, "field 'tv_support' and method 'onClick'");
    target.tv_support = finder.castView(view, R.id.tv_support, "field 'tv_support'");
    unbinder.tvSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectReturnsAty> implements Unbinder {
    private T target;

    View ivBackView;

    View tvNumDecreseView;

    View tvNumPlusView;

    View tvSupportView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_data = null;
      target.pull_refresh_view = null;
      // Listeners are removed through the views the unbinder stored, not through the target
      // fields, because those fields are being nulled in the same pass.
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.rl_support = null;
      tvNumDecreseView.setOnClickListener(null);
      target.tv_num_decrese = null;
      target.et_num_support = null;
      tvNumPlusView.setOnClickListener(null);
      target.tv_num_plus = null;
      tvSupportView.setOnClickListener(null);
      target.tv_support = null;
    }
  }
}

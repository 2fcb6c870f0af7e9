/*
 * Wires MyBankCardAty's views and click handling for ButterKnife. bind looks up each required view
 * in the source and casts it into the matching field of the target. For iv_back, iv_addbank and
 * rl_tips it also attaches a debouncing listener that forwards the click to target.onClick. The
 * returned InnerUnbinder keeps those three clickable views, so unbind can detach their listeners
 * and null every bound field.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MyBankCardAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.MyBankCardAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is kept on the unbinder so its listener can still be cleared after target.iv_back
    // has been set to null.
    unbinder.view2131558527 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addbank, "field 'iv_addbank' and method 'onClick'");
    target.iv_addbank = finder.castView(view, R.id.iv_addbank, "field 'iv_addbank'");
    unbinder.view2131558705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tips, "field 'rl_tips' and method 'onClick'");
    target.rl_tips = finder.castView(view, R.id.rl_tips, "field 'rl_tips'");
    unbinder.view2131558903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tv_tips_content'");
    target.tv_tips_content = finder.castView(view, R.id.tv_tips_content, "field 'tv_tips_content'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.MyBankCardAty> implements Unbinder {
    private T target;

    View view2131558527;

    View view2131558705;

    View view2131558903;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the fields of an activity whose bindings are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks this unbinder as spent and drops its reference to the activity.
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target fields, because those
     * fields are nulled in this same pass.
     */
    protected void unbind(T target) {
      target.pull_refresh_view = null;
      target.lv_data = null;
      view2131558527.setOnClickListener(null);
      target.iv_back = null;
      view2131558705.setOnClickListener(null);
      target.iv_addbank = null;
      view2131558903.setOnClickListener(null);
      target.rl_tips = null;
      target.tv_tips_content = null;
    }
  }
}

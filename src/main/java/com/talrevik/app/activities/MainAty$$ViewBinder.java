/*
 * Binds the main tab screen's views into its fields by resource id and sends clicks on the four
 * tab radio buttons to the screen's onClick. The returned unbinder keeps the clicked views so that
 * unbind can later clear their listeners and null every bound field.
 */
package com.talrevik.app.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MainAty$$ViewBinder<T extends MainAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.fl_tab_content, "field 'fl_tab_content'");
    target.fl_tab_content = finder.castView(view, R.id.fl_tab_content, "field 'fl_tab_content'");
    view = finder.findRequiredView(source, R.id.rb_index, "field 'rb_index' and method 'onClick'");
    target.rb_index = finder.castView(view, R.id.rb_index, "field 'rb_index'");
    // The raw view is kept here, so unbind can still clear its listener after target.rb_index has
    // been set to null.
    unbinder.rbIndexView = view;
    // A debouncing listener drops rapid repeated clicks, and every tab button forwards to the same
    // target.onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_projects, "field 'rb_projects' and method 'onClick'");
    target.rb_projects = finder.castView(view, R.id.rb_projects, "field 'rb_projects'");
    unbinder.rbProjectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_friends, "field 'rb_friends' and method 'onClick'");
    target.rb_friends = finder.castView(view, R.id.rb_friends, "field 'rb_friends'");
    unbinder.rbFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_personal, "field 'rb_personal' and method 'onClick'");
    target.rb_personal = finder.castView(view, R.id.rb_personal, "field 'rb_personal'");
    unbinder.rbPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unread badge has no click handler, so the unbinder keeps no view for it.
    view = finder.findRequiredView(source, R.id.iv_read_msg, "field 'iv_read_msg'");
    target.iv_read_msg = finder.castView(view, R.id.iv_read_msg, "field 'iv_read_msg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainAty> implements Unbinder {
    private T target;

    View rbIndexView;

    View rbProjectsView;

    View rbFriendsView;

    View rbPersonalView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views and not through the target fields, because
     * those fields are nulled in the same pass.
     */
    protected void unbind(T target) {
      target.fl_tab_content = null;

      rbIndexView.setOnClickListener(null);
      target.rb_index = null;
      rbProjectsView.setOnClickListener(null);
      target.rb_projects = null;
      rbFriendsView.setOnClickListener(null);
      target.rb_friends = null;
      rbPersonalView.setOnClickListener(null);
      target.rb_personal = null;
      target.iv_read_msg = null;
    }
  }
}

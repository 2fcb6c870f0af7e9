/*
 * Connects the member list screen's views to its fields and click handler, and returns an unbinder
 * that reverses the connection. The list view and back icon are cast into the target's fields. The
 * back and invite icons both get debouncing listeners that forward to target.onClick, and both are
 * held in the unbinder for cleanup. Unbinding clears the two fields and both listeners; a repeat
 * call throws because the target is nulled after the first.
 */
package com.talrevik.app.chat.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.priretra.listview.lib.SwipeExpandableListView;

public class GroupMembersAty$$ViewBinder<T extends GroupMembersAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invite icon has no field on the target, so the reference stored here is the only way to
    // remove its listener later.
    view = finder.findRequiredView(source, R.id.iv_invite, "method 'onClick'");
    unbinder.inviteView = view;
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

  protected static class InnerUnbinder<T extends GroupMembersAty> implements Unbinder {
    private T target;

    View backView;

    View inviteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the view saved at bind time, independently of the target's
     * fields being cleared.
     */
    protected void unbind(T target) {
      target.lv_data = null;
      backView.setOnClickListener(null);
      target.iv_back = null;
      inviteView.setOnClickListener(null);
    }
  }
}

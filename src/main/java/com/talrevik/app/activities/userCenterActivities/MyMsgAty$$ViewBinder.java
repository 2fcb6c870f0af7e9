/*
 * Looks up the message screen's chat-list frame and back icon, stores them in the activity's
 * fields, and sends back-icon taps to the activity's onClick(View); the returned unbinder reverses
 * this. Call bind before unbind, and call unbind only once, because a second call throws
 * IllegalStateException.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MyMsgAty$$ViewBinder<T extends com.talrevik.app.activities.userCenterActivities.MyMsgAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fl_ease_chatlist, "field 'fl_ease_chatlist'");
    target.fl_ease_chatlist = finder.castView(view, R.id.fl_ease_chatlist, "field 'fl_ease_chatlist'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Keeping the back view here lets unbind remove its click listener without going through the
    // activity's iv_back field.
    unbinder.view2131558527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.activities.userCenterActivities.MyMsgAty> implements Unbinder {
    private T target;

    View view2131558527;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag, so nulling it after the first unbind makes any
      // repeat call fail fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fl_ease_chatlist = null;
      view2131558527.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

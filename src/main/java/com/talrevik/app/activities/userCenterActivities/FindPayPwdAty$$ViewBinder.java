/*
 * Connects FindPayPwdAty to its layout. bind finds et_tel_email, the send button and the back
 * button in the source and assigns them to the activity's fields. Clicks on either button go to
 * onClick(View) through debouncing listeners. The returned InnerUnbinder keeps both button views
 * so unbind can detach their listeners and null the fields. unbind works once and throws
 * IllegalStateException if called again.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class FindPayPwdAty$$ViewBinder<T extends FindPayPwdAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_tel_email, "field 'et_tel_email'");
    target.et_tel_email = finder.castView(view, R.id.et_tel_email, "field 'et_tel_email'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    unbinder.tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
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

  protected static class InnerUnbinder<T extends FindPayPwdAty> implements Unbinder {
    private T target;

    View tvSendView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before the fields are nulled, so clicks after
     * unbind no longer call onClick on the activity.
     */
    protected void unbind(T target) {
      target.et_tel_email = null;
      tvSendView.setOnClickListener(null);
      target.tv_send = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

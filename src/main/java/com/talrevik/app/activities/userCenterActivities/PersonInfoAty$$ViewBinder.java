/*
 * Binds a PersonInfoAty to its layout. bind assigns the FrameLayout container and the back
 * ImageView to the activity's fields, and gives the back view a debounced listener that calls
 * onClick(). The InnerUnbinder it returns keeps the back view, so unbind can remove that listener
 * and then clear both fields. A second unbind throws IllegalStateException.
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

public class PersonInfoAty$$ViewBinder<T extends PersonInfoAty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // fl_person_info is bound before the fragment is added, because the activity takes the
    // container id from this field.
    view = finder.findRequiredView(source, R.id.fl_person_info, "field 'fl_person_info'");
    target.fl_person_info = finder.castView(view, R.id.fl_person_info, "field 'fl_person_info'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonInfoAty> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fl_person_info = null;
      // The listener is cleared through the held view, since target.iv_back is nulled on the next
      // line.
      backView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

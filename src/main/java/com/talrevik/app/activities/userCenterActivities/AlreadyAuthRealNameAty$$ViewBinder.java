/*
 * Connects AlreadyAuthRealNameAty's views to its fields and later clears them again. bind looks up
 * six views by id in source and casts each into its field. iv_back and the two ID-card images also
 * get a DebouncingOnClickListener that forwards to target.onClick, and they are stored on the
 * returned InnerUnbinder. That unbinder's unbind nulls the fields and detaches those three
 * listeners, and it may be called only once.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class AlreadyAuthRealNameAty$$ViewBinder<T extends AlreadyAuthRealNameAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is overridable, so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description mentions onClick because this view carries a click binding as well as a
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name'");
    target.tv_real_name = finder.castView(view, R.id.tv_real_name, "field 'tv_real_name'");
    view = finder.findRequiredView(source, R.id.tv_IDCard, "field 'tv_IDCard'");
    target.tv_IDCard = finder.castView(view, R.id.tv_IDCard, "field 'tv_IDCard'");
    view = finder.findRequiredView(source, R.id.iv_idcard_positive, "field 'iv_idcard_positive' and method 'onClick'");
    target.iv_idcard_positive = finder.castView(view, R.id.iv_idcard_positive, "field 'iv_idcard_positive'");
    // Stored so unbind can detach this listener after iv_idcard_positive is nulled.
    unbinder.ivIdcardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_inverse, "field 'iv_idcard_inverse' and method 'onClick'");
    target.iv_idcard_inverse = finder.castView(view, R.id.iv_idcard_inverse, "field 'iv_idcard_inverse'");
    unbinder.ivIdcardInverseView = view;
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

  /**
   * Keeps target until unbind runs; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends AlreadyAuthRealNameAty> implements Unbinder {
    private T target;

    View ivBackView;

    View ivIdcardPositiveView;

    View ivIdcardInverseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of working on fields that have already been nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops this unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Each listener is removed through its stored view before the matching field is nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.tv_call = null;
      target.tv_real_name = null;
      target.tv_IDCard = null;
      ivIdcardPositiveView.setOnClickListener(null);
      target.iv_idcard_positive = null;
      ivIdcardInverseView.setOnClickListener(null);
      target.iv_idcard_inverse = null;
    }
  }
}

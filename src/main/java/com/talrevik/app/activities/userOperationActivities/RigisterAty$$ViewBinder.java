/*
 * Wires the registration screen's views to its fields and clicks. bind looks up each required view
 * by id in the source and casts it into the matching field of the target. For the four clickable
 * views it also attaches a debouncing listener that forwards to the target's onClick. Those four
 * views are kept in the InnerUnbinder that bind returns, and calling its unbind once later removes
 * the listeners and nulls every bound field. unbind relies on bind having finished, since it
 * dereferences the stored views without a null check.
 */
package com.talrevik.app.activities.userOperationActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class RigisterAty$$ViewBinder<T extends RigisterAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only text for the failure that findRequiredView raises when the id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.et_call, "field 'et_call'");
    target.et_call = finder.castView(view, R.id.et_call, "field 'et_call'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
    // Kept in the unbinder so unbind can clear this listener without going through the target's
    // field.
    unbinder.sendCodeView = view;
    // Each of the four listeners forwards to the same target method, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rigister, "field 'tv_rigister' and method 'onClick'");
    target.tv_rigister = finder.castView(view, R.id.tv_rigister, "field 'tv_rigister'");
    unbinder.rigisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the target. Override to specify bindings for inner classes. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** The unbinding class. Override to specify bindings for inner classes. */
  protected static class InnerUnbinder<T extends RigisterAty> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as cleared.
     */
    private T target;

    View sendCodeView;

    View agreementView;

    View rigisterView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here rather than touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each view's listener before nulling its field; a subclass that overrides this can add
     * clearing for its own bindings.
     */
    protected void unbind(T target) {
      target.et_call = null;

      sendCodeView.setOnClickListener(null);
      target.tv_send_code = null;
      target.et_code = null;
      target.et_pwd = null;
      target.et_nickname = null;

      agreementView.setOnClickListener(null);
      target.tv_agreement = null;

      rigisterView.setOnClickListener(null);
      target.tv_rigister = null;

      backView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

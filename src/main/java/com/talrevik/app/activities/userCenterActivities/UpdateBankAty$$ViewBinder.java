/*
 * Wires the bank-card screen's views into its fields and routes taps on the confirm text and the
 * back icon to the screen's onClick, through listeners that ignore rapid repeat taps. bind looks
 * up each view as required, casts it into the matching field and returns an unbinder holding the
 * two clickable views. That unbinder's unbind may run once: it detaches both listeners and nulls
 * every bound field.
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

public class UpdateBankAty$$ViewBinder<T extends UpdateBankAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type'");
    target.tv_bank_type = finder.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tv_card_no'");
    target.tv_card_no = finder.castView(view, R.id.tv_card_no, "field 'tv_card_no'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    // Kept here so unbind can still reach this view to detach its listener after the target's
    // field is cleared.
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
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

  protected static class InnerUnbinder<T extends UpdateBankAty> implements Unbinder {
    private T target;

    View tvConfirmView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws and each unbinder clears
      // its bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_bank_type = null;
      target.tv_bank_name = null;
      target.tv_card_no = null;
      // Listeners are removed through the views held by the unbinder rather than through the
      // target fields, which this method nulls.
      tvConfirmView.setOnClickListener(null);
      target.tv_confirm = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

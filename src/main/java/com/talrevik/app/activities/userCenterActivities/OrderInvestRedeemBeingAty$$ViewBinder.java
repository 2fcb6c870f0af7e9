/*
 * Binds the seven views of OrderInvestRedeemBeingAty's layout onto its fields through ButterKnife
 * and wires the back icon to the activity's no-argument onClick(). bind looks up and casts each
 * required id, and only the back view is also kept in the InnerUnbinder. unbind removes that
 * listener, nulls all seven fields and throws if called a second time.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class OrderInvestRedeemBeingAty$$ViewBinder<T extends OrderInvestRedeemBeingAty>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field tv_Invest_status differs in case from the id tv_invest_status; the binder maps the
    // two explicitly.
    View view = finder.findRequiredView(source, R.id.tv_invest_status, "field 'tv_Invest_status'");
    target.tv_Invest_status = finder.castView(view, R.id.tv_invest_status, "field 'tv_Invest_status'");
    view = finder.findRequiredView(source, R.id.tv_maybe_receive_price, "field 'tv_maybe_receive_price'");
    target.tv_maybe_receive_price = finder.castView(view, R.id.tv_maybe_receive_price, "field 'tv_maybe_receive_price'");
    view = finder.findRequiredView(source, R.id.tv_invest_price, "field 'tv_invest_price'");
    target.tv_invest_price = finder.castView(view, R.id.tv_invest_price, "field 'tv_invest_price'");
    view = finder.findRequiredView(source, R.id.tv_invest_rate, "field 'tv_invest_rate'");
    target.tv_invest_rate = finder.castView(view, R.id.tv_invest_rate, "field 'tv_invest_rate'");
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'tv_payment_method'");
    target.tv_payment_method = finder.castView(view, R.id.tv_payment_method, "field 'tv_payment_method'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tv_cycle'");
    target.tv_cycle = finder.castView(view, R.id.tv_cycle, "field 'tv_cycle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Kept so unbind can remove the listener after iv_back is nulled.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        // Calls onClick() without the view, since only the back icon is clickable.
        target.onClick();
      }
    });
    return unbinder;
  }
  
  /**
   * Overridable factory so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends OrderInvestRedeemBeingAty>
    implements Unbinder
  {
    View backView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Runs once per bind; the nulled target makes any later call throw.
     */
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    /**
     * Nulls the six text fields and iv_back, and removes the back listener through the unbinder's
     * own reference.
     */
    protected void unbind(T target)
    {
      target.tv_Invest_status = null;
      target.tv_maybe_receive_price = null;
      target.tv_invest_price = null;
      target.tv_invest_rate = null;
      target.tv_payment_method = null;
      target.tv_cycle = null;
      this.backView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

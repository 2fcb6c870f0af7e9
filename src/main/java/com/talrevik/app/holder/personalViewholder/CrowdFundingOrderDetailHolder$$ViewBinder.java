/*
 * Binds nine text views of an order row into a CrowdFundingOrderDetailHolder, five required and
 * four optional, and returns an unbinder that nulls all nine. The optional ones are
 * tv_already_pay, tv_shipped, tv_received_goods and tv_returned, so a layout that lacks some of
 * them still binds.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingOrderDetailHolder$$ViewBinder<T extends CrowdFundingOrderDetailHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookups throw with the quoted description when the id is absent. tv_order_manage is
    // checked last, so if it is missing the failure comes after the four optional fields have
    // already been set.
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    target.tv_receiver_name = finder.castView(view, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    // findOptionalView returns null instead of throwing and passes no description. castView then
    // yields null and the field stays null, so callers must check these four fields before use.
    view = finder.findOptionalView(source, R.id.tv_already_pay, null);
    target.tv_already_pay = finder.castView(view, R.id.tv_already_pay, "field 'tv_already_pay'");
    view = finder.findOptionalView(source, R.id.tv_shipped, null);
    target.tv_shipped = finder.castView(view, R.id.tv_shipped, "field 'tv_shipped'");
    view = finder.findOptionalView(source, R.id.tv_received_goods, null);
    target.tv_received_goods = finder.castView(view, R.id.tv_received_goods, "field 'tv_received_goods'");
    view = finder.findOptionalView(source, R.id.tv_returned, null);
    target.tv_returned = finder.castView(view, R.id.tv_returned, "field 'tv_returned'");
    view = finder.findRequiredView(source, R.id.tv_order_manage, "field 'tv_order_manage'");
    target.tv_order_manage = finder.castView(view, R.id.tv_order_manage, "field 'tv_order_manage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CrowdFundingOrderDetailHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_order_no = null;
      target.tv_receiver_name = null;
      target.tv_order_num = null;
      target.tv_order_time = null;
      // The optional fields are cleared too, whether or not they were found.
      target.tv_already_pay = null;
      target.tv_shipped = null;
      target.tv_received_goods = null;
      target.tv_returned = null;
      target.tv_order_manage = null;
    }
  }
}

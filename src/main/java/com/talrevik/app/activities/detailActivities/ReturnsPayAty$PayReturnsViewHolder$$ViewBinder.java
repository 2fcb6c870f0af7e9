/*
 * Binds a returns row's title, price and remark views into a PayReturnsViewHolder, looking each id
 * up in the row view passed as source. The matching unbinder nulls those same three fields and
 * throws if unbind is called twice.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ReturnsPayAty$PayReturnsViewHolder$$ViewBinder<T extends ReturnsPayAty.PayReturnsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No listeners are attached here, so the unbinder keeps only the holder and has no views of
    // its own to detach.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_returns_title, "field 'tv_returns_title'");
    target.tv_returns_title = finder.castView(view, R.id.tv_returns_title, "field 'tv_returns_title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    // et_mark must be an EditText in the row layout, or castView fails.
    view = finder.findRequiredView(source, R.id.et_mark, "field 'et_mark'");
    target.et_mark = finder.castView(view, R.id.et_mark, "field 'et_mark'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReturnsPayAty.PayReturnsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_returns_title = null;
      target.tv_price = null;
      target.et_mark = null;
    }
  }
}

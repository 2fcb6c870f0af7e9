/*
 * Binds the single text field et_remark into a CrowdFundingRemarksViewHolder and returns an
 * unbinder that clears it. The lookup is required, so a layout without that id fails at bind time.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingRemarksViewHolder$$ViewBinder<T extends CrowdFundingRemarksViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView requires the found view to be an EditText or one of its subclasses, matching the
    // field type.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CrowdFundingRemarksViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the unbinder as used and drops its hold on the holder.
      target = null;
    }

    protected void unbind(T target) {
      target.et_remark = null;
    }
  }
}

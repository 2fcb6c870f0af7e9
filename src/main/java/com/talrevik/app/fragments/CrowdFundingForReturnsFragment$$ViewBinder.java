/*
 * Binds the two view fields of CrowdFundingForReturnsFragment from a layout source and clears them
 * again. bind looks up each required view by id through the Finder, casts it into the matching
 * target field, and returns an unbinder that holds the target. That unbinder's unbind nulls both
 * fields and then drops its own reference to the target, so a second call throws
 * IllegalStateException.
 */
package com.talrevik.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingForReturnsFragment$$ViewBinder<T extends com.talrevik.app.fragments.CrowdFundingForReturnsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.talrevik.app.fragments.CrowdFundingForReturnsFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field description when the id is absent from source,
    // so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.clv_returns, "field 'clv_returns'");
    target.clv_returns = finder.castView(view, R.id.clv_returns, "field 'clv_returns'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.talrevik.app.fragments.CrowdFundingForReturnsFragment> implements Unbinder {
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

    /**
     * Overridable hook that sets every bound field back to null so the fragment no longer
     * references the views.
     */
    protected void unbind(T target) {
      target.clv_returns = null;
      target.et_remark = null;
    }
  }
}

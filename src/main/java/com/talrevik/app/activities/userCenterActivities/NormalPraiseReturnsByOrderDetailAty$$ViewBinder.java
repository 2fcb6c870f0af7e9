/*
 * Binds the views of the order-returns detail layout onto the activity's fields through
 * ButterKnife, and wires three of them (evidence image, logistics text, back icon) to the
 * activity's onClick(View). bind looks up each required view by id, casts it to the field's type
 * and stores it on the target. For each clickable view it also keeps the view in the
 * InnerUnbinder. unbind later clears those click listeners through the kept references, nulls
 * every field, and may run only once per bind.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class NormalPraiseReturnsByOrderDetailAty$$ViewBinder<T extends NormalPraiseReturnsByOrderDetailAty>
  implements ViewBinder<T>
{
  /**
   * Must run after the activity's content view is set, because each findRequiredView fails when
   * the id is absent from the source; the string argument names the field in that failure message.
   */
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pullRefreshView'");
    target.pullRefreshView = finder.castView(view, R.id.pull_refresh_view, "field 'pullRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_returns_name, "field 'tvReturnsName'");
    target.tvReturnsName = finder.castView(view, R.id.tv_returns_name, "field 'tvReturnsName'");
    view = finder.findRequiredView(source, R.id.tv_returns_status, "field 'tvReturnsStatus'");
    target.tvReturnsStatus = finder.castView(view, R.id.tv_returns_status, "field 'tvReturnsStatus'");
    // The description mentions 'onClick' because this view also gets a click listener below.
    view = finder.findRequiredView(source, R.id.iv_returns_evidence, "field 'ivReturnsEvidence' and method 'onClick'");
    target.ivReturnsEvidence = finder.castView(view, R.id.iv_returns_evidence, "field 'ivReturnsEvidence'");
    // Kept on the unbinder so unbind can remove the listener without reading the target's field,
    // which unbind also nulls.
    unbinder.returnsEvidenceView = view;
    // Forwards to target.onClick(v) with the clicked view, so the activity tells the three
    // clickable views apart by id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_returns_signal, "field 'rlReturnsSignal'");
    target.rlReturnsSignal = finder.castView(view, R.id.rl_returns_signal, "field 'rlReturnsSignal'");
    view = finder.findRequiredView(source, R.id.tv_addr_name, "field 'tvAddrName'");
    target.tvAddrName = finder.castView(view, R.id.tv_addr_name, "field 'tvAddrName'");
    view = finder.findRequiredView(source, R.id.tv_addr_call, "field 'tvAddrCall'");
    target.tvAddrCall = finder.castView(view, R.id.tv_addr_call, "field 'tvAddrCall'");
    view = finder.findRequiredView(source, R.id.tv_addr_content, "field 'tvAddrContent'");
    target.tvAddrContent = finder.castView(view, R.id.tv_addr_content, "field 'tvAddrContent'");
    view = finder.findRequiredView(source, R.id.tv_remarks_tag, "field 'tvRemarksTag'");
    target.tvRemarksTag = finder.castView(view, R.id.tv_remarks_tag, "field 'tvRemarksTag'");
    view = finder.findRequiredView(source, R.id.tv_remark_content, "field 'tvRemarkContent'");
    target.tvRemarkContent = finder.castView(view, R.id.tv_remark_content, "field 'tvRemarkContent'");
    view = finder.findRequiredView(source, R.id.tv_scan_logistics, "field 'tvScanLogistics' and method 'onClick'");
    target.tvScanLogistics = finder.castView(view, R.id.tv_scan_logistics, "field 'tvScanLogistics'");
    unbinder.scanLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_receive_info, "field 'llReceiveInfo'");
    target.llReceiveInfo = finder.castView(view, R.id.ll_receive_info, "field 'llReceiveInfo'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The returned unbinder is the only handle for undoing these bindings.
    return unbinder;
  }
  
  /**
   * Overridable factory so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  /**
   * Holds the target plus the three clickable views; target becomes null once unbound.
   */
  protected static class InnerUnbinder<T extends NormalPraiseReturnsByOrderDetailAty>
    implements Unbinder
  {
    View backView;
    View scanLogisticsView;
    View returnsEvidenceView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // listeners again.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    /**
     * Removes each click listener before nulling the matching field, and nulls all thirteen
     * fields; the three clickable views remain referenced by this unbinder.
     */
    protected void unbind(T target)
    {
      target.pullRefreshView = null;
      target.tvReturnsName = null;
      target.tvReturnsStatus = null;
      this.returnsEvidenceView.setOnClickListener(null);
      target.ivReturnsEvidence = null;
      target.rlReturnsSignal = null;
      target.tvAddrName = null;
      target.tvAddrCall = null;
      target.tvAddrContent = null;
      target.tvRemarksTag = null;
      target.tvRemarkContent = null;
      this.scanLogisticsView.setOnClickListener(null);
      target.tvScanLogistics = null;
      target.llReceiveInfo = null;
      this.backView.setOnClickListener(null);
      target.ivBack = null;
    }
  }
}

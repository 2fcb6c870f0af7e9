/*
 * Binds the history detail screen's back, add-picture and finish views and its content text view
 * to the activity through ButterKnife. All three clicks are routed to the activity's onClick. The
 * clickable views are kept in InnerUnbinder, so one unbind call can detach their listeners and
 * null the fields; a second unbind throws.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

@SuppressWarnings("unchecked")
public class HistoryDetailAddAty$$ViewBinder<T extends HistoryDetailAddAty> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-picture container itself is the click target, so a tap anywhere in that row reaches
    // onClick.
    view = finder.findRequiredView(source, R.id.ll_add_pic, "field 'll_add_pic' and method 'onClick'");
    target.ll_add_pic = finder.castView(view, R.id.ll_add_pic, "field 'll_add_pic'");
    unbinder.llAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    unbinder.tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_content has no listener; onActivityResult writes the picked paths into it.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HistoryDetailAddAty> implements Unbinder {
    private T target;

    View ivBackView;

    View llAddPicView;

    View tvFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // Guards against a double unbind: the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views saved in bind, so they stay reachable while the
      // target's fields are nulled.
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      llAddPicView.setOnClickListener(null);
      target.ll_add_pic = null;
      tvFinishView.setOnClickListener(null);
      target.tv_finish = null;
      target.tv_content = null;
    }
  }
}

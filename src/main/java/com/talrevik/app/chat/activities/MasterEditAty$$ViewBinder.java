/*
 * Connects MasterEditAty's title, content box, back view and finish view to its fields, and routes
 * clicks on back and finish to the target's onClick through DebouncingOnClickListener. The
 * returned InnerUnbinder keeps the two clickable views so that unbind can remove their listeners
 * as well as null every field. unbind may be called once; a second call throws
 * IllegalStateException.
 */
package com.talrevik.app.chat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class MasterEditAty$$ViewBinder<T extends MasterEditAty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is kept on the unbinder because unbind needs it to clear the listener after the
    // target field has been nulled.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener guards against repeated rapid clicks, so one tap on back or finish
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onClick'");
    target.iv_finish = finder.castView(view, R.id.iv_finish, "field 'iv_finish'");
    unbinder.ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MasterEditAty> implements Unbinder {
    View ivBackView;

    View ivFinishView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_title = null;
      target.et_content = null;
      // Listeners are removed through the stored views rather than through the target fields,
      // which are being nulled in this same method.
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      ivFinishView.setOnClickListener(null);
      target.iv_finish = null;
    }
  }
}

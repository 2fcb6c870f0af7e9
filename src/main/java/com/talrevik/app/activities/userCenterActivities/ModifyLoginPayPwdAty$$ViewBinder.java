/*
 * Binds the three password fields, the finish button and the back arrow of ModifyLoginPayPwdAty
 * from the given source; findRequiredView fails if any of them is absent. Finish and back clicks
 * pass through debouncing listeners into the activity's single onClick, which tells them apart by
 * view id. The returned unbinder keeps both clickable views, so unbind can remove their listeners
 * before clearing all five fields.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class ModifyLoginPayPwdAty$$ViewBinder<T extends ModifyLoginPayPwdAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd_past, "field 'et_pwd_past'");
    target.et_pwd_past = finder.<EditText>castView(view, R.id.et_pwd_past, "field 'et_pwd_past'");
    view = finder.findRequiredView(source, R.id.et_pwd_new, "field 'et_pwd_new'");
    target.et_pwd_new = finder.<EditText>castView(view, R.id.et_pwd_new, "field 'et_pwd_new'");
    view = finder.findRequiredView(source, R.id.et_pwd_again, "field 'et_pwd_again'");
    target.et_pwd_again = finder.<EditText>castView(view, R.id.et_pwd_again, "field 'et_pwd_again'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = finder.<TextView>castView(view, R.id.tv_finish, "field 'tv_finish'");
    // Stored apart from the target field so the listener can be removed during unbind.
    unbinder.tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.<ImageView>castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyLoginPayPwdAty> implements Unbinder {
    private T target;

    View tvFinishView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since target is cleared to null after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_pwd_past = null;
      target.et_pwd_new = null;
      target.et_pwd_again = null;
      // Each clickable view loses its listener in the same pass that nulls its field.
      tvFinishView.setOnClickListener(null);
      target.tv_finish = null;

      ivBackView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

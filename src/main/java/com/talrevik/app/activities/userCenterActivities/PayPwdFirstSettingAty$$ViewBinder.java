/*
 * Binds a PayPwdFirstSettingAty to its layout. bind finds the confirm TextView, the back
 * ImageView, the two password EditTexts and their two RelativeLayout containers, and assigns each
 * to its field. The confirm and back views both get a debounced listener that routes to the same
 * onClick(View), which tells them apart by view id. InnerUnbinder keeps both clickable views, so
 * unbind can detach their listeners before nulling the fields, and it allows only one unbind.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class PayPwdFirstSettingAty$$ViewBinder<T extends PayPwdFirstSettingAty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The id tv_confirm_bind feeds the field tv_confirmBind. The quoted text names that field and
    // method in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_confirm_bind, "field 'tv_confirmBind' and method 'onClick'");
    target.tv_confirmBind = finder.castView(view, R.id.tv_confirm_bind, "field 'tv_confirmBind'");
    unbinder.confirmBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view, so the shared onClick can switch on its id to tell confirm from
        // back.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
    target.et_new_pwd = finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'et_new_pwd_again'");
    target.et_new_pwd_again = finder.castView(view, R.id.et_new_pwd_again, "field 'et_new_pwd_again'");
    view = finder.findRequiredView(source, R.id.rl_new_pwd, "field 'rl_new_pwd'");
    target.rl_new_pwd = finder.castView(view, R.id.rl_new_pwd, "field 'rl_new_pwd'");
    view = finder.findRequiredView(source, R.id.rl_new_pwd_again, "field 'rl_new_pwd_again'");
    target.rl_new_pwd_again = finder.castView(view, R.id.rl_new_pwd_again, "field 'rl_new_pwd_again'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayPwdFirstSettingAty> implements Unbinder {
    private T target;

    View confirmBindView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind throws, because target was already set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each held clickable view loses its listener first, then its field is nulled, so neither
      // view keeps a path back to the activity.
      confirmBindView.setOnClickListener(null);
      target.tv_confirmBind = null;
      backView.setOnClickListener(null);
      target.iv_back = null;
      target.et_new_pwd = null;
      target.et_new_pwd_again = null;
      target.rl_new_pwd = null;
      target.rl_new_pwd_again = null;
    }
  }
}

/*
 * Binds the views of ModifyUserInfoAty's layout to its fields and sends taps on its editable rows
 * and back arrow to the activity's onClick. bind looks up each view by id in source, casts it to
 * the field's type and assigns it on the target. Every clickable view also gets a listener and is
 * recorded in an InnerUnbinder. That unbinder later detaches those listeners and clears the
 * target's fields, and it can be used only once.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CircleImageView;

public class ModifyUserInfoAty$$ViewBinder<T extends ModifyUserInfoAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method when there is one, in the error
    // raised if this id is missing from the layout, so the activity fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.civ_portrait, "field 'civ_portrait'");
    target.civ_portrait = finder.castView(view, R.id.civ_portrait, "field 'civ_portrait'");
    view = finder.findRequiredView(source, R.id.rl_portrait, "field 'rl_portrait' and method 'onClick'");
    target.rl_portrait = finder.castView(view, R.id.rl_portrait, "field 'rl_portrait'");
    // The unbinder keeps its own reference because unbind must reach the view to clear its
    // listener, and it does so just before nulling the target's field.
    unbinder.portraitView = view;
    // The debouncing listener filters rapid repeat taps before doClick runs. Every row forwards to
    // the same target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rl_nickname' and method 'onClick'");
    target.rl_nickname = finder.castView(view, R.id.rl_nickname, "field 'rl_nickname'");
    unbinder.nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onClick'");
    target.rl_sex = finder.castView(view, R.id.rl_sex, "field 'rl_sex'");
    unbinder.sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tv_signature'");
    target.tv_signature = finder.castView(view, R.id.tv_signature, "field 'tv_signature'");
    view = finder.findRequiredView(source, R.id.rl_signature, "field 'rl_signature' and method 'onClick'");
    target.rl_signature = finder.castView(view, R.id.rl_signature, "field 'rl_signature'");
    unbinder.signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_place, "field 'rl_place' and method 'onClick'");
    target.rl_place = finder.castView(view, R.id.rl_place, "field 'rl_place'");
    unbinder.placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onClick'");
    target.rl_education = finder.castView(view, R.id.rl_education, "field 'rl_education'");
    unbinder.educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_industry, "field 'rl_industry' and method 'onClick'");
    target.rl_industry = finder.castView(view, R.id.rl_industry, "field 'rl_industry'");
    unbinder.industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_work, "field 'rl_work' and method 'onClick'");
    target.rl_work = finder.castView(view, R.id.rl_work, "field 'rl_work'");
    unbinder.workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_realname, "field 'rl_realname' and method 'onClick'");
    target.rl_realname = finder.castView(view, R.id.rl_realname, "field 'rl_realname'");
    unbinder.realnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views only display values, so they get no listener and no unbinder field. unbind
    // only nulls them.
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_education, "field 'tv_education'");
    target.tv_education = finder.castView(view, R.id.tv_education, "field 'tv_education'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tv_industry'");
    target.tv_industry = finder.castView(view, R.id.tv_industry, "field 'tv_industry'");
    view = finder.findRequiredView(source, R.id.tv_work, "field 'tv_work'");
    target.tv_work = finder.castView(view, R.id.tv_work, "field 'tv_work'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name'");
    target.tv_real_name = finder.castView(view, R.id.tv_real_name, "field 'tv_real_name'");
    // The back arrow uses the same single onClick as the rows. Its iv_back case is what closes the
    // screen.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a binder extending this one can return its own InnerUnbinder
   * subtype and still reuse bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * InnerUnbinder holds the target until unbind runs. It also holds the views that got a listener
   * in bind, one field each, for a total of ten.
   */
  protected static class InnerUnbinder<T extends ModifyUserInfoAty> implements Unbinder {
    private T target;

    View portraitView;

    View nicknameView;

    View sexView;

    View signatureView;

    View placeView;

    View educationView;

    View industryView;

    View workView;

    View realnameView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call fails here instead of
      // reaching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This mirrors bind in the same order. For each clickable view the listener is cleared through
     * the unbinder's reference, and then the target field is set to null. It relies on bind having
     * filled every view field.
     */
    protected void unbind(T target) {
      target.civ_portrait = null;
      portraitView.setOnClickListener(null);
      target.rl_portrait = null;
      target.tv_nickname = null;
      nicknameView.setOnClickListener(null);
      target.rl_nickname = null;
      sexView.setOnClickListener(null);
      target.rl_sex = null;
      target.tv_signature = null;
      signatureView.setOnClickListener(null);
      target.rl_signature = null;
      placeView.setOnClickListener(null);
      target.rl_place = null;
      educationView.setOnClickListener(null);
      target.rl_education = null;
      industryView.setOnClickListener(null);
      target.rl_industry = null;
      workView.setOnClickListener(null);
      target.rl_work = null;
      realnameView.setOnClickListener(null);
      target.rl_realname = null;
      target.tv_place = null;
      target.tv_sex = null;
      target.tv_education = null;
      target.tv_industry = null;
      target.tv_work = null;
      target.tv_real_name = null;
      backView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}

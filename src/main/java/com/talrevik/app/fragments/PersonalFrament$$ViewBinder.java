/*
 * Binds PersonalFrament's views from a root: bind looks up each required view by id, stores the
 * header row and four header views in the fragment's fields, and gives each of the ten rows a
 * debounced click listener that calls target.onClick. Each row with a listener is also kept in an
 * InnerUnbinder, whose unbind removes those listeners and nulls the fragment fields. bind must run
 * before unbind, and each binding can be unbound only once.
 */
package com.talrevik.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

/**
 * Binds the header of PersonalFrament; its rows only forward clicks to target.onClick, and the
 * header row is also kept as a field.
 */
public class PersonalFrament$$ViewBinder<T extends PersonalFrament> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rl_user_info' and method 'onClick'");
    target.rl_user_info = finder.castView(view, R.id.rl_user_info, "field 'rl_user_info'");
    // Kept apart from the fragment field so that unbind can still reach the view to remove its
    // listener.
    unbinder.rlUserInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four header views below get fields only and no listener, so the unbinder keeps no view
    // for them.
    view = finder.findRequiredView(source, R.id.civ_portrait, "field 'civ_portrait'");
    target.civ_portrait = finder.castView(view, R.id.civ_portrait, "field 'civ_portrait'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tv_signature'");
    target.tv_signature = finder.castView(view, R.id.tv_signature, "field 'tv_signature'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name'");
    target.tv_real_name = finder.castView(view, R.id.tv_real_name, "field 'tv_real_name'");
    // These nine rows have no field on the fragment; only the unbinder holds them, so it can clear
    // their listeners.
    view = finder.findRequiredView(source, R.id.rl_my_like, "method 'onClick'");
    unbinder.rlMyLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_support, "method 'onClick'");
    unbinder.rlMySupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_start, "method 'onClick'");
    unbinder.rlMyStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    unbinder.rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_wallet, "method 'onClick'");
    unbinder.rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_msg, "method 'onClick'");
    unbinder.rlMyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_group, "method 'onClick'");
    unbinder.rlMyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account_manage, "method 'onClick'");
    unbinder.rlAccountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    unbinder.rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle that can later detach these listeners.
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbind, along with every view that was given a click listener.
   */
  protected static class InnerUnbinder<T extends PersonalFrament> implements Unbinder {
    private T target;

    View rlUserInfoView;

    View rlMyLikeView;

    View rlMySupportView;

    View rlMyStartView;

    View rlMyOrderView;

    View rlMyWalletView;

    View rlMyMsgView;

    View rlMyGroupView;

    View rlAccountManageView;

    View rlSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first unbind makes a second call fail here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are set to null so the fragment no longer holds views of a destroyed layout.
     */
    protected void unbind(T target) {
      rlUserInfoView.setOnClickListener(null);
      target.rl_user_info = null;
      target.civ_portrait = null;
      target.tv_nickname = null;
      target.tv_signature = null;
      target.tv_real_name = null;
      rlMyLikeView.setOnClickListener(null);
      rlMySupportView.setOnClickListener(null);
      rlMyStartView.setOnClickListener(null);
      rlMyOrderView.setOnClickListener(null);
      rlMyWalletView.setOnClickListener(null);
      rlMyMsgView.setOnClickListener(null);
      rlMyGroupView.setOnClickListener(null);
      rlAccountManageView.setOnClickListener(null);
      rlSettingView.setOnClickListener(null);
    }
  }
}

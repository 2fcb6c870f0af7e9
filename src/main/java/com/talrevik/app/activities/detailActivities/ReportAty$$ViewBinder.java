/*
 * Binds the fields and click handling of a ReportAty to views looked up by id from a source. bind
 * fills all eighteen fields in a fixed order and attaches a listener to thirteen of the views,
 * each forwarding to target.onClick. It also stores those thirteen views in an InnerUnbinder and
 * returns it. Calling unbind on that object later removes the listeners and nulls every field, and
 * a second call is refused.
 */
package com.talrevik.app.activities.detailActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CircleImageView;

public class ReportAty$$ViewBinder<T extends ReportAty> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source instead of returning null, so a layout
   * missing any of these ids stops binding at that view. The description string names the field,
   * and the method where there is one, for the error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
    // castView converts the found view to the field's declared type, so an id pointing at a view
    // of another class fails here rather than later.
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.rb_pornographic, "field 'rb_pornographic' and method 'onClick'");
    target.rb_pornographic = finder.castView(view, R.id.rb_pornographic, "field 'rb_pornographic'");
    // The plain View is kept in the unbinder so unbind can detach this listener without reading
    // the view back from the target.
    unbinder.rbPornographicView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, so a
    // double tap on submit does not fire onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener passes the clicked view itself, and ReportAty.onClick tells the thirteen
        // sources apart by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pornographic, "field 'll_pornographic' and method 'onClick'");
    target.ll_pornographic = finder.castView(view, R.id.ll_pornographic, "field 'll_pornographic'");
    unbinder.llPornographicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_fraud, "field 'rb_fraud' and method 'onClick'");
    target.rb_fraud = finder.castView(view, R.id.rb_fraud, "field 'rb_fraud'");
    unbinder.rbFraudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fraud, "field 'll_fraud' and method 'onClick'");
    target.ll_fraud = finder.castView(view, R.id.ll_fraud, "field 'll_fraud'");
    unbinder.llFraudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_insult, "field 'rb_insult' and method 'onClick'");
    target.rb_insult = finder.castView(view, R.id.rb_insult, "field 'rb_insult'");
    unbinder.rbInsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_insult, "field 'll_insult' and method 'onClick'");
    target.ll_insult = finder.castView(view, R.id.ll_insult, "field 'll_insult'");
    unbinder.llInsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_harass, "field 'rb_harass' and method 'onClick'");
    target.rb_harass = finder.castView(view, R.id.rb_harass, "field 'rb_harass'");
    unbinder.rbHarassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_harass, "field 'll_harass' and method 'onClick'");
    target.ll_harass = finder.castView(view, R.id.ll_harass, "field 'll_harass'");
    unbinder.llHarassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_politics, "field 'rb_politics' and method 'onClick'");
    target.rb_politics = finder.castView(view, R.id.rb_politics, "field 'rb_politics'");
    unbinder.rbPoliticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_politics, "field 'll_politics' and method 'onClick'");
    target.ll_politics = finder.castView(view, R.id.ll_politics, "field 'll_politics'");
    unbinder.llPoliticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_example only receives a field with no listener, so it is not recorded in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_example, "field 'll_example'");
    target.ll_example = finder.castView(view, R.id.ll_example, "field 'll_example'");
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'rl_desc' and method 'onClick'");
    target.rl_desc = finder.castView(view, R.id.rl_desc, "field 'rl_desc'");
    unbinder.rlDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'onClick'");
    target.iv_submit = finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
    unbinder.ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name ivArrowRight differs in style from its id iv_arrow_right, and only the id has
    // to match the layout.
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
    view = finder.findRequiredView(source, R.id.tv_desc_content, "field 'tv_desc_content'");
    target.tv_desc_content = finder.castView(view, R.id.tv_desc_content, "field 'tv_desc_content'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, so that one unbind call can undo all
   * of bind.
   */
  protected static class InnerUnbinder<T extends ReportAty> implements Unbinder {
    /**
     * Set to null once unbinding finishes, and that null is how a repeated unbind is detected.
     */
    private T target;

    /**
     * Each of these fields is set during bind and read in unbind(T), so unbind(T) assumes bind ran
     * to completion.
     */
    View rbPornographicView;

    View llPornographicView;

    View rbFraudView;

    View llFraudView;

    View rbInsultView;

    View llInsultView;

    View rbHarassView;

    View llHarassView;

    View rbPoliticsView;

    View llPoliticsView;

    View rlDescView;

    View ivBackView;

    View ivSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of running the nulling steps again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs before target is cleared, so it always receives a non-null
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, and views without a listener
     * (ll_example, ivArrowRight, tv_desc_content, civ_head, tv_nickname) are only nulled.
     */
    protected void unbind(T target) {
      target.civ_head = null;
      target.tv_nickname = null;
      rbPornographicView.setOnClickListener(null);
      target.rb_pornographic = null;
      llPornographicView.setOnClickListener(null);
      target.ll_pornographic = null;
      rbFraudView.setOnClickListener(null);
      target.rb_fraud = null;
      llFraudView.setOnClickListener(null);
      target.ll_fraud = null;
      rbInsultView.setOnClickListener(null);
      target.rb_insult = null;
      llInsultView.setOnClickListener(null);
      target.ll_insult = null;
      rbHarassView.setOnClickListener(null);
      target.rb_harass = null;
      llHarassView.setOnClickListener(null);
      target.ll_harass = null;
      rbPoliticsView.setOnClickListener(null);
      target.rb_politics = null;
      llPoliticsView.setOnClickListener(null);
      target.ll_politics = null;
      target.ll_example = null;
      rlDescView.setOnClickListener(null);
      target.rl_desc = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      ivSubmitView.setOnClickListener(null);
      target.iv_submit = null;
      target.ivArrowRight = null;
      target.tv_desc_content = null;
    }
  }
}

/*
 * Looks up each view the ProjectsFrament layout must contain, casts it to its field's type and
 * stores it on the fragment. The returned unbinder later nulls those same fields. bind does every
 * lookup in one pass, and afterwards the unbinder is the only object here holding the target, so
 * unbinding drops each reference the binder made.
 */
package com.talrevik.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CustomGridView;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;

public class ProjectsFrament$$ViewBinder<T extends ProjectsFrament> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source. A layout
   * missing any of these eight views therefore stops binding at that id and leaves the later
   * fields unset.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    view = finder.findRequiredView(source, R.id.ll_search_view, "field 'll_search_view'");
    target.ll_search_view = finder.castView(view, R.id.ll_search_view, "field 'll_search_view'");
    view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tv_search_history'");
    target.tv_search_history = finder.castView(view, R.id.tv_search_history, "field 'tv_search_history'");
    view = finder.findRequiredView(source, R.id.gv_search_type, "field 'gv_search_type'");
    target.gv_search_type = finder.castView(view, R.id.gv_search_type, "field 'gv_search_type'");
    view = finder.findRequiredView(source, R.id.tv_service_title, "field 'tv_service_title'");
    target.tv_service_title = finder.castView(view, R.id.tv_service_title, "field 'tv_service_title'");
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tv_service_content'");
    target.tv_service_content = finder.castView(view, R.id.tv_service_content, "field 'tv_service_content'");
    // The two divider fields are declared as plain View, so the found view is stored without
    // castView.
    view = finder.findRequiredView(source, R.id.v_line_1, "field 'v_line_1'");
    target.v_line_1 = view;
    view = finder.findRequiredView(source, R.id.v_line_2, "field 'v_line_2'");
    target.v_line_2 = view;
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectsFrament> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing makes a second call throw instead of silently repeating the
     * work.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pull_refresh_view = null;
      target.ll_search_view = null;
      target.tv_search_history = null;
      target.gv_search_type = null;
      target.tv_service_title = null;
      target.tv_service_content = null;
      target.v_line_1 = null;
      target.v_line_2 = null;
    }
  }
}

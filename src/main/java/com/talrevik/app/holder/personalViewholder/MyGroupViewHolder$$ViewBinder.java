/*
 * Attaches the MyGroupViewHolder portrait, member-count, group-name and leader-name views and its
 * v_line container to views in source by id, casting each one to its declared type. The returned
 * InnerUnbinder is the only way to undo this: its unbind clears the five fields once and refuses
 * any second call.
 */
package com.talrevik.app.holder.personalViewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;
import com.talrevik.app.views.CircleImageView;

public class MyGroupViewHolder$$ViewBinder<T extends MyGroupViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // riv_portrait is cast to the app's CircleImageView, so the layout must use that class for
    // this id, or the cast fails with the field description in the message.
    view = finder.findRequiredView(source, R.id.riv_portrait, "field 'riv_portrait'");
    target.riv_portrait = finder.castView(view, R.id.riv_portrait, "field 'riv_portrait'");
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'tv_person_num'");
    target.tv_person_num = finder.castView(view, R.id.tv_person_num, "field 'tv_person_num'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'");
    target.tv_group_name = finder.castView(view, R.id.tv_group_name, "field 'tv_group_name'");
    view = finder.findRequiredView(source, R.id.tv_group_promoter_name, "field 'tv_group_promoter_name'");
    target.tv_group_promoter_name = finder.castView(view, R.id.tv_group_promoter_name, "field 'tv_group_promoter_name'");
    // Unlike v_line in MyProjectViewHolder, this v_line is typed LinearLayout and goes through
    // castView, so a plain View under this id makes binding fail here.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = finder.castView(view, R.id.v_line, "field 'v_line'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Follows the same order as bind and clears every field that bind sets.
     */
    protected void unbind(T target) {
      target.riv_portrait = null;
      target.tv_person_num = null;
      target.tv_group_name = null;
      target.tv_group_promoter_name = null;
      target.v_line = null;
    }
  }
}

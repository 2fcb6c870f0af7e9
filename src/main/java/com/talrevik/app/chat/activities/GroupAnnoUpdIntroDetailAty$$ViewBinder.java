/*
 * Wires the announcement detail screen's views to its fields and click handler, and returns an
 * object that undoes that wiring. bind finds each required view in the source and casts it into
 * the target's field. The delete and back icons each get a debouncing listener that forwards to
 * target.onClick, and both icons are kept in the unbinder so their listeners can be detached
 * later. unbind may succeed only once: the target reference is cleared after the first call, so a
 * second call throws.
 */
package com.talrevik.app.chat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class GroupAnnoUpdIntroDetailAty$$ViewBinder<T extends GroupAnnoUpdIntroDetailAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // The delete icon is both a field and a click source, so the same view is stored in the field
    // and also remembered in the unbinder.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field on the target, so the unbinder's reference is the only handle for
    // removing its listener later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupAnnoUpdIntroDetailAty> implements Unbinder {
    private T target;

    View deleteView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three view fields and removes both click listeners; the back icon only needs its
     * listener removed because no field holds it.
     */
    protected void unbind(T target) {
      target.tv_title = null;
      target.tv_content = null;
      deleteView.setOnClickListener(null);
      target.iv_delete = null;
      backView.setOnClickListener(null);
    }
  }
}

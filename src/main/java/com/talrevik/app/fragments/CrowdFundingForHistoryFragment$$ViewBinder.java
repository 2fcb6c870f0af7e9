/*
 * Binds nine views of CrowdFundingForHistoryFragment from a layout and wires five of them to the
 * fragment's onClick. bind looks up each id with the Finder and stores the cast view on the
 * target. For each clickable view it also keeps the raw view on the InnerUnbinder and attaches a
 * DebouncingOnClickListener that passes the clicked view to target.onClick. unbind later uses
 * those kept views to remove the listeners before nulling the target's fields, and it refuses a
 * second call once target is null.
 */
package com.talrevik.app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrevik.app.R;

public class CrowdFundingForHistoryFragment$$ViewBinder<T extends CrowdFundingForHistoryFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_desc, "field 'et_desc'");
        target.et_desc = finder.castView(view, R.id.et_desc, "field 'et_desc'");
        view = finder.findRequiredView(source, R.id.tv_descwords_num, "field 'tv_descwords_num'");
        target.tv_descwords_num = finder.castView(view, R.id.tv_descwords_num, "field 'tv_descwords_num'");
        // The description names both the field and the method, so a missing view is reported as
        // needed by the click handler as well.
        view = finder.findRequiredView(source, R.id.iv_intro_logo, "field 'iv_intro_logo' and method 'onClick'");
        target.iv_intro_logo = finder.castView(view, R.id.iv_intro_logo, "field 'iv_intro_logo'");
        // The view is kept here rather than read back from the target, so unbind detaches the
        // listener from exactly the view that received it.
        unbinder.ivIntroLogoView = view;
        // The listener captures target, so the view keeps the fragment reachable until unbind
        // replaces the listener with null; DebouncingOnClickListener ignores further clicks on any
        // such listener until a reset it posts has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_upload_img, "field 'll_upload_img' and method 'onClick'");
        target.ll_upload_img = finder.castView(view, R.id.ll_upload_img, "field 'll_upload_img'");
        unbinder.llUploadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_class, "field 'rl_class' and method 'onClick'");
        target.rl_class = finder.castView(view, R.id.rl_class, "field 'rl_class'");
        unbinder.rlClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_days, "field 'rl_days' and method 'onClick'");
        target.rl_days = finder.castView(view, R.id.rl_days, "field 'rl_days'");
        unbinder.rlDaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_story_detail, "field 'rl_story_detail' and method 'onClick'");
        target.rl_story_detail = finder.castView(view, R.id.rl_story_detail, "field 'rl_story_detail'");
        unbinder.rlStoryDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_class and tv_cycle only display values, so they get no listener and need no kept
        // view.
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
        target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
        view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tv_cycle'");
        target.tv_cycle = finder.castView(view, R.id.tv_cycle, "field 'tv_cycle'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * The five View fields below are set only by bind, and unbind uses them without null checks,
     * so an InnerUnbinder has to come from bind before unbind is called.
     */
    protected static class InnerUnbinder<T extends CrowdFundingForHistoryFragment> implements Unbinder {
        private T target;

        View ivIntroLogoView;
        View llUploadImgView;
        View rlClassView;
        View rlDaysView;
        View rlStoryDetailView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(target==null){
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(final T target) {
            target.et_desc = null;
            target.tv_descwords_num = null;
            // Each listener is removed before its field is nulled; the remaining fields need only
            // the nulling.
            ivIntroLogoView.setOnClickListener(null);
            target.iv_intro_logo = null;
            llUploadImgView.setOnClickListener(null);
            target.ll_upload_img = null;
            rlClassView.setOnClickListener(null);
            target.rl_class = null;
            rlDaysView.setOnClickListener(null);
            target.rl_days = null;
            rlStoryDetailView.setOnClickListener(null);
            target.rl_story_detail = null;
            target.tv_class = null;
            target.tv_cycle = null;
        }
    }
}

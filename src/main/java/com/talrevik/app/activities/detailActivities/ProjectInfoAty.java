/*
 * Hosts the project list of one category. onCreate binds the views and, only on a fresh start,
 * adds an IndexFrament to the frame layout. The fragment gets the incoming "category_id" and a
 * flag that marks it as not the home page. The back button finishes the activity. No presenter is
 * used.
 */
package com.talrevik.app.activities.detailActivities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.fragments.IndexFrament;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

/**
 * 分类项目列表: the projects of one category (ProjectsFrament passes "category_id"), shown by an
 * IndexFrament that is not the home page.
 */
public class ProjectInfoAty extends MVPBaseAty {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_project_info)
    FrameLayout fl_project_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_info);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        // When the activity is recreated, the fragment manager restores the fragment it already
        // added, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            initIndexFragment();
        }
    }

    private void initIndexFragment() {
        IndexFrament indexFrament = new IndexFrament();
        Bundle bundle = new Bundle();
        // If the extra is missing, getStringExtra gives null and the fragment receives a null
        // category id.
        bundle.putString("category_id", getIntent().getStringExtra("category_id"));
        // Not the home page: its like changes are broadcast so the home list reloads.
        bundle.putBoolean("is_current_page", false);
        indexFrament.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The container id comes from the bound view, so this must run after ButterKnife.bind.
        ft.add(fl_project_info.getId(), indexFrament);
        // commitAllowingStateLoss does not throw if state was already saved, but the add may then
        // be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}

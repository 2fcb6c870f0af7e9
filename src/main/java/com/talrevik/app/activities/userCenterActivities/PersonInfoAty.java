/*
 * Hosts a PersonalFrament inside the fl_person_info container. onCreate sets the layout, binds
 * views and enables swipe-to-finish, then adds the fragment only on a fresh start. The back button
 * finishes the activity, and no presenter is created.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.fragments.PersonalFrament;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

/**
 * 个人信息
 */
public class PersonInfoAty extends MVPBaseAty {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_person_info)
    FrameLayout fl_person_info;
    private PersonalFrament personalFrament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            initPersonalFragment();
        }
    }

    private void initPersonalFragment() {
        personalFrament = new PersonalFrament();
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        // The container id is read from the bound FrameLayout, so ButterKnife.bind must have run
        // before this method.
        ft.add(fl_person_info.getId(),personalFrament);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // in that case this add can be lost on restore.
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
        return false;
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}

/*
 * Shows the contact-change layout with swipe-to-close and a gray translucent status bar. It has no
 * bound views or click handling and returns no presenter from createPresenter, so the screen sends
 * no requests of its own.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

/**
 * @desc 承接用户设置 -> 修改联系方式
 */
public class UpdateNewCallAty extends MVPBaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_new_call);
        addSwipeFinishLayout();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_gray_weak);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }




}

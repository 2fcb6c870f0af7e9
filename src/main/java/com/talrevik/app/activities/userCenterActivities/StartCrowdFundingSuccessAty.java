/*
 * Success screen shown after a crowdfunding project is submitted. Back just finishes it, while
 * tv_scan closes every activity registered with AppManager and opens MyProjectsAty with a bundle
 * whose "page" is 2.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.SystemBarUtils;

public class StartCrowdFundingSuccessAty extends MVPBaseAty
{
    @BindView(R.id.tv_scan)
    TextView tv_scan;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Registered so that finishAllActivity in onClick closes this screen along with the form
        // screen registered in showInfo2UI.
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_crowdfunding_success);
        ButterKnife.bind(this);

        addSwipeFinishLayout();
    }

    /**
     * Returns no presenter; this screen loads no data.
     */
    @Override
    public ParentPresenter createPresenter()
    {
        return null;
    }

    @Override
    public void setApplyKitKatTranslucency()
    {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch()
    {
        return true;
    }

    @OnClick({R.id.tv_scan, R.id.iv_back})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_scan:
                // Every registered activity is finished first, and then MyProjectsAty is opened
                // with "page" set to 2.
                AppManager.getInstance().finishAllActivity();
                Bundle bundle = new Bundle();
                bundle.putInt("page", 2);
                gotoActivity(MyProjectsAty.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

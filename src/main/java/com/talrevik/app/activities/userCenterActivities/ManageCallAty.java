/*
 * Screen showing the account phone number, with a modify button that opens CertifyCurrentCallAty
 * and a back icon that finishes. No presenter is created, since createPresenter returns null. Both
 * clicks reach onClick through the view binder.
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
import com.talrevik.app.utils.SystemBarUtils;

public class ManageCallAty extends MVPBaseAty {
    @BindView(R.id.tv_call)
    TextView tv_call;//电话号码
    @BindView(R.id.tv_modify)
    TextView tv_modify;//修改
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_manage);
        // Binding runs after setContentView so the views already exist.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_modify})
    public void onClick(View view) {
        // Ids other than the two listed fall through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_modify:
                gotoActivity(CertifyCurrentCallAty.class, null);
                break;
        }
    }
}

/*
 * Screen for verifying the current phone with a code before moving on to UpdateNewCallAty.
 * onCreate applies the status bar tint, sets the layout and binds the views. onClick finishes on
 * back and opens the next screen on next. No presenter is created.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

/*
 * 验证当前手机
 * */
public class CertifyCurrentCallAty extends MVPBaseAty {

    @BindView(R.id.tv_current_call)
    TextView tv_current_call;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The white status bar tint is applied directly here, before the layout is set, in
        // addition to the setApplyKitKatTranslucency override.
        SystemBarUtils.applyKitKatTranslucency(CertifyCurrentCallAty.this, R.color.u_white);
        setContentView(R.layout.activity_certify_current_call);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(CertifyCurrentCallAty.this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_send_code, R.id.tv_next, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Moves on to UpdateNewCallAty with null as the second argument to gotoActivity.
                gotoActivity(UpdateNewCallAty.class, null);
                break;
        }
    }
}

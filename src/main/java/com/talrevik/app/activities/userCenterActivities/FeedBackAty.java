/*
 * Lets a logged-in user send written feedback. Tapping submit checks the entered text and shakes
 * the field if it is empty; otherwise it hands the user id and text to the presenter and starts a
 * token-checked request. The presenter reports back through showLoading, showInfo2UI and
 * hideLoading. On success the field is cleared, a confirmation toast is shown and the screen
 * closes; on failure the message is toasted.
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
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.FeedBackPresenter;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 意见反馈
 */
public class FeedBackAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel>, FeedBackPresenter> implements BaseLoadDataInterface<ResultModel> {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_feedback_content)
    EditText et_feedback_content;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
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
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this, this);
    }

    @OnClick({R.id.tv_submit, R.id.iv_back})
    public void onClick(View view) {
        // Both buttons share this handler, so the view id decides the action.
        switch (view.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_submit:
                // The same noneTrimStr value is both tested here and sent below; an empty value
                // stops with a shake and no request.
                if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_feedback_content.getText()))){
                    et_feedback_content.startAnimation(shakeAnim);
                    return;
                }
                // When the user is logged out or there is no presenter, a non-empty submit does
                // nothing.
                if(apps.isLogin() && mPst != null){
                    mPst.addParams2FeedBack(apps.user.id, TextUtils.noneTrimStr(et_feedback_content.getText()));
                    mPst.fetchServerForToken(0);
                }
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {
        et_feedback_content.setText("");// 发表成功，清空之前的数据
        loadingUtils.dismiss();
        new ToastUtils(this, getString(R.string.feedback_tips_str));
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog shown here is dismissed by showInfo2UI or hideLoading.
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {
    }

    @Override
    public void hideLoading(String msg) {
        // On failure the activity stays open with the text intact, so the user can submit again.
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }
}

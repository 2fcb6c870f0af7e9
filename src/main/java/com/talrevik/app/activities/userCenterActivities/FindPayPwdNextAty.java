/*
 * Second step of recovering the pay password: it takes a phone number and a code from the
 * launching intent, fills in the code and runs a 60-second countdown on the send-code label before
 * a resend is allowed. Tapping send code asks FindPayPwdPresenter for a new code, and the reply
 * arrives in loadCodeSuccess or loadCodeFail. Tapping finish checks the three inputs and, for a
 * logged-in user, submits them; showInfo2UI closes the screen on success. The countdown timer
 * field is shared by initView, loadCodeSuccess and onDestroy.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.interfaces.ResetPwdLoadInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.FindPayPwdPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 找回支付密码的下一步
 */
public class FindPayPwdNextAty extends MVPBaseAty<ResetPwdLoadInterface<ResultModel>,FindPayPwdPresenter> implements ResetPwdLoadInterface<ResultModel>{

    //发送验证码  
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    
    //验证码
    @BindView(R.id.et_code)
    EditText et_code;
    
    //新密码
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    
    //再次输入新密码
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    
    //完成
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    
    //返回按钮
    @BindView(R.id.iv_back)
    ImageView iv_back;

    //验证码的父布局  
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    
    //新密码布局
    @BindView(R.id.rl_new_pwd)
    RelativeLayout rl_new_pwd;
    
    //再次输入新密码布局
    @BindView(R.id.rl_new_pwd_again)
    RelativeLayout rl_new_pwd_again;

    //验证码倒计时
    private codeCountDownTimer countDownTimer;
   
    //获取电话号码
    private String getCall() {
     	// Returns null when the intent has no "phone" extra; the value is sent both when
     	// requesting a code and when submitting.
     	return getIntent().getStringExtra("phone");
    }
    
    //获取验证码
    private String getCode() {
         return getIntent().getStringExtra("code");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.bind looks up views, and
        // initView runs last because it writes to et_code and tv_send_code.
        setContentView(R.layout.activity_find_paypwd_next);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }
    
    //初始化数据
    private void initView() {
    	et_code.setText(getCode());
    	setEnable(tv_send_code, false);
		// 60 000 ms in total with a tick every 1 000 ms; the button stays disabled until onFinish
		// enables it again.
		countDownTimer = new codeCountDownTimer(1 * 60 * 1000, 1 * 1000);
		countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to tv_send_code after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //获取presenter
    @Override
    public FindPayPwdPresenter createPresenter() {
        return new FindPayPwdPresenter(this, this);
    }

    //设置状态栏颜色与背景色一致
    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    //获取验证码成功
    @Override
    public void loadCodeSuccess(String msg) {
        loadingUtils.dismiss();
        et_code.setText(msg);
        // tv_send_code is still disabled from the send tap, and this new countdown enables it
        // again after 60 seconds.
        countDownTimer = new codeCountDownTimer(1 * 60 * 1000, 1 * 1000);
        countDownTimer.start();
    }

    //获取验证码失败
    @Override
    public void loadCodeFail(String msg) {
        // Puts back the label and enabled state changed on tap, so the user can request again at
        // once.
        tv_send_code.setText(getString(R.string.code_of_send));
        setEnable(tv_send_code, true);
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    //修改支付密码成功
    @Override
    public void showInfo2UI(ResultModel infoModel) {
        loadingUtils.dismiss();
        // Closing is the only success feedback; the ResultModel is not read.
        finish();
    }

    //显示dialog
    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    //隐藏dialog
    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @OnClick({ R.id.tv_send_code, R.id.tv_finish, R.id.iv_back })
    public void onClick(View view) {
    	switch (view.getId()) {
	    	case R.id.iv_back:
	    		finish();
	    		break;
			case R.id.tv_send_code:
				// Without a presenter the tap does nothing, leaving the label and button
				// unchanged.
				if (mPst != null) {
					tv_send_code.setText(getString(R.string.code_sending));
					// Disabled before the request, so repeated taps send no further code requests
					// until a callback or the countdown enables it again.
					setEnable(tv_send_code, false);
					mPst.addParams2Code(getCall());
					mPst.fetchServerForToken(RequestType.REQUEST_FIND_PAYPWD_CODE);
				}
				break;
			case R.id.tv_finish:
			    // Checks run in order and stop at the first failure: empty code, empty new
			    // password, empty repeat, then mismatch. Each empty case shakes that field's row
			    // instead of showing text.
			    if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_code.getText()))){
			    	rl_code.startAnimation(shakeAnim);
			    }else if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_new_pwd.getText()))){
			    	rl_new_pwd.startAnimation(shakeAnim);
			    }else if(TextUtils.isEmpty(TextUtils.noneTrimStr(et_new_pwd_again.getText()))){
			    	rl_new_pwd_again.startAnimation(shakeAnim);
			    }else if(!TextUtils.isEquals(TextUtils.noneTrimStr(et_new_pwd.getText()), TextUtils.noneTrimStr(et_new_pwd_again.getText()))){
			    	new ToastUtils(this, "两次密码输入不一致");
			    }else if (apps.isLogin() && mPst != null) {
					mPst.addParams(apps.user.id,getCall(),TextUtils.noneTrimStr(et_code.getText()),TextUtils.noneTrimStr(et_new_pwd.getText()),TextUtils.noneTrimStr(et_new_pwd_again.getText()));
					mPst.fetchServerForToken(RequestType.REQUEST_FIND_PAYPWD);
				}
				break;
    	}
   }

    //获取验证码倒计时
    private class codeCountDownTimer extends CountDownTimer {

        public codeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	// Integer division gives whole seconds left, put before the resend text: 45 300 ms
        	// left shows 45 followed by that string.
        	tv_send_code.setText(millisUntilFinished / 1000 + getString(R.string.resend_of_send));
        }

        @Override
        public void onFinish() {
        	tv_send_code.setText(getString(R.string.code_of_send));
        	tv_send_code.setEnabled(true);
        }
    }
}

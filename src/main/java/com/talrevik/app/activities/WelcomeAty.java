/*
 * Runs the launch screen: fades and slides in a label, then either forwards to the guide on first
 * use or counts down five seconds before opening the main screen. The choice rests on the stored
 * use count, which GuideActivity increments, so only launches where the count is still zero or
 * less see the guide. The countdown timer drives the move to the main screen; the skip area ends
 * it early and onDestroy cancels it.
 */
package com.talrevik.app.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.SystemBarUtils;

public class WelcomeAty extends MVPBaseAty {
    @BindView(R.id.iv_welcome)
    ImageView iv_welcome;
    @BindView(R.id.iv_welcome_label)
    ImageView iv_welcome_label;
    @BindView(R.id.tv_timedown)
    TextView tv_timedown;
    @BindView(R.id.ll_skip)
    LinearLayout ll_skip;
    private codeCountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ll_skip.setVisibility(View.GONE);
        setAnimation(iv_welcome_label, 4000);
        // A background alpha of 150 out of 255 makes the skip area about 60% opaque.
        ll_skip.getBackground().setAlpha(150);
        // first launch shows the guide, later launches count down to the main screen
        if (SPUtils.getUseAppCount(this) <= 0) {
            gotoActivity(GuideActivity.class, null);
            finish();
        } else {
            // Ticks every 1000 ms across 5000 ms; downTimer stays null on the guide path, which is
            // why onDestroy checks for null.
            downTimer = new codeCountDownTimer(5000, 1000);
            downTimer.start();
        }
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucencyOfPic(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick(R.id.ll_skip)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_skip:
                // onFinish is called directly to navigate at once; cancel then stops the pending
                // ticks and keeps the timer's own onFinish from navigating a second time.
                downTimer.onFinish();
                downTimer.cancel();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null)
            downTimer.cancel();
    }

    private class codeCountDownTimer extends CountDownTimer {
        public codeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 4987 ms left shows 4.
            tv_timedown.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            gotoActivity(MainAty.class, null);
            finish();
        }
    }

    /**
     * 添加渐变动画
     */
    public void setAnimation(View view, long time) {
        // Passing true makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        //设置动画执行时间
        alphaAnimation.setDuration(time);
        animationSet.addAnimation(alphaAnimation);
        // Starts 7% of the view's own height below its place and slides up to it. With time 4000
        // the fade lasts 4 s and the slide lasts 6 s.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, (float) 0.07,
                Animation.RELATIVE_TO_SELF, 0);
        //设置动画执行时间
        translateAnimation.setDuration(time + 2000);
        animationSet.addAnimation(translateAnimation);
        //动画启动
        view.startAnimation(animationSet);
    }

}

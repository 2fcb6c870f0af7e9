/*
 * Provides two view animations through a lazily created shared instance: a staggered fade-in for
 * the children of a ViewGroup and an endless spin for an ImageView.
 */
package com.talrevik.app.utils;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 各种动画效果类
 */
public class AnimationUtils {

    public static AnimationUtils animationUtils;

    public static AnimationUtils init() {
        if (animationUtils == null) {
            animationUtils = new AnimationUtils();
        }
        return animationUtils;
    }

    /**
     *  @param durationMillis 渐隐渐现式 短时间内顺次显示layout中布局
     *
     *  @param parent   父布局
     */
    public void oneByoneAnimation(ViewGroup parent, long durationMillis) {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(durationMillis);
        set.addAnimation(animation);
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 1.0f);
        parent.setLayoutAnimation(controller);
    }

    /**
     * @param iv  The ImageView object that need to be rotated
     */
    public void rotateAnim(ImageView iv) {
        // Pivots at half the view's width and height, so the view spins around its centre. At 800
        // ms per turn, repeating forever with a linear interpolator, it turns at a steady 450
        // degrees per second until the animation is cleared.
        RotateAnimation mAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        mAnim.setDuration(800);
        mAnim.setRepeatCount(Animation.INFINITE);
        mAnim.setRepeatMode(Animation.RESTART);
        mAnim.setStartTime(Animation.START_ON_FIRST_FRAME);
        LinearInterpolator lin = new LinearInterpolator();
        mAnim.setInterpolator(lin);
        iv.startAnimation(mAnim);
    }
}

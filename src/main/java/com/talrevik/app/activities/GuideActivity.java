/*
 * Shows a five-page swipeable intro on first launch and then sends the user on to the main screen.
 * onCreate measures the screen, decodes each guide image scaled to it, and builds one full-size
 * ImageView per image into the pager's view list. The indicator's page listener fades in the enter
 * button on the last page and hides it again on the page before. Tapping the button bumps the
 * stored use count, which the welcome screen reads to skip this guide later, then opens the main
 * screen and finishes.
 */
package com.talrevik.app.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.ViewPagerAdapter;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.BitmapCompress;
import com.talrevik.app.utils.BitmapSizeHelper;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.views.CircleIndicator;

import java.util.ArrayList;

public class GuideActivity extends MVPBaseAty implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    protected ViewPager viewPager;
    @BindView(R.id.tv_come_app)
    protected TextView tv_come_app;
    @BindView(R.id.ic_dot)
    protected CircleIndicator ic_dot;

    private ViewPagerAdapter vpAdapter;
    private ArrayList<View> views;
    /**
     * Guide images in page order; the array's length sets the page count and the last-page checks
     * below.
     */
    private int[] pics = new int[]{R.mipmap.icon_guide_1, R.mipmap.icon_guide_2, R.mipmap.icon_guide_3, R.mipmap.icon_guide_4, R.mipmap.icon_guide_5};
    private int cur_page;
    /**
     * Decoded bitmaps at the same indexes as pics; onDestroy recycles them.
     */
    private Bitmap[] maps;
    /**
     * Target decode size; filterScreen replaces the 80 defaults with the screen size before any
     * image is decoded.
     */
    private int width = 80, height = 80;
    /**
     * Read from and written back to preferences only when the enter button is tapped.
     */
    private int useAppCount = 0;

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
        // Must run before decoding so the bitmaps are scaled to the screen rather than to 80 by 80
        // pixels.
        filterScreen();
        maps = new Bitmap[5];
        // Each image is decoded to fit the screen size with FIT scaling, then passed through
        // compressImageScale.
        maps[0] = BitmapCompress.compressImageScale(BitmapSizeHelper.getBitmapFromResources(getResources(), pics[0], width, height, BitmapSizeHelper.ScalingLogic.FIT));
        maps[1] = BitmapCompress.compressImageScale(BitmapSizeHelper.getBitmapFromResources(getResources(), pics[1], width, height, BitmapSizeHelper.ScalingLogic.FIT));
        maps[2] = BitmapCompress.compressImageScale(BitmapSizeHelper.getBitmapFromResources(getResources(), pics[2], width, height, BitmapSizeHelper.ScalingLogic.FIT));
        maps[3] = BitmapCompress.compressImageScale(BitmapSizeHelper.getBitmapFromResources(getResources(), pics[3], width, height, BitmapSizeHelper.ScalingLogic.FIT));
        maps[4] = BitmapCompress.compressImageScale(BitmapSizeHelper.getBitmapFromResources(getResources(), pics[4], width, height, BitmapSizeHelper.ScalingLogic.FIT));
        // initData reads maps[i] for each page, so it has to follow the decoding above.
        initData();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucencyOfPic(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initView() {
        // views starts empty; initData fills it with one page per image before the adapter is
        // attached to the pager.
        views = new ArrayList<>();
        vpAdapter = new ViewPagerAdapter(views);
    }

    private void initData() {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(mParams);
            // The enter-button listener is attached once, on the last iteration, and does not
            // depend on iv.
            if (i == pics.length - 1) {
                tv_come_app.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read, increment, save: for example a stored 0 becomes 1, so WelcomeAty's
                        // count <= 0 test sends later launches past the guide.
                        useAppCount = SPUtils.getUseAppCount(GuideActivity.this);
                        useAppCount++;
                        SPUtils.saveUseAppCount(GuideActivity.this, useAppCount);
                        gotoActivity(MainAty.class, null);
                        // Finishing removes the guide from the back stack, so pressing Back on the
                        // main screen does not return here.
                        finish();
                    }
                });
            }
            iv.setImageBitmap(maps[i]);
            views.add(iv);
        }
        // The adapter is attached only after the list holds all five pages, and the indicator is
        // tied to the pager after that.
        viewPager.setAdapter(vpAdapter);
        ic_dot.setViewPager(viewPager);
        ic_dot.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AnimationSet animationSet = new AnimationSet(true);
                if (position == pics.length - 1) {
                    ic_dot.setVisibility(View.INVISIBLE);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(500);
                    animationSet.addAnimation(alphaAnimation);
                    tv_come_app.startAnimation(animationSet);
                    tv_come_app.setVisibility(View.VISIBLE);
                } else if (position == pics.length - 2) {
                    ic_dot.setVisibility(View.VISIBLE);
                    // The visibility check keeps the fade-out from running when the user reaches
                    // page 3 from page 2, where the button was never shown.
                    if (tv_come_app.getVisibility() == View.VISIBLE) {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                        alphaAnimation.setDuration(500);
                        animationSet.addAnimation(alphaAnimation);
                        tv_come_app.startAnimation(animationSet);
                        tv_come_app.setVisibility(View.GONE);
                    }

                }
                cur_page = position;
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        AnimationSet animationSet = new AnimationSet(true);
        if (position == pics.length - 1) {
            ic_dot.setVisibility(View.GONE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            animationSet.addAnimation(alphaAnimation);
            tv_come_app.startAnimation(animationSet);
            tv_come_app.setVisibility(View.VISIBLE);

        } else if (position == pics.length - 2) {
            ic_dot.setVisibility(View.VISIBLE);
            if (tv_come_app.getVisibility() == View.VISIBLE) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(500);
                animationSet.addAnimation(alphaAnimation);
                tv_come_app.startAnimation(animationSet);
                tv_come_app.setVisibility(View.GONE);
            }

        }
        cur_page = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every slot was filled in onCreate, so each bitmap is recycled here to release its pixel
        // memory.
        for (int i = 0; i < maps.length; i++) {
            maps[i].recycle();
        }
        if (pics != null)
            pics = null;
    }

    private void filterScreen() {
        // Reads the default display's pixel size into width and height; for example, a 1080 by
        // 1920 screen makes the decode target 1080 by 1920.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

}

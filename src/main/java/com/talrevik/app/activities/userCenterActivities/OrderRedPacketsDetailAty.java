/*
 * Shows an order red-packet detail screen. onCreate sets the layout, binds the views, enables
 * swipe-to-finish, and the back button closes the activity. No presenter is created, so no code in
 * this activity writes data into the bound text views.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

/**
 *订单红包详情
 */
public class OrderRedPacketsDetailAty extends MVPBaseAty {

    //金额
    @BindView(R.id.tv_gain_price)
    TextView tv_gain_price;
    //提示信息
    @BindView(R.id.tv_save_tips)
    TextView tv_save_tips;
    //红包数量
    @BindView(R.id.tv_rp_num)
    TextView tv_rp_num;
    //红包金额
    @BindView(R.id.tv_rp_price)
    TextView tv_rp_price;
    //平分结果
    @BindView(R.id.tv_distribute_result)
    TextView tv_distribute_result;
    //返回
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_redpacket_detail);
        // Binding must follow setContentView, because the views are looked up in the layout set
        // just before.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
    }

    @Override
    public ParentPresenter createPresenter() {
        // Returns null because this screen has no presenter and requests nothing from the server.
        return null;
    }



    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        // Returns true here, whereas the payment-password and person-info screens return false.
        return true;
    }


    /**
     * 点击事件
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
     finish();
    }
}

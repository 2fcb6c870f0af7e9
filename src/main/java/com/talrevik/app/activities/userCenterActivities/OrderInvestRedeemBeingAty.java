/*
 * Sets up a detail screen of six text views and a back icon. onCreate inflates the layout, calls
 * addSwipeFinishLayout and binds the views, and the back icon closes the screen.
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
 * No presenter is attached, because createPresenter returns null.
 */
public class OrderInvestRedeemBeingAty extends MVPBaseAty {

    @BindView(R.id.tv_invest_status)
    TextView tv_Invest_status;
    @BindView(R.id.tv_maybe_receive_price)
    TextView tv_maybe_receive_price;
    @BindView(R.id.tv_invest_price)
    TextView tv_invest_price;
    @BindView(R.id.tv_invest_rate)
    TextView tv_invest_rate;
    @BindView(R.id.tv_payment_method)
    TextView tv_payment_method;
    @BindView(R.id.tv_cycle)
    TextView tv_cycle;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invest_redeem_being_detail);
        addSwipeFinishLayout();
        // Must follow setContentView, because the binder fails on any id missing from the inflated
        // layout.
        ButterKnife.bind(this);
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

    /**
     * Invoked through the binder's debouncing listener on iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}

/*
 * Shows the logged-in user's balance screen. After binding views it asks VolletPresenter to load
 * the balance, and the presenter reports back through the BaseLoadDataInterface callbacks
 * showLoading, showInfo2UI and hideLoading. Clicks open the FAQ, agreement, recharge, withdrawal
 * and bank-card screens. Withdrawal is started for a result, so a RESULT_OK return reloads the
 * data. The static Handler callBackRefresh lets other code trigger a reload by sending any message
 * while this screen is alive.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.MyVolletModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.VolletPresenter;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScreenUtil;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.views.RiseNumberTextView;
import com.prinevo.refresh.utils.ToastUtils;

public class MyVolletAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<MyVolletModel>>, VolletPresenter> implements BaseLoadDataInterface<ResultModel<MyVolletModel>> {
    /**
     * 返回图标
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * 常见问题
     */
    @BindView(R.id.tv_common_problem)
    TextView tv_common_problem;
    /**
     * 支付协议
     */
    @BindView(R.id.tv_pay_agreement)
    TextView tv_pay_agreement;
    /**
     * 微豆总额
     */
    @BindView(R.id.tv_total_price)
    RiseNumberTextView tv_total_price;
    /**
     * 可用微豆
     */
    @BindView(R.id.tv_can_use_price)
    RiseNumberTextView tv_can_use_price;
    /**
     * 待收微豆
     */
    @BindView(R.id.tv_wait_receive_price)
    TextView tv_wait_receive_price;
    /**
     * 冻结资金
     */
    @BindView(R.id.tv_frozen_price)
    RiseNumberTextView tv_frozen_price;
    /**
     * 累计退款
     */
    @BindView(R.id.tv_return_price)
    TextView tv_return_price;
    /**
     * 充值
     */
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    /**
     * 提现
     */
    @BindView(R.id.tv_withdrawal)
    TextView tv_withdrawal;
    /**
     * 我的银行卡
     */
    @BindView(R.id.tv_mine_bank)
    TextView tv_mine_bank;
    @BindView(R.id.rl_can_user)
    RelativeLayout rl_can_user;
    @BindView(R.id.rl_frozen)
    RelativeLayout rl_frozen;
    /**
     * Public and static so other screens can post to it. It is null until initView runs, and
     * onDestroy resets it to null only if it still holds this instance's handler.
     */
    public static Handler callBackRefresh = null;
    /**
     * Used when starting the withdrawal screen and checked again in onActivityResult to decide
     * whether to reload.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * The handler this screen placed in callBackRefresh.
     */
    private Handler mRefreshHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vollet);
        addSwipeFinishLayout();
        // Must come after setContentView so the views exist, and before initView, which reads
        // rl_can_user and rl_frozen.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Left padding is a third of the screen width; for example, a 1080 px wide screen gives
        // 360 px on both layouts.
        rl_can_user.setPadding(ScreenUtil.getScreenWidth(this) / 3, 0, 0, 0);
        rl_frozen.setPadding(ScreenUtil.getScreenWidth(this) / 3, 0, 0, 0);
        // The message content is ignored; every message simply reruns initData on the thread that
        // created this Handler.
        callBackRefresh = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                initData();
            }
        };
        // A private copy lets onDestroy tell whether a later instance has since replaced the
        // static field.
        mRefreshHandler = callBackRefresh;
    }

    @Override
    protected void onDestroy() {
        if (mRefreshHandler != null) {
            // Passing null removes every pending message and callback, so no queued reload runs
            // against a destroyed screen.
            mRefreshHandler.removeCallbacksAndMessages(null);
            // The static field is cleared only when it still points at this instance's handler, so
            // a newer instance's handler stays registered.
            if (callBackRefresh == mRefreshHandler) {
                callBackRefresh = null;
            }
            mRefreshHandler = null;
        }
        super.onDestroy();
    }

    private void initData() {
        // Nothing is requested when the user is not logged in, so the amounts keep whatever they
        // showed before. The user id is set as a parameter before the fetch that uses it.
        if (apps.isLogin()) {
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(RequestType.REQUEST_NORMAL);
        }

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
    public VolletPresenter createPresenter() {
        return new VolletPresenter(this, this);
    }

    /**
     * <p>功能描述：点击事件</p>
     **/
    @OnClick({R.id.iv_back, R.id.tv_common_problem, R.id.tv_pay_agreement, R.id.tv_recharge, R.id.tv_withdrawal, R.id.tv_mine_bank})
    public void onClick(View view) {
        // A Bundle is built for every click, but only the FAQ and agreement cases fill it; the
        // other screens are opened with null.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back://返回图标
                finish();
                break;
            case R.id.tv_common_problem://常见问题
                // The "m" and "a" values are handed to the opened screen, which decides what to
                // load from them.
                b.putString("m", "User_Api");
                b.putString("a", "pay_faq");
                gotoActivity(CommonProblemAty.class, b);
                break;
            case R.id.tv_pay_agreement://支付协议
                b.putString("m", "Shop_Api");
                b.putString("a", "bank_xieyi");
                gotoActivity(ProjectWebDataAty.class, b);
                break;
            case R.id.tv_recharge://充值
                gotoActivity(RechargeAty.class, null);
                break;
            case R.id.tv_withdrawal://提现
                // Started for a result so onActivityResult can reload the balances when withdrawal
                // returns RESULT_OK.
                gotoActivityForResult(WithdrawalAty.class, null, REQUEST_CODE);
                break;
            case R.id.tv_mine_bank://我的银行卡
                gotoActivity(MyBankCardAty.class, null);
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel<MyVolletModel> myVolletModelResultModel) {
        loadingUtils.dismiss();
        MyVolletModel mVollets = myVolletModelResultModel.data;
        // Each amount string is parsed to double, formatted with the inherited df, parsed back to
        // float, and animated with two decimals. A non-numeric or null string throws here.
        // tv_wait_receive_price and tv_return_price are not updated by this method.
        tv_total_price.showNumberWithAnimation(Float.parseFloat(df.format(Double.parseDouble(mVollets.total_balance))), "%1$01.2f");
        tv_can_use_price.showNumberWithAnimation(Float.parseFloat(df.format(Double.parseDouble(mVollets.available_balance))), "%1$01.2f");
        tv_frozen_price.showNumberWithAnimation(Float.parseFloat(df.format(Double.parseDouble(mVollets.frozen_balance))), "%1$01.2f");
    }

    /**
     * Empty result leaves the screen unchanged, with previous values still shown.
     */
    @Override
    public void showInfoNull() {

    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void hideLoading(String msg) {
        // The presenter's message is handed to ToastUtils, and then the loading indicator opened
        // by showLoading is dismissed.
        ToastUtils mToastUtils = new ToastUtils(MyVolletAty.this, msg);
        loadingUtils.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the withdrawal request and only on RESULT_OK, using the same login
        // check and two presenter calls as initData.
        if (REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                if (apps.isLogin()) {
                    mPst.addParams2Info(apps.user.id);
                    mPst.fetchServerForToken(RequestType.REQUEST_NORMAL);
                }
            }
        }
    }
}

/*
 * Shows the logged-in user's bank cards in a pull-to-refresh list and lets the user pick a card,
 * open its details or add a new one. initView builds the list with an add-card footer and calls
 * initBankData, which asks BankPresenter for the cards. The presenter answers through showInfo2UI,
 * showInfoNull or hideLoading, and each of these ends in complete to stop the refresh indicators.
 * Adding a card first runs a real-name check, whose answer arrives in checkSuccess or checkFail.
 * Results coming back from the add and detail screens trigger a reload.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.personalAdapter.BankInfoAdapter;
import com.talrevik.app.interfaces.CheckAuthInterface;
import com.talrevik.app.model.AuthResultModel;
import com.talrevik.app.model.BankInfoModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.BankPresenter;
import com.talrevik.app.utils.Constants;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

public class MyBankCardAty extends MVPBaseAty<CheckAuthInterface<ResultModel<LinkedList<BankInfoModel>>>, BankPresenter> implements View.OnClickListener, CheckAuthInterface<ResultModel<LinkedList<BankInfoModel>>>, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_addbank)
    ImageView iv_addbank;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.tv_tips_content)
    TextView tv_tips_content;

    /**
     * This row lives in the footer view, not in the activity layout, so initView finds it by hand
     * instead of binding it.
     */
    private RelativeLayout rl_add_bank;
    /**
     * BankInfoAdapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private LinkedList<BankInfoModel> bankInfoList = new LinkedList<>();
    private BankInfoAdapter biAdapter;
    public static final int REQUEST_ADD_CODE = 100;
    public static final int REQUEST_DEL_CODE = 101;
    private View footViewAddBank;
    /**
     * Stays "0" until a card list has loaded, and is passed unchanged to BindBankAty.
     */
    private String is_set_paypwd = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bankcard);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    /**
     * 跳转到详情界面，设置为true。
     */
    private boolean click2Detail(){
        // A missing extra counts as true, so a caller that wants a card sent back must pass false
        // explicitly.
        return getIntent().getBooleanExtra("click_to_detail", true);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;    // 是否支持滑动退出
    }

    private void initView() {
        pull_refresh_view.setOnRefreshListener(this);
        // The empty-state tip and the top add icon stay hidden until showInfoNull finds no cards.
        rl_tips.setVisibility(View.GONE);
        iv_addbank.setVisibility(View.GONE);

        footViewAddBank = View.inflate(this, R.layout.footview_add_bank, null);
        // The footer is added before setAdapter, which older ListView versions require.
        lv_data.addFooterView(footViewAddBank);

        rl_add_bank = (RelativeLayout) footViewAddBank.findViewById(R.id.rl_add_bank);
        // Footer clicks go to onClick, where rl_add_bank shares the add-card branch with
        // iv_addbank.
        rl_add_bank.setOnClickListener(this);
        biAdapter = new BankInfoAdapter(MyBankCardAty.this, bankInfoList);
        lv_data.setAdapter(biAdapter);
        // Whichever presenter callback answers hides the loading dialog again.
        loadingUtils.show();
        initBankData();

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the list size belong to the footer. For example, with two
                // cards, position 2 is the add row and is ignored here.
                if (position < bankInfoList.size()) {
                    if (!click2Detail()) {
                        // 跳转到上个页面。
                        Intent intent = new Intent();
                        intent.putExtra("bank_info", bankInfoList.get(position));
                        // Picker mode: the chosen card is returned to the calling screen and this
                        // screen closes.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bank_info", bankInfoList.get(position));
                        // REQUEST_DEL_CODE makes onActivityResult reload the list when the detail
                        // screen returns RESULT_OK.
                        gotoActivityForResult(UpdateBankAty.class, bundle, REQUEST_DEL_CODE);
                    }
                }
            }
        });
    }

    /**
     * 初始化银行卡信息
     */
    private void initBankData() {
        // Without a login or a presenter no request is made, so no presenter callback follows.
        if (apps.isLogin() && null != mPst) {
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(RequestType.REQUEST_BANK_LIST);
        }
    }


    @Override
    public BankPresenter createPresenter() {
        return new BankPresenter(MyBankCardAty.this, this);
    }

    @OnClick({R.id.iv_back, R.id.iv_addbank, R.id.rl_tips})
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_addbank:
            case R.id.rl_add_bank:
                // Real-name status is checked before a card can be bound, and the answer comes
                // back in checkSuccess or checkFail.
                if (apps.isLogin() && null != mPst) {
                    loadingUtils.show();
                    mPst.addParams2Check(apps.user.id, Constants.CHECK_REAL_NAME);
                    mPst.fetchServerForToken(61);
                }
                break;
            case R.id.rl_tips:
                // Tapping the empty-state tip retries the load.
                initBankData();
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<BankInfoModel>> linkedListResultModel) {
        rl_tips.setVisibility(View.GONE);
        iv_addbank.setVisibility(View.GONE);
        is_set_paypwd = linkedListResultModel.data.get(0).is_set_paypwd;
        loadingUtils.dismiss();
        // Refilled in place so that biAdapter, which holds this list, shows the new cards after
        // notifyDataSetChanged.
        bankInfoList.clear();
        bankInfoList.addAll(linkedListResultModel.data);
        biAdapter.notifyDataSetChanged();
        complete();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {
        loadingUtils.dismiss();
        tv_tips_content.setText("你还没有绑定银行卡");
        // The last card may just have been removed: it is no longer listed.
        bankInfoList.clear();
        biAdapter.notifyDataSetChanged();
        rl_tips.setVisibility(View.VISIBLE);
        // The tip and the top add icon are shown only in the empty state, and showInfo2UI hides
        // them again.
        iv_addbank.setVisibility(View.VISIBLE);
        complete();
    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(MyBankCardAty.this, msg);
        complete();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns from the add or detail screens reload the list, while cancelled
        // returns leave it as it is.
        if (RESULT_OK == resultCode && (REQUEST_ADD_CODE == requestCode || REQUEST_DEL_CODE == requestCode)) {
            initBankData();
        }
    }

    /**
     * Ends both the pull-down and the pull-up states, because either gesture can have started the
     * request.
     */
    private void complete() {
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        initBankData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Pulling up reloads the whole list, because requests carry no page.
        initBankData();
    }

    @Override
    public void checkSuccess(ResultModel<AuthResultModel> rst) {
        loadingUtils.dismiss();
        // Code 0001 opens BindBankAty with the pay-password flag and the auth data, 20094 and
        // 40004 send the user to AuthRealNameAty, and 40003 only shows a toast. For any other code
        // nothing happens beyond closing the loading dialog.
        if (StatusUtils.isEquels("0001", rst.code)) { // 已实名认证
            Bundle bundle = new Bundle();
            bundle.putString("is_set_paypwd", is_set_paypwd);
            bundle.putSerializable("auth_result", rst.data);
            // REQUEST_ADD_CODE makes onActivityResult reload the cards when binding ends with
            // RESULT_OK.
            gotoActivityForResult(BindBankAty.class, bundle, REQUEST_ADD_CODE);
        } else if (StatusUtils.isEquels("20094", rst.code)) { // 未实名认证
            new ToastUtils(MyBankCardAty.this, getString(R.string.real_name_none));
            gotoActivity(AuthRealNameAty.class, null);
        } else if (StatusUtils.isEquels("40003", rst.code)) { // 审核中
            new ToastUtils(MyBankCardAty.this, getString(R.string.real_name_checking));
        } else if (StatusUtils.isEquels("40004", rst.code)) { // 审核未通过
            new ToastUtils(MyBankCardAty.this, getString(R.string.real_name_fail));
            gotoActivity(AuthRealNameAty.class, null);
        }
    }


    @Override
    public void checkFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(MyBankCardAty.this, msg);
    }
}

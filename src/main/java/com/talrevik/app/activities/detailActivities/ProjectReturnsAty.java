/*
 * Lists the reward tiers of one project, named by the "pobj_id" intent extra, under a header with
 * target and raised amounts, progress, risk tips, backer count and days left. A logged-in user can
 * submit the tiers they checked. initData asks ReturnsPresenter for the list, and showInfo2UI
 * refills rmList for ReturnsListAdapter. The adapter reports selection changes through
 * displaySupport, which shows or hides the support bar. Pressing support serializes the checked
 * rows with toReturnsJson and sends them; supportSuccess then opens ReturnsPayAty, while
 * supportFail shows a toast.
 */
package com.talrevik.app.activities.detailActivities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.animation.item.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.google.gson.Gson;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.adapter.projectAdapter.ReturnsListAdapter;
import com.talrevik.app.interfaces.ReturnsInterface;
import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.model.RModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.ReturnsListModel;
import com.talrevik.app.model.ReturnsModel;
import com.talrevik.app.model.SupportResultModel;
import com.talrevik.app.preseneter.projectPresenter.ReturnsPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScreenUtil;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.LineProgressBar;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

public class ProjectReturnsAty extends MVPBaseAty<ReturnsInterface<ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>>>, ReturnsPresenter>
        implements ReturnsInterface<ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>>>, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, ReturnsListAdapter.SupportListener {

    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_support)
    RelativeLayout rl_support;
    @BindView(R.id.tv_num_decrese)
    TextView tv_num_decrese;
    @BindView(R.id.et_num_support)
    EditText et_num_support;
    @BindView(R.id.tv_num_plus)
    TextView tv_num_plus;
    @BindView(R.id.tv_support)
    TextView tv_support;

    private View headviewDetail;
    private View nullView;
    private LineProgressBar pr_speed;
    public TextView tv_tips_content;
    public TextView tv_know_more;
    public TextView tv_target_price;
    public TextView tv_support_price;
    public TextView tv_progress_rate;
    public TextView tv_support_num;
    public TextView tv_remain_num;
    private ReturnsListAdapter rlAdapter;
    /**
     * Shared with ReturnsListAdapter, which was given this same list; it is refilled in place
     * rather than replaced, so the adapter keeps seeing it.
     */
    private LinkedList<ReturnsListModel> rmList = new LinkedList<>();
    //弹窗父控件
    private DialogCenterUtils popupView;
    public TextView tv_notice_content;
    public TextView tv_pushchair;
    //支持数量
    private int support_num = 1;

    /**
     * Scratch list reused by toReturnsJson and cleared at the start of every call.
     */
    private LinkedList<RModel> resultList = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_returns);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private String getPobjId() {
        // A missing extra yields an empty string, so the presenter never receives null as the
        // project id.
        return getIntent().getStringExtra("pobj_id") != null ? getIntent().getStringExtra("pobj_id") : "";
    }

    private void initView() {
        // Drawable alpha runs from 0 to 255, so 60 leaves these backgrounds about a quarter
        // opaque.
        tv_num_decrese.getBackground().setAlpha(60);
        tv_num_plus.getBackground().setAlpha(60);
        et_num_support.getBackground().setAlpha(60);
        tv_support.getBackground().setAlpha(60);

        pull_refresh_view.setOnRefreshListener(this);

        headviewDetail = View.inflate(ProjectReturnsAty.this, R.layout.headview_choose_returns, null);
        // Header and footer are added before setAdapter; older ListView versions reject
        // addHeaderView once an adapter is set.
        lv_data.addHeaderView(headviewDetail);

        nullView = View.inflate(ProjectReturnsAty.this, R.layout.footview_null, null);
        lv_data.addFooterView(nullView);

        pr_speed = (LineProgressBar) headviewDetail.findViewById(R.id.pr_speed);
        tv_tips_content = (TextView) headviewDetail.findViewById(R.id.tv_tips_content);
        tv_know_more = (TextView) headviewDetail.findViewById(R.id.tv_know_more);
        tv_target_price = (TextView) headviewDetail.findViewById(R.id.tv_target_price);
        tv_support_price = (TextView) headviewDetail.findViewById(R.id.tv_support_price);
        tv_progress_rate = (TextView) headviewDetail.findViewById(R.id.tv_progress_rate);
        tv_support_num = (TextView) headviewDetail.findViewById(R.id.tv_support_num);
        tv_remain_num = (TextView) headviewDetail.findViewById(R.id.tv_remain_num);

        // tv_know_more sits in the inflated header, outside the ButterKnife bindings, so it is
        // wired to onClick by hand.
        tv_know_more.setOnClickListener(this);

        rlAdapter = new ReturnsListAdapter(ProjectReturnsAty.this, rmList);
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(rlAdapter);
        swingBottomInAnimationAdapter.setListView(lv_data);
        lv_data.setAdapter(swingBottomInAnimationAdapter);

        rlAdapter.setSupportListener(this);

        // The loading indicator shown here is dismissed by showInfo2UI or hideLoading when the
        // request ends.
        loadingUtils.show();
        initData();
    }

    private void initData() {
        if (mPst != null) {
            // The project id is handed to the presenter before the list request is started.
            mPst.addParams2Info(getPobjId());
            mPst.fetchServerForToken(RequestType.REQUEST_RETURNS_LIST);
        }
    }

    @Override
    public ReturnsPresenter createPresenter() {
        return new ReturnsPresenter(ProjectReturnsAty.this, this);
    }

    private void initPopup(View view) {
        //弹出风险提示说明
        //1、构造控件
        popupView = new DialogCenterUtils(this, R.layout.popup_risk_notice,
                ScreenUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 52.5f), ScreenUtil.getScreenHeight(this) * 2 / 3);
        //2、操作控件
        popupView.show();
        // The popup's child views are looked up after show(); tv_pushchair is wired to this
        // activity, whose tv_pushchair branch dismisses the popup.
        tv_notice_content = (TextView) popupView.findViewById(R.id.tv_notice_content);
        tv_pushchair = (TextView) popupView.findViewById(R.id.tv_pushchair);
        //3、控件赋值
        tv_notice_content.setText(tv_tips_content.getText().toString());

        tv_pushchair.setOnClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_num_decrese, R.id.tv_num_plus, R.id.tv_support})
    @Override
    public void onClick(View view) {
        // Serves the views listed in @OnClick and also tv_know_more and tv_pushchair, which are
        // attached with setOnClickListener(this).
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_num_decrese:
                // An empty field counts as 1, and the value never drops below 1: "3" becomes 2,
                // while "1" and "" both give 1.
                support_num = TextUtils.isEmpty(TextUtils.noneTrimStr(et_num_support.getText())) ? 1 : Integer.parseInt(TextUtils.noneTrimStr(et_num_support.getText()));
                if (support_num > 1) {
                    support_num--;
                }
                et_num_support.setText(support_num + "");
                break;
            case R.id.tv_num_plus:
                // An empty field counts as 1 before the increment, so "" gives 2 and "4" gives 5;
                // there is no upper bound here.
                support_num = TextUtils.isEmpty(TextUtils.noneTrimStr(et_num_support.getText())) ? 1 : Integer.parseInt(TextUtils.noneTrimStr(et_num_support.getText()));
                support_num++;
                et_num_support.setText(support_num + "");
                break;
            case R.id.tv_support:
                // A quantity field still focused hands what was typed to its row.
                if (getWindow().getCurrentFocus() != null) {
                    getWindow().getCurrentFocus().clearFocus();
                }
                // An empty quantity is filled with "1" before anything is sent.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_num_support.getText()))) {
                    et_num_support.setText("1");
                }
                // Logged-out users are sent to LoginAty and nothing is submitted; the loading
                // indicator shown here is dismissed by supportSuccess or supportFail.
                if (apps.isLogin()) {
                    if (mPst != null) {
                        loadingUtils.show();
                        support();
                    }
                } else {
                    gotoActivity(LoginAty.class, null);
                }
                break;
            case R.id.tv_know_more:
                // Builds a new dialog on each press and copies the current risk tips text into it.
                initPopup(tv_tips_content);
                break;
            case R.id.tv_pushchair:
                if (popupView != null && popupView.isShowing()) {
                    popupView.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 回报选择的序列化
     */
    protected String toReturnsJson() {
        // Clearing first stops earlier presses from piling up entries in the JSON.
        resultList.clear();
        //将选择的回报信息存储到resultList中
        for (ReturnsListModel returns : rmList) {
            // Only checked rows are sent, each with priceid from returns_id and number from
            // input_support_num. One checked row gives a one-element JSON array; none gives "[]".
            if (returns.isCheck) {
                RModel r = new RModel();
                r.priceid = returns.returns_id;
                r.number = returns.input_support_num;
                resultList.add(r);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(resultList);
    }

    /**
     * 支持
     */
    protected void support() {
        // The user id, project id and selection JSON are handed to the presenter before the
        // support request is started.
        mPst.addParams2Support(apps.user.id, getPobjId(), toReturnsJson());
        mPst.fetchServerForToken(RequestType.REQUEST_RETURNS_SUPPORT);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void showInfo2UI(ResultModel<ReturnsModel<LinkedList<ReturnsListModel>>> listReturnsMode) {
        // The support bar is hidden on each load and shown again only when displaySupport reports
        // checked rows.
        rl_support.setVisibility(View.GONE);
        loadingUtils.dismiss();
        ReturnsModel<LinkedList<ReturnsListModel>> RM = listReturnsMode.data;
        tv_target_price.setText("¥ " + RM.target_price);
        tv_support_price.setText("¥ " + RM.support_price);
        // 金额以分为单位，截去小数部分
        pr_speed.setMax((int) (Double.parseDouble(RM.target_price) * 100));
        pr_speed.setProgress((int) (Double.parseDouble(RM.support_price) * 100));
        tv_tips_content.setText(RM.rist_tips);
        tv_progress_rate.setText(RM.support_rate);
        tv_support_num.setText(RM.support_num + "人支持");
        tv_remain_num.setText("剩余" + RM.remain_days + "天");

        // The list is refilled in place and the adapter notified, so the rows mirror the latest
        // response.
        rmList.clear();
        rmList.addAll(RM.support_list);
        rlAdapter.notifyDataSetChanged();

        // Both refresh and load-more are finished, because either gesture leads to this same
        // reload.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void hideLoading(String content) {
        // Ends the loading indicator and both pull states without touching the list, so the last
        // shown data stays.
        loadingUtils.dismiss();
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void displaySupport(int checks, LinkedList<ReturnsListModel> list) {
        // checks is the number of selected rows; any positive count shows the support bar, and
        // zero hides it.
        supportToAnim(rl_support, checks > 0);
    }

    private void supportToAnim(View view, boolean isSelector) {
        // The fade-in plays only when the bar goes from hidden to visible; the fade-out plays on
        // every call with no selection, even when the bar is already gone.
        if (isSelector && view.getVisibility() != View.VISIBLE) {
            Animation supportAnim = AnimationUtils.loadAnimation(this, R.anim.gradient_display_anim);
            view.startAnimation(supportAnim);
        } else if (!isSelector) {
            Animation supportAnim = AnimationUtils.loadAnimation(this, R.anim.gradient_disappear_anim);
            view.startAnimation(supportAnim);
        }
        view.setVisibility(isSelector ? View.VISIBLE : View.GONE);
    }


    @Override
    public void supportSuccess(SupportResultModel<ManageAddressModel> supportModel) {

        // This screen is added to AppManager before the pay screen opens; ReturnsPayAty receives
        // the result under "support_result".
        AppManager.getInstance().addActivity(this);
        loadingUtils.dismiss();
        //转跳至确认支付页面
        Bundle bundle = new Bundle();
        bundle.putSerializable("support_result", supportModel);
        gotoActivity(ReturnsPayAty.class, bundle);
    }

    @Override
    public void supportFail(String message) {
        loadingUtils.dismiss();
        // On failure the user stays here with rmList untouched and sees the presenter's message.
        new ToastUtils(ProjectReturnsAty.this, message);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        //刷新初始化数据
        initData();
    }

    /**
     * Load-more repeats the same full reload as refresh; no page offset is sent.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        //加载初始化数据
        initData();
    }
}

/*
 * Shows the logged-in user's recharge records as a paged list with pull-to-refresh and load-more.
 * onCreate builds the adapter over rechargeList, shows the blocking loading dialog and requests
 * the current page. onRefresh resets page to 1 and onLoadMore advances it; each sends the user id
 * and page through RecordPresenter. Results arrive in loadRechargeRecordSuccess, which replaces
 * the list on page 1 and appends otherwise. Failures arrive in hideLoading, which steps page back.
 * Both end the refresh and load-more animations, and both show a header with a message when the
 * list is empty.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.personalAdapter.RechargeRecordAdapter;
import com.talrevik.app.interfaces.RecordInterface;
import com.talrevik.app.model.RechargeRecordModel;
import com.talrevik.app.model.WithdrawalRecordModel;
import com.talrevik.app.preseneter.personPresenter.RecordPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

/**
 * 充值记录
 */
public class RechangeRecordAty extends MVPBaseAty<RecordInterface,
        RecordPresenter> implements RecordInterface, PullToRefreshLayout.OnRefreshListener {

    //列表
    @BindView(R.id.lv_data)
    PullableListView lv_data;
    //刷新视图
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    //返回
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Empty-state header, placed on the list only while there are no records. tv_ready_first
     * inside it carries the error text or the none_tips string.
     */
    private  View headView;
    private TextView tv_ready_first;
    //adapter适配器
    private RechargeRecordAdapter recordAdapter;

    //记录列表
    private LinkedList<RechargeRecordModel> rechargeList = new LinkedList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        // initView must run before the first request, because the result callbacks use the
        // adapter, the header view and tv_ready_first.
        initView();
        //首次加载 操作界面屏蔽
        loadingUtils.show();
        //加载
        initData(page);

    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter(this,this);
    }



    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private void initView() {
        //头部
        headView = View.inflate(this, R.layout.content_none_start_pobj, null);
        // The header's text view is looked up once here, so the callbacks can change its message
        // without searching the header again.
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);
        //刷新监听
        pull_refresh_view.setOnRefreshListener(this);
        //适配器
        recordAdapter = new RechargeRecordAdapter(this,rechargeList);
        // The adapter wraps rechargeList itself, so the callbacks change that list and then call
        // notifyDataSetChanged instead of handing over a new list.
        lv_data.setAdapter(recordAdapter);

    }

    /*******************************获取充值记录**********************************/
    private void initData(int pageth){
        // No request is sent unless the user is logged in and a presenter exists.
        if(apps.isLogin() && mPst != null){
            // The page number goes out as a string, so page 3 is sent as "3".
            mPst.addParams2Info(apps.user.id,pageth+"");
            mPst.fetchServerForToken(RequestType.REQUEST_RECHARG_RECORD);
        }
    }
    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    public void showInfo2UI(Object info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String errorMsg) {
        // Both refresh and load-more are finished, because the failed request may have come from
        // either gesture.
        loadingUtils.dismiss();
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // A failed page is requested again on the next load-more.
        if(page > 1) page--;
        // The header count check keeps a second copy of the header off the list. For example, a
        // failed first load with no records shows errorMsg in the header.
        if(rechargeList.size() <= 0  && lv_data.getHeaderViewsCount() <= 0){
            LowVersionCompatible.getInstance().
                    addHeaderViewOldVersionHandle(lv_data,headView,recordAdapter);
            tv_ready_first.setText(errorMsg);
        }
    }
    /*充值*/
    @Override
    public void loadRechargeRecordSuccess(LinkedList<RechargeRecordModel> recordModelList) {
        loadingUtils.dismiss();
        // Page 1 means a first load or a refresh, so old rows are dropped. Later pages append, so
        // page 2's rows follow page 1's.
        if(page == 1)rechargeList.clear();
        rechargeList.addAll(recordModelList);
        recordAdapter.notifyDataSetChanged();
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // Any earlier empty-state header is removed first, then added back below only if the list
        // is still empty, so the header always reflects the latest result.
        if(lv_data.getHeaderViewsCount() > 0)
            lv_data.removeHeaderView(headView);
        if(rechargeList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0){
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data,headView,recordAdapter);
            tv_ready_first.setText(getString(R.string.none_tips));
        }
    }

    @Override
    public void loadWithdrawlRecordSuccess(LinkedList<WithdrawalRecordModel> recordModelList) {

    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh always starts again from the first page, and loadRechargeRecordSuccess then
        // clears the old rows.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request. If that request fails, hideLoading steps it
        // back so the same page is asked for again.
        page++;
        initData(page);
    }
}

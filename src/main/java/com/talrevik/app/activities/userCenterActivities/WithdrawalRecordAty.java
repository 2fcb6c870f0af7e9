/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, builds an adapter over withdrawalList, shows the loader and requests the
 * current page. initData records the requested page and asks the presenter to fetch it. The
 * presenter answers through loadWithdrawlRecordSuccess, which commits the page number and replaces
 * or appends rows, or through hideLoading, which shows a message. headView serves as an
 * empty-state header: it is added only while the list is empty and removed on each successful
 * load.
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
import com.talrevik.app.adapter.personalAdapter.WithdrawalRecordAdapter;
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

public class WithdrawalRecordAty extends MVPBaseAty<RecordInterface, RecordPresenter> implements RecordInterface, PullToRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.lv_data)
    PullableListView lv_data;

    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;

    private WithdrawalRecordAdapter recordAdapter;
    private LinkedList<WithdrawalRecordModel> withdrawalList = new LinkedList<WithdrawalRecordModel>();
    /**
     * Page being fetched; page itself changes only on success. For example, with page 2, load-more
     * requests 3, and if that fails page stays 2, so the next load-more asks for 3 again.
     */
    private int requestPage = 1;

    /**
     * Inflated once and reused, so add and remove calls always refer to the same header instance.
     */
    private View headView;
    private TextView tv_ready_first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();

        loadingUtils.show();
        initData(page);
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter(this, this);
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
        headView = View.inflate(this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);

        pull_refresh_view.setOnRefreshListener(this);

        // The adapter is given withdrawalList itself, so later clear/addAll calls plus
        // notifyDataSetChanged update the list in place.
        recordAdapter = new WithdrawalRecordAdapter(this, withdrawalList);
        lv_data.setAdapter(recordAdapter);
    }

    private void initData(int pageth) {
        requestPage = pageth;
        // A request is sent only when a user is logged in and the presenter exists; otherwise
        // nothing is fetched.
        if (apps.isLogin()) {
            if (null != mPst) {
                mPst.addParams2Info(apps.user.id, pageth + "");
                mPst.fetchServerForToken(RequestType.REQUEST_WITHDRAWAL_RECORD);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showInfo2UI(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();

        // Both finish calls are made because this callback doesn't know whether a refresh or a
        // load-more started the request.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        // The header is added only when there are no rows and no header yet, so repeated failures
        // never stack duplicate headers; it then shows msg.
        if (withdrawalList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, recordAdapter);
            tv_ready_first.setText(msg);
        }
    }

    @Override
    public void loadRechargeRecordSuccess(LinkedList<RechargeRecordModel> recordModelList) {

    }

    @Override
    public void loadWithdrawlRecordSuccess(LinkedList<WithdrawalRecordModel> recordModelList) {
        loadingUtils.dismiss();
        // Commits the page number only now that the data for it has arrived.
        page = requestPage;

        // Page 1 means a refresh, so old rows are discarded; later pages are appended.
        if (page == 1) {
            withdrawalList.clear();
        }
        withdrawalList.addAll(recordModelList);
        recordAdapter.notifyDataSetChanged();

        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        // The header is taken down first, then re-added below only if the merged list is still
        // empty, this time with the none_tips text.
        if (lv_data.getHeaderViewsCount() > 0) {
            lv_data.removeHeaderView(headView);
        }

        if (withdrawalList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, recordAdapter);
            tv_ready_first.setText(getString(R.string.none_tips));
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh resets to page 1 before requesting, so the success callback clears the list.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Requests the next page without changing page; loadWithdrawlRecordSuccess advances it.
        initData(page + 1);
    }
}

/*
 * Shows the logistics trace for an order item: a header with status, carrier and waybill number
 * above a pull-to-refresh list of trace entries. onCreate binds views, shows the loading indicator
 * and runs initView, which builds the list and ends by calling initData to ask the presenter for
 * data. The presenter answers through showInfo2UI on success or hideLoading with a message, and
 * both end the refresh animation. logiList is the one list the adapter shows, and each successful
 * response replaces its contents.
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
import com.talrevik.app.adapter.personalAdapter.LogisticsInfoAdapter;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.LogisticsInfoModel;
import com.talrevik.app.model.LogisticsResultModel;
import com.talrevik.app.model.OrderProjectDetailModel;
import com.talrevik.app.model.ReturnsByOrderProjectDetailModel;
import com.talrevik.app.preseneter.personPresenter.LogisticsInfoPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

/**
 * 物流信息查詢
 */

public class LogisticsInfoAty extends MVPBaseAty<BaseLoadDataInterface<LogisticsResultModel<LinkedList<LogisticsInfoModel>>>, LogisticsInfoPresenter>
        implements BaseLoadDataInterface<LogisticsResultModel<LinkedList<LogisticsInfoModel>>>,
        PullToRefreshLayout.OnRefreshListener {

    /**
     * Header text views found inside headViewLogi rather than bound by annotation; they are set
     * only after initView has run.
     */
    TextView tv_logi_status, tv_bearing_company, tv_waybill_number;

    private TextView tv_ready_first;
    private View headViewLogi, footView;

    /**
     * Shared with liAdapter, so any change must be followed by notifyDataSetChanged.
     */
    private LinkedList<LogisticsInfoModel> logiList = new LinkedList<>();
    private LogisticsInfoAdapter liAdapter;

    @BindView(R.id.lv_logi_data)
    PullableListView lv_logi_data;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        // Shown before the first fetch; dismissed in showInfo2UI or hideLoading.
        loadingUtils.show();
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

    private ReturnsByOrderProjectDetailModel getOrderProjectNew() {
        return (ReturnsByOrderProjectDetailModel) getIntent().getSerializableExtra("new_order_project");
    }

    private OrderProjectDetailModel getOrderProjectOld() {
        return (OrderProjectDetailModel) getIntent().getSerializableExtra("old_order_project");
    }


    /**
     * footView is inflated here but not attached; it is added to the list only when a response
     * leaves the list empty.
     */
    private void initView() {
        footView = View.inflate(this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) footView.findViewById(R.id.tv_ready_first);
        // Only pull-down refresh is enabled, and onRefresh reruns initData.
        pull_refresh_view.setRefreshModel(PullToRefreshLayout.MODEL_REFRESH_ONLY);
        pull_refresh_view.setOnRefreshListener(this);
        liAdapter = new LogisticsInfoAdapter(this, logiList);
        lv_logi_data.setAdapter(liAdapter);

        headViewLogi = View.inflate(this, R.layout.headview_logistics, null);
        lv_logi_data.addHeaderView(headViewLogi);

        tv_logi_status = (TextView) headViewLogi.findViewById(R.id.tv_logi_status);
        tv_bearing_company = (TextView) headViewLogi.findViewById(R.id.tv_bearing_company);
        tv_waybill_number = (TextView) headViewLogi.findViewById(R.id.tv_waybill_number);

        // Runs last because responses write into the header views looked up just above.
        initData();

    }

    /**
     * Refetches the full trace on every call. A "new_order_project" extra (a return line) is
     * tracked by its courier and waybill, an "old_order_project" one by its project and order.
     * Nothing is fetched while mPst is null.
     */
    private void initData() {
        if (mPst != null) {
            if (getOrderProjectNew() != null) {
                mPst.addParams2InfoNew(getOrderProjectNew().express, getOrderProjectNew().express_sn);
            } else {
                mPst.addParams2InfoOld(getOrderProjectOld().pobj_id, getOrderProjectOld().order_id);
            }
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public LogisticsInfoPresenter createPresenter() {
        return new LogisticsInfoPresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfo2UI(LogisticsResultModel<LinkedList<LogisticsInfoModel>> logiResult) {
        // Each label comes from a model getter that is passed the model's own raw field.
        tv_logi_status.setText(logiResult.getState(logiResult.state));//物流状态
        tv_bearing_company.setText(logiResult.getShipperCode(logiResult.shipperCode));//物流名稱
        tv_waybill_number.setText(logiResult.getLogisticCode(logiResult.logisticCode));//物流單號
        loadingUtils.dismiss();
        // The list is cleared before the new entries are added, so repeated refreshes replace the
        // trace instead of appending duplicates.
        logiList.clear();
        logiList.addAll(logiResult.tracesDetail);
        liAdapter.notifyDataSetChanged();

        // Both finishers are called with SUCCEED, so whichever gesture started the fetch stops its
        // animation.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        if (logiList.size() > 0) {
            // With entries present, the empty-state footer is taken off; ListView.removeFooterView
            // just returns false if it was not attached.
            lv_logi_data.removeFooterView(footView);
        }
        // The footer is added only when the list is empty and no footer exists yet, so repeated
        // empty responses do not stack footers.
        if (logiList.size() <= 0 && lv_logi_data.getFooterViewsCount() <= 0) {
            //兼容低版本手机添加footerview
            LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_logi_data, footView, liAdapter);
        }
        // For an empty trace the footer shows the none_tips string.
        if (logiList.size() <= 0) {
            tv_ready_first.setText(getString(R.string.none_tips));
        }
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {
        // Failure path: msg appears as a toast and, if the list is empty, in the footer.
        loadingUtils.dismiss();
        new ToastUtils(LogisticsInfoAty.this, msg);
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // If earlier entries are still shown, they stay and only the toast appears. If a footer is
        // already attached, its text is left unchanged.
        if (logiList.size() <= 0 && lv_logi_data.getFooterViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_logi_data, footView, liAdapter);
            tv_ready_first.setText(msg);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Both gestures rerun the same full fetch; there is no paging.
        initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }
}

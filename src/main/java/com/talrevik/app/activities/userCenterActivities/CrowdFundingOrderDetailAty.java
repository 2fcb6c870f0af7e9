/*
 * Shows a paged, pull-to-refresh list of crowdfunding orders for the id passed in the intent extra
 * "pobj_id". onCreate binds views, registers on the EventBus and calls initView, which sets up the
 * header, adapter and empty-state footer and starts the first fetch. Pulling down resets the
 * inherited page counter to 1 and pulling up raises it, and both then call initData again. The
 * presenter answers through showInfo2UI, showInfoNull or hideLoading, and each of these ends in
 * onComplete to stop the refresh indicators. EventBus messages patch the delivery or return status
 * of one listed order in place.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.personalAdapter.CrowdFundingOrderDetailAdapter;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.CrowdFundingOrderModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.CrowdFundingDetailPresenter;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.LinkedList;

/**
 * 订单详情
 */
public class CrowdFundingOrderDetailAty extends
        MVPBaseAty<BaseLoadDataInterface<ResultModel<LinkedList<CrowdFundingOrderModel>>>, CrowdFundingDetailPresenter>
        implements BaseLoadDataInterface<ResultModel<LinkedList<CrowdFundingOrderModel>>>,
        PullToRefreshLayout.OnRefreshListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;//下拉刷新
    @BindView(R.id.lv_data)
    PullableListView lv_data;//订单列表
    private View headView;
    /**
     * Empty-state footer, attached only while the list is empty, with tv_ready_first holding its
     * message.
     */
    private View footView;
    private TextView tv_ready_first;//没有更多的提示
    private CrowdFundingOrderDetailAdapter orderAdapter;
    /**
     * Shared with the adapter, so it is only cleared and appended to in place, never reassigned,
     * and the adapter shows the changes after notifyDataSetChanged.
     */
    private LinkedList<CrowdFundingOrderModel> orderList = new LinkedList<>();
    public final static int REQUEST_CODE = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding_order_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//注册
        addSwipeFinishLayout();
        initView();
    }

    private String getPobjId() {
        return getIntent().getStringExtra("pobj_id");
    }


    private void initView() {
        pull_refresh_view.setOnRefreshListener(this);
        headView = View.inflate(this, R.layout.headview_crowdfunding_order_detail, null);
        lv_data.addHeaderView(headView);
        footView = View.inflate(this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) footView.findViewById(R.id.tv_ready_first);
        orderAdapter = new CrowdFundingOrderDetailAdapter(this, orderList);
        lv_data.setAdapter(orderAdapter);
        // The loading dialog is shown here rather than in showLoading, which is empty, and each of
        // the three result callbacks dismisses it.
        loadingUtils.show();
        initData();
    }

    private void initData() {
        // Nothing is requested when the user is logged out or there is no presenter.
        if (apps.isLogin() && mPst != null) {
            // The page number is sent as a string: 1 asks for a fresh list, and higher values ask
            // for the next batch to append.
            mPst.addParams2Info(apps.user.id, getPobjId(), page + "");
            mPst.fetchServerForToken(0);// 需要做Token验证
        }
    }

    @Override
    public CrowdFundingDetailPresenter createPresenter() {
        return new CrowdFundingDetailPresenter(this, this);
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
    public void showInfo2UI(ResultModel<LinkedList<CrowdFundingOrderModel>> orderModelResultModel) {
        loadingUtils.dismiss();
        // Page 1 replaces the rows and later pages append: after a pull-down, page is 1, so old
        // rows are cleared before the new batch is added.
        if(page == 1) orderList.clear();
        orderList.addAll(orderModelResultModel.data);
        orderAdapter.notifyDataSetChanged();
        // Any footer here is the empty-state view, the only footer this class adds, so it is
        // removed once data has arrived.
        if (lv_data.getFooterViewsCount() > 0) {
            lv_data.removeFooterView(footView);
        }
        onComplete(getString(R.string.none_tips));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfoNull() {
        loadingUtils.dismiss();
        onComplete(getString(R.string.none_tips));
    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        // A failed load-more undoes the increment from onLoadMore: if page 3 fails, page goes back
        // to 2, and the next pull-up asks for 3 again.
        if (page > 1) page--;
        onComplete(msg);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page++;
        initData();
    }

    private void onComplete(String msg) {
        // Both indicators are finished, with SUCCEED even after a failure, since this one helper
        // ends refresh and load-more alike.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // The footer count check stops the empty-state view from being added twice on repeated
        // empty results; msg becomes its text, either the none tip or a failure message.
        if (orderList.size() <= 0 && lv_data.getFooterViewsCount() <= 0) {
            lv_data.addFooterView(footView);
            tv_ready_first.setText(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * 更新订单的发货或退货状态
     */
    @Subscribe
    public void onEventThread(MsgEvent msg) {
        if(EventCode.UPDATE_CORWDFUNDING_ORDER_REAL == msg.getEventCode()){
            // The position indexes orderList directly and must be below its size, or get throws
            // IndexOutOfBoundsException.
            int position = msg.getPosition();
            orderList.get(position).is_send = msg.getDeliveryStatus();
        }else if(EventCode.UPDATE_CORWDFUNDING_ORDER_VIRTUAL == msg.getEventCode()){
            int position = msg.getPosition();
            orderList.get(position).is_returned = msg.getReturnsStatus();
        }
        // Runs for every event code, including ones that changed nothing.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops holding and calling this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

}

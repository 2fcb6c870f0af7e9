/*
 * Shows the logged-in user's system notifications in a pull-to-refresh list. onCreate binds views,
 * shows the loading indicator and calls initData. initData asks the presenter for data only when
 * the user is logged in and a presenter exists, and both pull gestures repeat that same request.
 * The presenter then calls back into showInfo2UI, showInfoNull or hideLoading. Each of these stops
 * the indicator and both gesture spinners. The list object is shared with the adapter, so it is
 * changed in place and never replaced.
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
import com.talrevik.app.adapter.projectAdapter.SystemNotificationAdapter;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SystemNotificationModel;
import com.talrevik.app.preseneter.projectPresenter.SystemNotificationPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

/**
 * 系统通知
 */
public class SystemNotificationAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<LinkedList<SystemNotificationModel>>>, SystemNotificationPresenter>
        implements BaseLoadDataInterface<ResultModel<LinkedList<SystemNotificationModel>>>, PullToRefreshLayout.OnRefreshListener {
    /**
     * Placeholder header built once in initView. It is added to lv_data only when a load fails
     * with nothing shown, and removed once data arrives.
     */
    private View headView;
    private TextView tv_ready_first;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private SystemNotificationAdapter snAdapter;
    /**
     * The same instance is given to the adapter. Reassigning this field would leave the adapter
     * drawing the old list.
     */
    private LinkedList<SystemNotificationModel> notification_list = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notification);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
        loadingUtils.show();
        initData();
    }

    private void initView() {
        // Inflated without a parent, so it stays detached until it is added as a list header.
        headView = View.inflate(this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);
        pull_refresh_view.setOnRefreshListener(this);
        snAdapter = new SystemNotificationAdapter(this, notification_list);
        lv_data.setAdapter(snAdapter);
    }

    private void initData() {
        // When the user is not logged in or no presenter exists, no request is sent.
        if (apps.isLogin() && mPst != null) {
            mPst.addParams2Info(apps.user.id);
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public SystemNotificationPresenter createPresenter() {
        return new SystemNotificationPresenter(this, this);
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
    public void showLoading() {
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<SystemNotificationModel>> linkedListResultModel) {
        loadingUtils.dismiss();

        // onLoadMore sends the same request as onRefresh, so clearing first keeps a load-more from
        // duplicating every row.
        notification_list.clear();
        notification_list.addAll(linkedListResultModel.data);
        snAdapter.notifyDataSetChanged();
        // Both finish calls are made because the callback does not know which gesture started the
        // request. Finishing the idle one as well covers either case.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // headView is the only header this class adds, so any header count above zero means the
        // placeholder is showing.
        if(lv_data.getHeaderViewsCount() > 0){
            lv_data.removeHeaderView(headView);
        }
    }

    @Override
    public void showInfoNull() {
        loadingUtils.dismiss();
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // On failure the message is shown only when there are no rows. Rows already loaded stay
        // visible without a message.
        if (notification_list.size() <= 0) {
            // Prevents a second copy of the header from being added when failures repeat.
            if (lv_data.getHeaderViewsCount() <= 0) {
                LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, snAdapter);
                tv_ready_first.setText(msg);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down and pull-up both reload the same full list through initData.
        initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }
}

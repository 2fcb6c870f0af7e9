/*
 * Screen that lists capital detail entries in a pull-to-refresh list. onCreate binds the views,
 * then initView attaches this activity as the refresh listener, wraps omList in a
 * CapitalDetailAdapter and fills the list once. No presenter is created. Refresh and load-more
 * only report success after a delay, without changing omList.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.personalAdapter.CapitalDetailAdapter;
import com.talrevik.app.model.CapitalDetailModel;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

/**
 * 资金明细
 */

public class CaptialDetailAty extends MVPBaseAty implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private CapitalDetailAdapter cdAdapter;
    /**
     * This list is passed to the adapter in initView, and entries are only ever appended to it,
     * never replaced.
     */
    private LinkedList<CapitalDetailModel> omList = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        addSwipeFinishLayout();
        // ButterKnife.bind must come before initView, which uses lv_data and pull_refresh_view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(CaptialDetailAty.this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private void initView() {
        pull_refresh_view.setOnRefreshListener(CaptialDetailAty.this);
        cdAdapter = new CapitalDetailAdapter(CaptialDetailAty.this, omList);
        lv_data.setAdapter(cdAdapter);
        initData();
    }

    private void initData() {
        // The list gets eight fixed entries. Even i (0, 2, 4, 6) takes the first name and odd i
        // the second, so there are four of each, all with the same time and a price of 10.
        for (int i = 0; i < 8; i++) {
            CapitalDetailModel cd = new CapitalDetailModel();
            if (i % 2 == 0) {
                cd.detail_name = "账号充值";
            } else {
                cd.detail_name = "躺在竹海里，听风而眠";
            }
            cd.detail_time = "2016-06-28 14:33:24";
            cd.detail_price = "10";
            omList.add(cd);
        }
        // cdAdapter must already exist here, which is why initView creates it before calling this
        // method.
        cdAdapter.notifyDataSetChanged();
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // new Handler() posts to the calling thread's looper. 2000 ms later the layout is told the
        // refresh succeeded, and no data is reloaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }, 2000);
    }
}

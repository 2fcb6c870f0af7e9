/*
 * Shows the user's orders on three swipeable tabs, each a MyOrderFragment given an order-type
 * argument for all, unpaid or paid orders. onCreate binds the views and runs initView. initView
 * adds the tab titles, attaches the pager adapter over fragment_list, and then fills that list in
 * initFragment. Each fragment gets this activity as its RefreshListener, so any one of them can
 * ask refresh to reload every tab.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.TabFragmentPagerAdapter;
import com.talrevik.app.fragments.MyOrderFragment;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.Constants;
import com.talrevik.app.utils.SystemBarUtils;

import java.util.LinkedList;

public class MyOrderActy extends MVPBaseAty implements MyOrderFragment.RefreshListener{


    @BindView(R.id.tb_item)
    TabLayout tb_item;

    @BindView(R.id.ab_layout)
    AppBarLayout ab_layout;

    @BindView(R.id.vp_page)
    public ViewPager vp_page;
    @BindView(R.id.iv_back)
    ImageView iv_Back;
    private TabFragmentPagerAdapter tabAdapter;
    private LinkedList<String> tab_titles;

    protected LinkedList<Fragment> fragment_list = new LinkedList<>();
    private MyOrderFragment orderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    public ParentPresenter createPresenter() {
        return null;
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
        tab_titles = new LinkedList<>();
        tab_titles.add(getResources().getString(R.string.order_all));
        tab_titles.add(getResources().getString(R.string.order_unpay));
        tab_titles.add(getResources().getString(R.string.order_pay));

        // The title order must match initFragment's order-type order, from index 0 to 2.
        for (String tab_title : tab_titles) {
            TabLayout.Tab tabItem = tb_item.newTab().setText(tab_title);
            tb_item.addTab(tabItem);
        }
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragment_list, tab_titles);
        vp_page.setAdapter(tabAdapter);
        this.initFragment();
        // With three pages, a limit of 3 keeps all three pages in memory while swiping.
        vp_page.setOffscreenPageLimit(3);
        tb_item.setupWithViewPager(vp_page);
        tb_item.setTabsFromPagerAdapter(tabAdapter);
    }
    private void initFragment() {
        // Index 0 maps to ORDER_ALL, 1 to ORDER_UNPAY and 2 to ORDER_PAY, matching the titles; the
        // loop bound must change if the tab count changes.
        for (int i = 0; i < 3; i++) {
            Bundle args = new Bundle();
            switch (i) {
                case 0: {
                    args.putString(Constants.ORDER_TYPE,Constants.ORDER_ALL);
                    break;
                }
                case 1: {
                    args.putString(Constants.ORDER_TYPE, Constants.ORDER_UNPAY);
                    break;
                }
                case 2: {
                    args.putString(Constants.ORDER_TYPE, Constants.ORDER_PAY);
                    break;
                }
            }
            // After the loop, orderFragment holds only the last, paid-orders fragment.
            orderFragment = new MyOrderFragment();
            orderFragment.setRefreshListener(this);
            orderFragment.setArguments(args);
            fragment_list.add(orderFragment);
        }
        // The list was empty when it was handed to the adapter, so this notification comes after
        // the list is filled.
        tabAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    @Override
    public void refresh() {
        // Every entry is cast to MyOrderFragment, which holds because initFragment adds only that
        // type; the fragment that asked for the refresh reloads as well.
        for(int i = 0; i<fragment_list.size(); i++)
            ((MyOrderFragment)fragment_list.get(i)).initData();
    }
}

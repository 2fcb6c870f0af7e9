/*
 * Recharge screen with two tabs, online and offline, each backed by a fragment that receives the
 * current user's id under "uid". onCreate inflates the layout, binds the views with ButterKnife
 * and then runs initView. initView builds the tab titles, the pager adapter and then the
 * fragments, in that order. Swipe-to-finish is allowed only while the first page is showing. The
 * back image finishes the activity and the record text opens RechangeRecordAty.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.TabFragmentPagerAdapter;
import com.talrevik.app.fragments.RechargeOfflineFragment;
import com.talrevik.app.fragments.RechargeOnlineFragment;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.SystemBarUtils;

import java.util.LinkedList;

/**
 * 充值见面
 */

public class RechargeAty extends MVPBaseAty {

    @BindView(R.id.tb_item)
    TabLayout tb_item;

    @BindView(R.id.vp_page)
    ViewPager vp_page;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_recharge_record)
    TextView tv_recharge_record;

    /**
     * The same list object is handed to the pager adapter, so fragments added later by
     * initFragment appear once the adapter is notified.
     */
    protected LinkedList<Fragment> fragment_list = new LinkedList<>();                 // fragment 列表
    private TabFragmentPagerAdapter tabAdapter;
    private LinkedList<String> tab_titles;    //tab名称列表
    private RechargeOnlineFragment onlineFragment;
    private RechargeOfflineFragment offlineFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        addSwipeFinishLayout();
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // uses tb_item and vp_page at once.
        ButterKnife.bind(this);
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

    /**
     * 初始化UI
     */
    private void initView() {
        // Registers this activity with the app-wide AppManager.
        AppManager.getInstance().addActivity(this);
        tab_titles = new LinkedList<>();
        tab_titles.add(getString(R.string.online_rechange));//设置tab标题
        tab_titles.add(getString(R.string.offline_rechange));//设置tab标题

        for (String title : tab_titles) {
            tb_item.addTab(tb_item.newTab().setText(title));
        }
        // The adapter is built while fragment_list is still empty; the two titles line up with the
        // two fragments added next, by index.
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragment_list, tab_titles);
        vp_page.setAdapter(tabAdapter);
        // Must run after tabAdapter is assigned, because initFragment calls notifyDataSetChanged
        // on it.
        initFragment();
        vp_page.setCurrentItem(0);
        // Keeps both fragments alive when their page is off screen, so switching tabs does not
        // rebuild them.
        vp_page.setOffscreenPageLimit(2);
        tb_item.setupWithViewPager(vp_page);//视图绑定
        tb_item.setTabsFromPagerAdapter(tabAdapter);
        vp_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 a swipe closes the activity; on page 1 the gesture is turned off so a
                // swipe pages back to the online tab instead.
                if(position == 0){
                    setEnableGesture(true);         // 允许手势
                }else{
                    setEnableGesture(false);         // 不允许手势
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragment(){
        Bundle bundle = new Bundle();
        // One Bundle is shared by both fragments, so both see the same "uid".
        bundle.putString("uid",apps.user.id);
        onlineFragment = new RechargeOnlineFragment();
        onlineFragment.setArguments(bundle);
        offlineFragment = new RechargeOfflineFragment();
        offlineFragment.setArguments(bundle);
        fragment_list.add(onlineFragment);
        fragment_list.add(offlineFragment);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * create activity presenter
     */
    @Override
    public ParentPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @OnClick({R.id.iv_back,
            R.id.tv_recharge_record})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach here, both through the binder's listeners.
        switch (view.getId()) {
            case R.id.iv_back:      // 返回
                finish();
                break;
            case R.id.tv_recharge_record:   //充值记录
                gotoActivity(RechangeRecordAty.class,null);
                break;
        }
    }
}

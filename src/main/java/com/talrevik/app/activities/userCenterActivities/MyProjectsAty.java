/*
 * Shows a user's liked, supported and started projects as three tabs over a ViewPager, in one of
 * two modes chosen by the intent extra is_exist_refresh, which defaults to true. onCreate picks
 * the layout from that flag, binds the views, reads the starting page and then calls initView.
 * initView fills the tab titles and attaches a TabFragmentPagerAdapter over fragment_list;
 * initFragment then adds three fragments of the mode's kind, which all share one argument Bundle.
 * In member mode, which is when the flag is false, the header shows the avatar and username
 * extras. The swipe-back gesture flag is true only on page 0, and the pull-to-refresh view, when
 * present, is enabled only while the app bar is fully expanded.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.TabFragmentPagerAdapter;
import com.talrevik.app.fragments.MemberLikeProjectRecyclerFragment;
import com.talrevik.app.fragments.MemberStartProjectRecyclerFragment;
import com.talrevik.app.fragments.MemberSupportProjectRecyclerFragment;
import com.talrevik.app.fragments.MyLikeProjectFragment;
import com.talrevik.app.fragments.MyStartProjectFragment;
import com.talrevik.app.fragments.MySupportProjectFragment;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.views.CircleImageView;

import java.util.LinkedList;

public class MyProjectsAty extends MVPBaseAty implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tb_item)
    TabLayout tb_item;
    @BindView(R.id.ab_layout)
    AppBarLayout ab_layout;
    @BindView(R.id.vp_page)
    public ViewPager vp_page;
    @BindView(R.id.main_content)
    CoordinatorLayout main_content;
    /**
     * These nullable fields are bound with optional lookups, so they are null when the inflated
     * layout has no such view.
     */
    @Nullable
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @Nullable
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.cb_like_pobj)
    RadioButton cbLikePobj;
    @BindView(R.id.cb_support_pobj)
    RadioButton cbSupportPobj;
    @BindView(R.id.cb_start_pobj)
    RadioButton cbStartPobj;
    @BindView(R.id.rg_project)
    RadioGroup rgProject;
    @Nullable
    @BindView(R.id.pull_refresh_view)
    SwipeRefreshLayout pull_refresh_view;//下拉刷新

    private MyLikeProjectFragment myLikeProjectFragment;
    private MySupportProjectFragment mySupportProjectFragment;
    private MyStartProjectFragment myStartProjectFragment;
    /**
     * Only one trio of fragments is created, depending on the mode; the other three stay null.
     */
    private MemberLikeProjectRecyclerFragment memberlprFragment;
    private MemberSupportProjectRecyclerFragment membersprFragment;
    private MemberStartProjectRecyclerFragment memberstprFragment;

    /**
     * Passed to tabAdapter while still empty; initFragment adds the fragments and then notifies
     * the adapter.
     */
    protected LinkedList<Fragment> fragment_list = new LinkedList();

    private LinkedList<String> tab_titles;
    private TabFragmentPagerAdapter tabAdapter;

    /**
     * Starting tab index, taken from the page extra, which defaults to 0.
     */
    public int pagerPage = 0; // viewPager页数

    public int getPagerPage() {
        return pagerPage;
    }

    public void setPagerPage(int pagerPage) {
        this.pagerPage = pagerPage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false selects the member layout; true, the default when the extra is missing, selects
        // the my-projects layout.
        setContentView(isExistRefresh() == false ? R.layout.activity_member_projects : R.layout.activity_my_projects);
        ButterKnife.bind(this);
        // Must run before initView, which uses the page for setCurrentItem and for the gesture
        // flag.
        getIntentPagerPage();
        initView();
        addSwipeFinishLayout();
    }

    private String getAvatar() {
        // A missing extra becomes the empty string, so callers can compare the value without null
        // checks.
        return getIntent().getStringExtra("avatar") == null ? "" : getIntent().getStringExtra("avatar");
    }

    private String getUserName() {
        return getIntent().getStringExtra("username") == null ? "" : getIntent().getStringExtra("username");
    }

    private String getServerUid() {
        // An empty result makes initFragment fall back to the logged-in user's id.
        return getIntent().getStringExtra("server_uid") == null ? "" : getIntent().getStringExtra("server_uid");
    }

    private boolean isExistRefresh() {
        return getIntent().getBooleanExtra("is_exist_refresh", true);
    }

    /**
     * 获取PagerPage页数
     */
    private void getIntentPagerPage() {
        setPagerPage(getIntent().getIntExtra("page", 0));
    }

    @Override
    public ParentPresenter createPresenter() {
        // Returns null because this screen creates no presenter.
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
        AppManager.getInstance().addActivity(this);
        if (pull_refresh_view != null) {
            pull_refresh_view.setColorSchemeResources(R.color.u_purple, R.color.u_purple, R.color.u_purple, R.color.u_purple);
            pull_refresh_view.setOnRefreshListener(this);
        }
        // Only member mode fills the header, using the avatar and username extras.
        if (isExistRefresh() == false) {
            ImgLoader.getInstance(this).display(getAvatar(), civ_head);
            tv_name.setText(getUserName());
        }

        tab_titles = new LinkedList<String>();
        tab_titles.add(getResources().getString(R.string.like_pobj));
        tab_titles.add(getResources().getString(R.string.support_pobj));
        tab_titles.add(getResources().getString(R.string.start_pobj));

        for (String title : tab_titles) {
            tb_item.addTab(tb_item.newTab().setText(title));
        }

        // The adapter is set before any fragments exist; initFragment fills the list, so
        // setCurrentItem afterwards can reach the requested page.
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragment_list, tab_titles);
        vp_page.setAdapter(tabAdapter);
        initFragment();
        vp_page.setCurrentItem(getPagerPage());
        // The gesture flag is true only for page 0, matching onPageSelected below; for example,
        // page extra 2 starts with it false.
        if (getPagerPage() > 0) setEnableGesture(false);
        else setEnableGesture(true);

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate fragments.
        vp_page.setOffscreenPageLimit(3);
        tb_item.setupWithViewPager(vp_page);
        tb_item.setTabsFromPagerAdapter(tabAdapter);

        vp_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-applies the page-0 rule each time the user changes tab.
                if (position == 0) {
                    setEnableGesture(true);
                } else {
                    setEnableGesture(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The listener is attached only when the layout has a refresh view, because the callback
        // dereferences it.
        if (pull_refresh_view != null) {
            ab_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset is 0 when the bar is fully expanded and negative once it is
                    // scrolled up, so refresh is possible only at the top; for example, an offset
                    // of -40 disables it.
                    if (verticalOffset >= 0)
                        pull_refresh_view.setEnabled(true);
                    else
                        pull_refresh_view.setEnabled(false);
                }
            });
        }
    }

    private void initFragment() {
        Bundle bundle = new Bundle();
        // uid is the server_uid extra if that is non-empty, otherwise the logged-in user's id,
        // otherwise the empty string.
        bundle.putString("uid", getServerUid().equals("") ? apps.isLogin() ? apps.user.id : "" : getServerUid());
        // Each fragment receives the same mode flag, so the fragments can tell which screen hosts
        // them.
        bundle.putBoolean("is_exist_refresh", isExistRefresh());

        if (isExistRefresh() == true) {
            myLikeProjectFragment = new MyLikeProjectFragment();
            myLikeProjectFragment.setArguments(bundle);
            mySupportProjectFragment = new MySupportProjectFragment();
            mySupportProjectFragment.setArguments(bundle);
            myStartProjectFragment = new MyStartProjectFragment();
            myStartProjectFragment.setArguments(bundle);

            fragment_list.add(myLikeProjectFragment);
            fragment_list.add(mySupportProjectFragment);
            fragment_list.add(myStartProjectFragment);
        } else {
            memberlprFragment = new MemberLikeProjectRecyclerFragment();
            memberlprFragment.setArguments(bundle);
            membersprFragment = new MemberSupportProjectRecyclerFragment();
            membersprFragment.setArguments(bundle);
            memberstprFragment = new MemberStartProjectRecyclerFragment();
            memberstprFragment.setArguments(bundle);

            fragment_list.add(memberlprFragment);
            fragment_list.add(membersprFragment);
            fragment_list.add(memberstprFragment);
        }
        // Tells the adapter that the list grew from 0 to 3 pages.
        tabAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The binder routes only iv_back here, and that tap closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The current pager index picks which member fragment handles the refresh and receives the
        // layout; for example, index 1 goes to membersprFragment, and indexes above 2 do nothing.
        switch (vp_page.getCurrentItem()) {
            case 0:
                memberlprFragment.onRefresh(pull_refresh_view);
                break;
            case 1:
                membersprFragment.onRefresh(pull_refresh_view);
                break;
            case 2:
                memberstprFragment.onRefresh(pull_refresh_view);
                break;
            default:
                break;
        }
    }
}

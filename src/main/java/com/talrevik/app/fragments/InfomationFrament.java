/*
 * Shows information categories as tabs over a ViewPager, with one detail fragment per category.
 * initData asks the presenter for the category list, sending the user id when logged in. The
 * presenter answers through showInfo2Selector, which builds a new page list and gives it to
 * TabFragmentPagerAdapter.setFragments, or through hideLoading on failure. The add, refresh and
 * search views start the category editor, a reload or the search screen. A login or category edit
 * that returns RESULT_OK reloads the categories.
 */
package com.talrevik.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.informationActivities.InfoCategoryAty;
import com.talrevik.app.activities.informationActivities.SearchActiveResultAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.interfaces.InfoCategoryInterface;
import com.talrevik.app.model.InfoCateModel;
import com.talrevik.app.model.InfoFragmentModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.InfoCategoryPresenter;
import com.talrevik.app.utils.AnimationUtils;
import com.talrevik.app.utils.RequestType;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;

public class InfomationFrament
        extends MVPFragment<InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>>, InfoCategoryPresenter>
        implements
        InfoCategoryInterface<ResultModel<LinkedList<InfoCateModel>>>
        ,CateInfoDetailFragment.ClickLikeToLoginListener{
    /**
     * Request code for the category editor (InfoCategoryAty), used in onClick and
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 301;
    private View infoView;
    /**
     * Holds one entry per category tab. Its size decides the failure layout in hideLoading and is
     * sent as cate_num to the editor.
     */
    private LinkedList<InfoFragmentModel> cateInfoDetailFragments = new LinkedList<>();
    @BindView(R.id.vp_page)
    ViewPager vp_page;
    @BindView(R.id.tb_item)
    TabLayout tb_item;
    @BindView(R.id.iv_add_cate)
    ImageView iv_add_cate;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.main_content)
    CoordinatorLayout main_content;
    @BindView(R.id.ll_search_view)
    RelativeLayout ll_search_view;

    /**
     * Set in onAttach. It is cast to MainAty to read login state, so the host activity must be a
     * MainAty.
     */
    private Activity activity;
    private TabFragmentPagerAdapter tabAdapter;
    public InfomationFrament(){
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView uses the bound pager and tab
        // layout.
        infoView = inflater.inflate(R.layout.fragment_information, null);
        ButterKnife.bind(this, infoView);
        initView();
        initData();
        return infoView;
    }

    @Override
    public InfoCategoryPresenter createPresenter() {
        return new InfoCategoryPresenter(getActivity(), this);
    }


    private void initView() {
        // The adapter starts with this list; showInfo2Selector hands it each new one.
        tabAdapter = new TabFragmentPagerAdapter(getFragmentManager(),cateInfoDetailFragments);
        vp_page.setAdapter(tabAdapter);//设置fragment
        vp_page.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        vp_page.setOffscreenPageLimit(3);
        tb_item.setupWithViewPager(vp_page);
        tb_item.setTabsFromPagerAdapter(tabAdapter);
    }

    public void initData() {
        //输出信息分类,当未登录时，不携带用户id
        if(mPst!=null){
            // The spinning refresh icon is stopped by showInfo2Selector on success or hideLoading
            // on failure.
            AnimationUtils.init().rotateAnim(iv_refresh);
            // The parameters must be set before fetchServerForToken sends the request.
            mPst.addParams2CateInfo(((MainAty) activity).apps.isLogin() ? ((MainAty) activity).apps.user.id : "");
            mPst.fetchServerForToken(RequestType.REQUEST_LOAD_SELECTOR_CATEGORY);
        }
    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void updateFail(String msg) {

    }

    @Override
    public void showInfo2Selector(LinkedList<InfoCateModel> infoList) {
        // Rebuilds all pages from the new category list. Every call replaces the old tabs.
        // A new list, so setFragments still sees the old one and removes the old pages.
        cateInfoDetailFragments = new LinkedList<>();
        iv_add_cate.setVisibility(View.VISIBLE);
        iv_refresh.setVisibility(View.GONE);
        iv_refresh.clearAnimation();
        for (int i = 0; i < infoList.size(); i++) {
            InfoCateModel infoCateModel = infoList.get(i);
            InfoFragmentModel infoFragmentModel = new InfoFragmentModel();
            infoFragmentModel.cate_id = infoCateModel.cate_id;
            infoFragmentModel.cate_name = infoCateModel.cate_name;
            infoFragmentModel.uid = ((MainAty) activity).apps.isLogin() ? ((MainAty) activity).apps.user.id : "";
            Bundle args = new Bundle();
            // Each detail page gets only cate_id in its arguments. The uid stays in the model.
            args.putString("cate_id", infoFragmentModel.cate_id);
            CateInfoDetailFragment cateInfoDetailFragment = CateInfoDetailFragment.newInstance(args);
            // A detail page that needs a login calls back into likeToLogin here.
            cateInfoDetailFragment.setClickLikeToLoginListener(this);
            infoFragmentModel.fgt_page = cateInfoDetailFragment;
            cateInfoDetailFragments.add(infoFragmentModel);
        }
        tabAdapter.setFragments(cateInfoDetailFragments);
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<InfoCateModel>> linkedListResultModel) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String msg) {
        // The add icon is swapped for the refresh icon only when no tabs exist yet, so the user
        // can retry. Tabs that already exist stay shown.
        if(cateInfoDetailFragments.size()<=0){
            iv_add_cate.setVisibility(View.INVISIBLE);
            iv_refresh.setVisibility(View.VISIBLE);
        }
        iv_refresh.clearAnimation();
        // The message is shown as a toast in every failure case.
        new ToastUtils(getActivity(),msg);
    }

    @Override
    public void likeToLogin(final int position, LinearLayout ll_like) {
        // Request code 201 is one of the codes onActivityResult answers by reloading the
        // categories. position and ll_like are not used.
        gotoActivityForResult(LoginAty.class,null,201);
    }

    @OnClick({R.id.iv_add_cate, R.id.iv_refresh,R.id.ll_search_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                initData();
                break;
            case R.id.iv_add_cate:
                // A logged-in user opens the category editor with the current tab count. A
                // logged-out user is sent to login first.
                if (((MainAty) activity).apps.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("cate_num", cateInfoDetailFragments.size());
                    gotoActivityForResult(InfoCategoryAty.class, bundle, REQUEST_CODE);
                } else {
                    gotoActivityForResult(LoginAty.class, null, MainAty.REQUEST_LOGIN_CODE);
                }
                break;
            case R.id.ll_search_view: gotoActivity(SearchActiveResultAty.class,null);break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts. A login from either path or a saved category edit reloads the
        // categories, and any other request code is ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case MainAty.REQUEST_LOGIN_CODE:
                case 201:
                case REQUEST_CODE:
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A pager adapter whose pages are the fgt_page fragments of an InfoFragmentModel list, with
     * each cate_name as the title.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        LinkedList<InfoFragmentModel> mFragmentsList;
        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public TabFragmentPagerAdapter(FragmentManager fm,LinkedList<InfoFragmentModel> fragmentsList){
            super(fm);
            mFragmentsList = fragmentsList;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the manager holds no fragment under
            // that position's tag. Otherwise it reattaches the existing one.
            return mFragmentsList.get(position).fgt_page;
        }

        @Override
        public int getCount() {
            return mFragmentsList.size();
        }

        /** Every page is asked for again after setFragments, which removed the old ones. */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentsList.get(position).cate_name;
        }

        /**
         * fragment刷新
         * @param fragmentsList
         */
        public void setFragments(LinkedList fragmentsList) {
            // The old fragments are removed so FragmentPagerAdapter cannot find them by position
            // tag. Without this, position 0 would show the old category's page instead of calling
            // getItem.
            if(mFragmentsList != null){
                FragmentManager ft = getFragmentManager();
                FragmentTransaction fragTransaction = ft.beginTransaction();
                for(InfoFragmentModel f:mFragmentsList){
                    fragTransaction.remove(f.fgt_page);
                }
                fragTransaction.commit();
                // The removal runs immediately, before notifyDataSetChanged asks for the new
                // pages.
                ft.executePendingTransactions();
            }

            mFragmentsList = fragmentsList;
            notifyDataSetChanged();
            // The tabs are cleared and rebuilt in list order, one per cate_name.
            tb_item.removeAllTabs();
            for(InfoFragmentModel info:mFragmentsList){
                tb_item.addTab(tb_item.newTab().setText(info.cate_name));//设置tab
            }
        }
    }

    /**
     * Switches the pager to the page index given at construction.
     */
    public class TabOnClickListener implements View.OnClickListener {
        private int index = 0;
        public TabOnClickListener(int position) {
            index = position;
        }
        @Override
        public void onClick(View v) {
            vp_page.setCurrentItem(index);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}

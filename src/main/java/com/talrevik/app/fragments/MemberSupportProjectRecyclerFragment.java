/*
 * Shows a paged, vertical list of the projects a member supported, fetched through a
 * MyProjectPresenter with the supported-project request type. onCreateView binds rv_data, and
 * initView sets up the adapter, an empty placeholder and an animated loading footer before asking
 * for the first page. Requests carry the uid argument and the page number. Answers come back
 * through showInfo2UI, showInfoNull or hideLoading. Each of these updates the placeholder text,
 * hides the footer and stops a registered SwipeRefreshLayout. Refresh sets page to 1, and the
 * adapter's load-more callback moves it forward.
 */
package com.talrevik.app.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.adapter.personalAdapter.MyProjectsRecyclerAdapter;
import com.talrevik.app.interfaces.MyProjectsInterface;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.MyProjectPresenter;
import com.talrevik.app.utils.RequestType;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.evlavo.loadmore.ViewHolder;
import com.evlavo.loadmore.interfaces.OnItemClickListeners;
import com.evlavo.loadmore.interfaces.OnLoadMoreListener;

import java.util.LinkedList;

public class MemberSupportProjectRecyclerFragment extends MVPFragment<MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>,MyProjectPresenter> implements MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>> {
    private View likeView;

    /**
     * The adapter is built over this list; onLoadMore checks its size to decide whether to start
     * again at page 1.
     */
    private LinkedList<MyProjectsModel> mpList = new LinkedList<>();

    @Nullable
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    /**
     * Stays null until onRefresh(SwipeRefreshLayout) stores it, and onComplete skips it while
     * null.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    private MyProjectsRecyclerAdapter mprAdapter;
    View emptyView;
    View footView;
    private TextView tv_ready_first;

    /**
     * 判断是否存在下拉刷新和上拉加载更多
     */
    private boolean isExistRefresh() {
        return getArgs().getBoolean("is_exist_refresh", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        likeView = inflater.inflate(R.layout.fragment_member_projects_common, null);
        // initView reads rv_data.getParent(), so binding has to happen first; a layout lacking
        // rv_data would throw there despite @Nullable.
        ButterKnife.bind(this, likeView);
        initView();
        return likeView;
    }

    private Bundle getArgs() {
        return getArguments();
    }

    private void initView() {
        mprAdapter=new MyProjectsRecyclerAdapter(getActivity(),mpList,true);
        // 空白 View
        emptyView= LayoutInflater.from(getActivity()).inflate(R.layout.content_none_start_pobj,(ViewGroup)rv_data.getParent(), false);
        mprAdapter.setEmptyView(emptyView);
        tv_ready_first= (TextView) emptyView.findViewById(R.id.tv_ready_first);
        tv_ready_first.setText(getString(R.string.loading));

        // 加载更多动画 View
        footView=LayoutInflater.from(getActivity()).inflate(R.layout.auto_load_more,(ViewGroup)rv_data.getParent(),false);
        mprAdapter.setLoadingView(footView);
        ImageView iv_load_more= (ImageView) footView.findViewById(R.id.pullup_icon);
        // Throws ClassCastException unless the pullup_icon drawable is an AnimationDrawable.
        AnimationDrawable animationDrawable= (AnimationDrawable) iv_load_more.getDrawable();
        animationDrawable.start();

        // OnLoadMoreListener
        mprAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Made visible while the next page loads; isDataNull hides it when the presenter
                // answers.
                footView.setVisibility(View.VISIBLE);
                LoadMore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(layoutManager);
        rv_data.setAdapter(mprAdapter);
        mprAdapter.setOnItemClickListener(new OnItemClickListeners<MyProjectsModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MyProjectsModel data, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("pobj_id", data.pobj_id);
                gotoActivity(ProjectDetailAty.class, bundle);
            }
        });

        initData(page);
    }

    /**
     * 获取初始化数据
     */
    private void initData(int pageth) {
        // Without a presenter nothing is requested. The arguments bundle must exist, and pageth is
        // sent as text, so page 2 goes as "2".
        if (mPst != null) {
            mPst.addParams2InfoInPage(getArgs().getString("uid"), "" + pageth);
            mPst.fetchServerForToken(RequestType.REQUEST_SUPPORT_PROJECT);
        }
    }

    @Override
    public MyProjectPresenter createPresenter() {
        return new MyProjectPresenter(getActivity(), this);
    }

    @Override
    public void loadGuestLikeFail(String msg) {

    }

    @Override
    public void showGuestLikeInfo2UI(ResultModel<ProjectModel> resultModel) {

    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<MyProjectsModel>> myProjectsModelResultModel) {
        // At page 1 or below the adapter's data is replaced, otherwise appended. For example, a
        // refresh sets new data, while page 2 adds to the end.
        if(page<=1){
            mprAdapter.setNewData(myProjectsModelResultModel.data);
        }else{
            mprAdapter.setLoadMoreData(myProjectsModelResultModel.data);
        }
        isDataNull(getString(R.string.none_tips));
        onComplete();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {
        mprAdapter.notifyDataSetChanged();
        onComplete();
        isDataNull(getString(R.string.none_tips));
    }


    @Override
    public void hideLoading(String msg) {
        // Undoes the failed step so the retry asks for the same page: page 4 falls back to 3, and
        // the next load-more requests 4 again. Page 1 stays 1.
        if (page > 1) {
            page--;
        }
        mprAdapter.notifyDataSetChanged();
        isDataNull(msg);
        onComplete();
    }

    /**
     * 数据是否为空
     */
    private void isDataNull(String msg) {
        // Every presenter answer ends here; the footer goes back to INVISIBLE after the load-more
        // listener showed it.
        tv_ready_first.setText(msg);
        footView.setVisibility(View.INVISIBLE);
    }

    /**
     * 完成下拉刷新和上拉加载更多
     */
    private void onComplete() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The layout parameter is ignored, so onComplete cannot finish this refresh; page returns to 1
     * and the first page is fetched.
     */
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        initData(page);
    }


    public void onLoadMore() {
        // No items yet means starting over at page 1, even if page was 4; with items, page 1
        // becomes 2.
        if (mpList.size() < 1) {
            page = 1;
        } else {
            page++;
        }
        initData(page);
    }


    // Refresh listener for SwipeRefreshLayout
    public void onRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        page = 1;
        initData(page);
    }

    // 上拉加载更多
    public void LoadMore() {
        onLoadMore();
    }

}

/*
 * Shows a paged, vertical list of the projects a member started, loaded through a
 * MyProjectPresenter. onCreateView binds rv_data, then initView builds the adapter, an empty
 * placeholder and an animated loading footer, and requests the first page. Each request sends the
 * uid argument and the current page number. The presenter answers through showInfo2UI,
 * showInfoNull or hideLoading. Each of these sets the placeholder message, hides the footer and
 * stops any registered SwipeRefreshLayout. Refresh resets page to 1, while the adapter's load-more
 * callback advances it.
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

public class MemberStartProjectRecyclerFragment extends MVPFragment<MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>, MyProjectPresenter> implements MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>> {
    private View likeView;

    /**
     * Handed to the adapter as its list; onLoadMore reads its size to choose between restarting at
     * page 1 and advancing.
     */
    private LinkedList<MyProjectsModel> mpList = new LinkedList<>();

    @Nullable
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    /**
     * Set only by onRefresh(SwipeRefreshLayout); while it is null, onComplete has nothing to stop.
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
        // Must run before initView, which calls rv_data.getParent(); despite @Nullable, a layout
        // without rv_data would throw there.
        ButterKnife.bind(this, likeView);
        initView();
        return likeView;
    }

    private Bundle getArgs() {
        return getArguments();
    }

    private void initView() {
        mprAdapter = new MyProjectsRecyclerAdapter(getActivity(), mpList, true);
        // 空白 View
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.content_none_start_pobj, (ViewGroup) rv_data.getParent(), false);
        mprAdapter.setEmptyView(emptyView);
        tv_ready_first = (TextView) emptyView.findViewById(R.id.tv_ready_first);
        tv_ready_first.setText(getString(R.string.loading));

        // 加载更多动画 View
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.auto_load_more, (ViewGroup) rv_data.getParent(), false);
        mprAdapter.setLoadingView(footView);
        ImageView iv_load_more = (ImageView) footView.findViewById(R.id.pullup_icon);
        // The pullup_icon drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_load_more.getDrawable();
        animationDrawable.start();

        // OnLoadMoreListener
        mprAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Shown for the request and hidden again by isDataNull when the answer comes.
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
                Bundle bundle = new Bundle();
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
        // No request goes out without a presenter. getArgs() must return a bundle, and the page is
        // sent as a string, for example 3 as "3".
        if (mPst != null) {
            mPst.addParams2InfoInPage(getArgs().getString("uid"), "" + pageth);
            mPst.fetchServerForToken(RequestType.REQUEST_START_PROJECT);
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
        // Page 1 or lower replaces the adapter's data, and higher pages append. For example, after
        // two load-mores page is 3 and its items go to the end.
        if (page <= 1) {
            mprAdapter.setNewData(myProjectsModelResultModel.data);
        } else {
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
        // A failed page is requested again on the next load-more.
        if (page > 1) page--;
        mprAdapter.notifyDataSetChanged();
        isDataNull(msg);
        onComplete();
    }

    /**
     * 数据是否为空
     */
    private void isDataNull(String msg) {
        // Runs after every presenter answer; hiding the footer undoes the VISIBLE set in the
        // load-more listener.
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
     * Only resets page and fetches page 1; the layout argument is not kept, so onComplete does not
     * finish it.
     */
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        initData(page);
    }


    public void onLoadMore() {
        // An empty list restarts at page 1 instead of advancing, so page 3 with no items becomes
        // 1; otherwise 2 becomes 3.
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

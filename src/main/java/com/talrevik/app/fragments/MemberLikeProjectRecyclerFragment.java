/*
 * Shows a paged list of projects liked by the user whose uid comes from the fragment arguments.
 * initView builds the adapter with an empty view and a load-more footer, then asks the presenter
 * for the current page. The presenter answers through showInfo2UI, showInfoNull or hideLoading.
 * The shared page counter decides whether results replace or extend the list. Refresh resets the
 * counter to 1, load-more advances it, and a failure steps it back.
 */
package com.talrevik.app.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class MemberLikeProjectRecyclerFragment
        extends MVPFragment<MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>, MyProjectPresenter>
        implements MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>> {
    private LinkedList<MyProjectsModel> mpList = new LinkedList<>();
    private View likeView;
    @Nullable
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    private MyProjectsRecyclerAdapter mprAdapter;
    private TextView tv_ready_first;
    View emptyView;
    View footView;
    SwipeRefreshLayout swipeRefreshLayout;
    public MemberLikeProjectRecyclerFragment() {
    }

    private boolean isExistRefresh(){
        // If the flag is absent, the result is true.
        return getArgs().getBoolean("is_exist_refresh", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        likeView = inflater.inflate(R.layout.fragment_member_projects_common, null);
        ButterKnife.bind(this, likeView);
        initView();
        return likeView;
    }

    private Bundle getArgs() {
        // The fragment must be given arguments, because initData reads uid from them.
        return getArguments();
    }

    private void initView() {
        mprAdapter  = new MyProjectsRecyclerAdapter(getActivity(),mpList,true);
        //设置空数据列表
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.content_none_start_pobj,
                (ViewGroup)rv_data.getParent(), false);
        mprAdapter.setEmptyView(emptyView);
        tv_ready_first = (TextView)emptyView.findViewById(R.id.tv_ready_first);
        tv_ready_first.setText(getString(R.string.loading));

        //设置加载更多组件
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.auto_load_more,
                (ViewGroup)rv_data.getParent(), false);
        mprAdapter.setLoadingView(footView);
        ImageView pullup_icon = (ImageView)footView.findViewById(R.id.pullup_icon);
        AnimationDrawable pullUpAnim = (AnimationDrawable)pullup_icon.getDrawable();
        pullUpAnim.start();
        mprAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                footView.setVisibility(View.VISIBLE);
                LoadMore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_data.setLayoutManager(layoutManager);
        rv_data.setAdapter(mprAdapter);
        mprAdapter.setOnItemClickListener(new OnItemClickListeners<MyProjectsModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MyProjectsModel data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("pobj_id",data.pobj_id);
                gotoActivity(ProjectDetailAty.class,bundle);
            }
        });
        initData(page);
    }
    private void initData(int pageth) {
        if(mPst!=null){
            // The page number is sent as a string, for example page 2 as "2".
            mPst.addParams2InfoInPage(getArgs().getString("uid"),""+pageth);
            mPst.fetchServerForToken(RequestType.REQUEST_LIKE_PROJECT);
        }
    }

    @Override
    public MyProjectPresenter createPresenter() {
        return new MyProjectPresenter(getActivity(),this);
    }
    @Override
    public void loadGuestLikeFail(String msg) {

    }

    @Override
    public void showGuestLikeInfo2UI(ResultModel<ProjectModel> resultModel) {
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<MyProjectsModel>> linkedListResultModel) {
        // Page 1 replaces the list, and later pages are appended. For example, a response while
        // page is 3 goes to setLoadMoreData.
        if(page<=1){
            mprAdapter.setNewData(linkedListResultModel.data);
        }else{
            mprAdapter.setLoadMoreData(linkedListResultModel.data);
        }
        isDataNull(getString(R.string.none_tips));
        onComplete();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfoNull() {
        onComplete();
        mprAdapter.notifyDataSetChanged();
        isDataNull(getString(R.string.none_tips));
    }

    @Override
    public void hideLoading(String msg) {
        // A failed page is requested again on the next load-more.
        if (page > 1) page--;
        // For example, if loading page 3 fails, page becomes 2, and the next onLoadMore asks for
        // page 3 again. Page 1 stays at 1.
        mprAdapter.notifyDataSetChanged();
        isDataNull(msg);
        onComplete();
    }

    private void isDataNull(String msg){
        footView.setVisibility(View.INVISIBLE);
        tv_ready_first.setText(msg);
    }
    private void onComplete() {
        // Only the SwipeRefreshLayout overload of onRefresh stores the layout, so a
        // pull-to-refresh reload has no spinner to stop here.
        if(swipeRefreshLayout!=null) swipeRefreshLayout.setRefreshing(false);
    }

    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        initData(page);
    }

    public void onLoadMore() {
        // If the adapter's list is still empty, loading restarts at page 1 instead of advancing.
        if(mpList.size()<1){
            page = 1;
        }else{
            page++;
        }
        initData(page);
    }


    public void onRefresh(SwipeRefreshLayout refreshLayout) {
        // The layout is kept so onComplete can stop its spinner when the response arrives.
        swipeRefreshLayout = refreshLayout;
        page = 1;
        initData(page);
    }

    public void LoadMore() {
        onLoadMore();
    }
}

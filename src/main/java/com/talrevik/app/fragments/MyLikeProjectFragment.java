/*
 * Shows a paged list of a member's liked projects in a ListView with a bottom-in animation, inside
 * a PullToRefreshLayout that drives both refresh and load-more. Each request sends the uid
 * argument and the page number to the presenter. Results fill mpList, which the adapter reads.
 * While the list is empty, headView is added as a list header carrying a message, and it is
 * removed once data arrives. showInfo2UI and hideLoading end by finishing both pull states.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.animation.item.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.adapter.personalAdapter.MyProjectsAdapter;
import com.talrevik.app.interfaces.MyProjectsInterface;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.MyProjectPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;

import java.util.LinkedList;

/**
 * 收藏项目
 */
public class MyLikeProjectFragment extends MVPFragment<MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>,MyProjectPresenter> implements MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>, PullToRefreshLayout.OnRefreshListener {
    private View likeView;

    private LinkedList<MyProjectsModel> mpList = new LinkedList<>();

    @Nullable
    @BindView(R.id.lv_data)
    ListView lv_data;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_pefresh_view;
    private View headView;
    private TextView tv_ready_first;
    private MyProjectsAdapter mpAdapter;

    /**
     * 判断是否存在下拉刷新和上拉加载更多
     */
    private boolean isExistRefresh() {
        return getArgs().getBoolean("is_exist_refresh", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        likeView = inflater.inflate(R.layout.fragment_my_projects_common, null);
        ButterKnife.bind(this, likeView);
        initView();
        return likeView;
    }

    private Bundle getArgs() {
        return getArguments();
    }

    private void initView() {
        // headView is the placeholder shown as a list header only while mpList is empty;
        // tv_ready_first inside it carries the message.
        headView=View.inflate(getActivity(), R.layout.content_none_start_pobj,null);
        tv_ready_first= (TextView) headView.findViewById(R.id.tv_ready_first);
        // Refresh and load-more gestures come back to this fragment's onRefresh and onLoadMore.
        pull_pefresh_view.setOnRefreshListener(this);
        mpAdapter = new MyProjectsAdapter(getActivity(), mpList);
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mpAdapter);
        swingBottomInAnimationAdapter.setListView(lv_data);
        lv_data.setAdapter(swingBottomInAnimationAdapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while the placeholder header is present; without it, position
                // indexes mpList directly, so position 0 is mpList.get(0).
                if(lv_data.getHeaderViewsCount()<=0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pobj_id", mpList.get(position).pobj_id);
                    gotoActivity(ProjectDetailAty.class, bundle);
                }
            }
        });

        initData(page);
    }


    /**
     * 获取初始化数据
     */
    private void initData(int pageth) {
        if (mPst != null) {
            // Requires arguments with a uid; the page goes as a string, so page 2 is sent as "2".
            mPst.addParams2InfoInPage(getArgs().getString("uid"), "" + pageth);
            mPst.fetchServerForToken(RequestType.REQUEST_LIKE_PROJECT);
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
            // The first page replaces the whole list; later pages are appended. data must be
            // non-null, or addAll throws.
            if (page == 1) {
                mpList.clear();
            }
            mpList.addAll(myProjectsModelResultModel.data);
            mpAdapter.notifyDataSetChanged();
            // Once data is in, the placeholder header is removed so list positions line up with
            // mpList again.
            if (lv_data.getHeaderViewsCount() > 0) {
                lv_data.removeHeaderView(headView);
            }
        isDataNull("暂无更多数据");
        onComplete();
        }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }


    @Override
    public void hideLoading(String msg) {
        // A failed page is requested again on the next load-more.
        if (page > 1) page--;
        // isDataNull shows msg only when the list is still empty, so a failed load-more keeps the
        // loaded items and drops the message.
        isDataNull(msg);
        onComplete();
    }

    /**
     * 数据是否为空
     */
    private void isDataNull(String msg) {
        // Both checks are needed: an empty list gets the placeholder, and the header count check
        // stops it being added twice across repeated empty answers.
        if (mpList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, mpAdapter);
            tv_ready_first.setText(msg);
        }
    }

    /**
     * 完成下拉刷新和上拉加载更多
     */
    private void onComplete() {
        if (pull_pefresh_view != null) {
            // Both states are finished with SUCCEED, including after hideLoading, so the gesture
            // indicator stops whatever the outcome.
            pull_pefresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
            pull_pefresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // With nothing loaded yet, load-more asks for page 1; otherwise page advances by one, for
        // example from 2 to 3.
        if (mpList.size() < 1) {
            page = 1;
        } else {
            page++;
        }
        initData(page);
    }
}

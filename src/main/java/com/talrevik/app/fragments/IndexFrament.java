/*
 * Fragment that shows a paged list of projects and information items that users can like.
 * onCreateView binds the views and registers with the default EventBus. initView then wires
 * pull-to-refresh and an animated adapter over pobjList and requests the current page through the
 * inherited presenter mPst. Results come back through the view interface: showInfo2UI clears the
 * list for page 1 or appends otherwise, and hideLoading handles a failed request. Both show an
 * empty-state header when nothing is loaded. Refresh, load-more and a REFRESH_PROJECT_LIST event
 * each set page and call initData. likeClick remembers the item and its button and disables the
 * button while the request runs. The success and failure callbacks re-enable the button and adjust
 * the stored like count.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.animation.item.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.talrevik.app.R;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.adapter.projectAdapter.ProjectListAdapter;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.interfaces.ProjectAndInformationPraiseInterface;
import com.talrevik.app.model.DiscussModel;
import com.talrevik.app.model.ProjectListModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.ProjectInfoPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.LinkedList;

/**
 * 首页
 */
public class IndexFrament extends MVPFragment<ProjectAndInformationPraiseInterface<ResultModel<LinkedList<ProjectListModel<LinkedList<DiscussModel>>>>>,
        ProjectInfoPresenter<ProjectAndInformationPraiseInterface<ResultModel<LinkedList<ProjectListModel<LinkedList<DiscussModel>>>>>>> implements ProjectAndInformationPraiseInterface<ResultModel<LinkedList<ProjectListModel<LinkedList<DiscussModel>>>>>,
                                                       PullToRefreshLayout.OnRefreshListener, ProjectListAdapter.ClickLikeListener {
    @BindView(R.id.lv_data)
    public PullableListView lv_data;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    private ProjectListAdapter plAdapter;

    private LinkedList<ProjectListModel<LinkedList<DiscussModel>>> pobjList = new LinkedList<>();

    private View indexView;
    private View nullView;
    private View headView;
    private TextView tv_ready_first;

    private int position;

    private LinearLayout ll_like;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        indexView = inflater.inflate(R.layout.fragment_index, null);
        ButterKnife.bind(this, indexView);

        // The guard matters because onCreateView can run again for the same instance while it is
        // still registered, and EventBus rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        return indexView;
    }

    @Override
    public ProjectInfoPresenter createPresenter() {
        return new ProjectInfoPresenter(getActivity(), this);
    }

    private boolean isCurrentPage() {
        // A missing flag counts as the current page; getArguments() must not be null here or in
        // initData.
        return getArguments().getBoolean("is_current_page", true);
    }

    private void initView() {
        // headView is prepared here but only added to the list while it is empty.
        headView = View.inflate(getActivity(), R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);
        //添加脚View
        nullView = View.inflate(getActivity(), R.layout.footview_null, null);
        lv_data.addFooterView(nullView);

        iv_back.setVisibility(View.GONE);

        //下拉刷新上拉加载
        pull_refresh_view.setOnRefreshListener(this);

        //项目列表适配器
        plAdapter = new ProjectListAdapter(getActivity(), pobjList);
        //设置点赞监听
        plAdapter.setClickLikeListener(this);

        // The animation adapter wraps plAdapter and is given lv_data so it can animate the rows as
        // they enter.
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(plAdapter);
        swingBottomInAnimationAdapter.setListView(lv_data);
        lv_data.setAdapter(swingBottomInAnimationAdapter);

        loadingUtils.show();
        initData(page);
    }

    /**
     * 请求项目列表数据
     */
    public void initData(int pageth) {
        if (mPst != null) {
            // A logged-out user sends an empty user id and a missing category_id is sent as empty;
            // the page number goes as a string, e.g. 2 becomes "2".
            mPst.addParams2Info(CustomApplication.getInstance().isLogin() ? CustomApplication.getInstance().user.id : "",
                    TextUtils.isEmpty(getArguments().getString("category_id")) ? "" : getArguments().getString("category_id"),
                    "" + pageth);
            mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_INDEX_INFO);
        }
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<ProjectListModel<LinkedList<DiscussModel>>>> linkedListResultModel) {
        loadingUtils.dismiss();

        //分页适配器数据管理
        if (page == 1) {
            // Page 1 means a fresh load, so the old items are dropped before the new ones are
            // added; later pages append.
            pobjList.clear();
        }
        pobjList.addAll(linkedListResultModel.data);
        plAdapter.notifyDataSetChanged();
        //停止下拉刷新
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        //停止上拉加载
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        /***********当后台不做空数据处理时，需要在此做处理**************/
        if (lv_data.getHeaderViewsCount() > 0) {
            // The empty-state header is removed first, so the check below re-adds it only while
            // the list is still empty.
            lv_data.removeHeaderView(headView);
        }
        if (pobjList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            // The header is added through LowVersionCompatible together with the adapter, and its
            // text is set to the none_tips string.
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, plAdapter);
            tv_ready_first.setText(getString(R.string.none_tips));
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * 当后台对空数据已做处理时，直接显示空数据页布局
     */
    @Override
    public void showInfoNull() {
        // Unlike showInfo2UI, the current items are left as they are; the header appears only if
        // the list is already empty.
        if (pobjList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, plAdapter);
            tv_ready_first.setText(getString(R.string.none_tips));
        }
    }

    @Override
    public void hideLoading(String msg) {
        // Failure path, e.g. after a failed load-more of page 3 page returns to 2, so the next
        // load-more asks for 3 again; a failed page 1 stays 1.
        loadingUtils.dismiss();
        // A failed page is requested again on the next load-more.
        if (page > 1) page--;

        //停止下拉刷新
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        //停止上拉加载
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        /***********当后台不做空数据处理时，需要在此做处理**************/
        if (pobjList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, plAdapter);
            tv_ready_first.setText(getString(R.string.none_tips));
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to 1 makes showInfo2UI replace the list instead of appending.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is incremented before the request; hideLoading rolls it back if the request
        // fails.
        ++page;
        initData(page);
    }

    @Subscribe
    public void onEventThread(MsgEvent event) {
        // Every registered instance reloads from page 1, including one that posted the event
        // itself.
        if (EventCode.REFRESH_PROJECT_LIST == event.getEventCode()) {
            page = 1;
            initData(page);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy pairs with the guarded register in onCreateView.
        super.onDestroy();

        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点赞
     *
     * @param position 位置
     * @param ll_like  点赞按钮布局
     */
    @Override
    public void likeClick(int position, LinearLayout ll_like) {
        // While an earlier like request keeps its button disabled, further taps on any item are
        // ignored; the first tap has no stored button yet.
        if (this.ll_like != null && !this.ll_like.isEnabled()) return;
        // position and ll_like are kept so the asynchronous callbacks know which item and button
        // to update.
        this.position = position;
        this.ll_like = ll_like;

        if (CustomApplication.getInstance().isLogin()) {
            if (mPst != null) {
                this.ll_like.setEnabled(false);
                // Type "1" sends a project like and "2" sends an information like; other values
                // send no request.
                switch (pobjList.get(position).pobj_type) {
                    case "1":
                        mPst.addParams2LikeByProject(CustomApplication.getInstance().user.id, pobjList.get(position).pobj_id);
                        mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_LIKE);
                        break;
                    case "2":
                        mPst.addParams2LikeByInformation(CustomApplication.getInstance().user.id, pobjList.get(position).pobj_id);
                        mPst.fetchServerForToken(RequestType.REQUEST_INFORMATION_LIKE);
                        break;
                }
            }
        } else {
            new ToastUtils(getActivity(), "请先登录");
            // A logged-out user only gets the toast and the login screen; nothing is stored as
            // pending.
            gotoActivity(LoginAty.class, null);
        }
    }

    @Override
    public void liking() {
        // The indicator shown here is dismissed by likeSuccess, cancelSuccess or likeOrCancelFail.
        loadingUtils.show();
    }

    @Override
    public void likeByInformationSuccess() {
        // Project and information outcomes share the same three helpers.
        likeSuccess();
    }

    @Override
    public void cancelLikeByInformationSuccess() {
        cancelSuccess();
    }

    @Override
    public void likeByInformationFail(String msg) {
        likeOrCancelFail(msg);
    }

    @Override
    public void likeByProjectSuccess() {
        likeSuccess();
    }

    @Override
    public void cancelLikeByProjectSuccess() {
        cancelSuccess();
    }

    @Override
    public void likeByProjectFail(String msg) {
        likeOrCancelFail(msg);
    }

    private void likeSuccess() {
        this.ll_like.setEnabled(true);

        loadingUtils.dismiss();
        new ToastUtils(getActivity(), getString(R.string.like_str));
        // An empty count is read as 0; e.g. "" becomes "1" and "4" becomes "5".
        int likeNum = Integer.parseInt(pobjList.get(position).pobj_like_num.equals("") ? "0" : pobjList.get(position).pobj_like_num);
        pobjList.get(position).pobj_like_num = "" + (++likeNum);
        plAdapter.notifyDataSetChanged();

        //发送喜好变化通知
        if (!isCurrentPage()) {
            // Only an instance whose is_current_page argument is false broadcasts the refresh
            // event.
            EventBus.getDefault().post(new MsgEvent(EventCode.REFRESH_PROJECT_LIST));
        }
    }

    private void cancelSuccess() {
        this.ll_like.setEnabled(true);

        loadingUtils.dismiss();
        new ToastUtils(getActivity(), getString(R.string.cancel_like_str));
        int likeNum = Integer.parseInt(pobjList.get(position).pobj_like_num.equals("") ? "0" : pobjList.get(position).pobj_like_num);
        // The count is decreased the same way, e.g. "5" becomes "4".
        pobjList.get(position).pobj_like_num = "" + (--likeNum);
        plAdapter.notifyDataSetChanged();

        //发送喜好变化通知
        if (!isCurrentPage()) {
            EventBus.getDefault().post(new MsgEvent(EventCode.REFRESH_PROJECT_LIST));
        }
    }

    private void likeOrCancelFail(String msg) {
        // The button is re-enabled so the next likeClick is not ignored; the stored like count
        // stays unchanged.
        this.ll_like.setEnabled(true);

        loadingUtils.dismiss();
        new ToastUtils(getActivity(), msg);
    }
}

/*
 * Fetches the information items for the cate_id argument and shows them in a pull-to-refresh list
 * with paging and like or unlike. initView sets up the list, adapter and refresh listener and
 * requests the current page from the presenter. The presenter answers through showInfo2UI,
 * hideLoading and the like callbacks. requestedPage holds the page asked for, and page moves to it
 * only when data arrives, so a failed load-more leaves page unchanged. likeClick remembers the row
 * and its like view, and the like callbacks use them to update that row's count.
 */
package com.talrevik.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.animation.item.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.adapter.informationAdapter.InformationListAdapter;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.interfaces.ProjectAndInformationPraiseInterface;
import com.talrevik.app.model.InfomationModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.InfoListPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

/**
 * 分类资讯块
 */
public class CateInfoDetailFragment
        extends MVPFragment<ProjectAndInformationPraiseInterface<ResultModel<LinkedList<InfomationModel>>>
        , InfoListPresenter<ResultModel<LinkedList<InfomationModel>>>>
        implements ProjectAndInformationPraiseInterface<ResultModel<LinkedList<InfomationModel>>>,
        PullToRefreshLayout.OnRefreshListener, InformationListAdapter.ClickLikeListener {

    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;

    private Activity activity;
    private InformationListAdapter infoAdaoter;
    private LinkedList<InfomationModel> infoList = new LinkedList<InfomationModel>();
    private View cateInfoView;

    private View nullView;
    private View headView;
    private TextView tv_ready_first;
    /**
     * Page of the request in flight; copied into page only when its data arrives.
     */
    private int requestedPage;

    /**
     * Row and like view of the latest like request, read by the like callbacks.
     */
    private int position;
    private LinearLayout ll_like;

    /**
     * 赞接口，跳转授权页面
     */
    public interface ClickLikeToLoginListener {
        public void likeToLogin(int position, LinearLayout ll_like);
    }

    public ClickLikeToLoginListener clickLikeToLoginListener;

    public void setClickLikeToLoginListener(ClickLikeToLoginListener clickLikeToLoginListener) {
        this.clickLikeToLoginListener = clickLikeToLoginListener;
    }

    public static CateInfoDetailFragment newInstance(Bundle args) {
        CateInfoDetailFragment cateInfoDetailFragment = new CateInfoDetailFragment();
        cateInfoDetailFragment.setArguments(args);
        return cateInfoDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cateInfoView = inflater.inflate(R.layout.content_information, null);
        ButterKnife.bind(this, cateInfoView);
        initView();
        return cateInfoView;
    }

    @Override
    public InfoListPresenter createPresenter() {
        return new InfoListPresenter(getActivity(), this);
    }

    /**
     * @return 返回分类资讯块参数
     */
    private Bundle getArgs() {
        return getArguments();
    }

    /**
     * 资讯初始化
     */
    private void initView() {

        //空白尾部局
        nullView = View.inflate(getActivity(), R.layout.footview_null, null);
        // The footer is added before setAdapter, which older Android ListView versions require.
        lv_data.addFooterView(nullView);
        //头部局(内容区为空的时候)
        headView = View.inflate(getActivity(), R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);
        pull_refresh_view.setOnRefreshListener(this);

        //数据更新
        infoAdaoter = new InformationListAdapter(getActivity(), infoList);

        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(infoAdaoter);
        swingBottomInAnimationAdapter.setListView(lv_data);
        lv_data.setAdapter(swingBottomInAnimationAdapter);

        infoAdaoter.setClickLikeListener(this);
        //数据下载
        initData(page);
        //子项点击事件
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View root, int position, long id) {
                // Only data rows open the detail page: the footer sits at position size, and the
                // header is present only while infoList is empty.
                if (position < infoList.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pobj_id", infoList.get(position).info_id);
                    bundle.putString("pobj_type", "2");
                    gotoActivity(ProjectDetailAty.class, bundle);
                }
            }
        });
    }


    /**
     * 网络数据下载出口
     *
     */
    private void initData(int pageth) {

        // Without a presenter nothing is requested and requestedPage keeps its old value.
        if (mPst != null) {
            requestedPage = pageth;
            // A missing cate_id is sent as an empty string, and the page number is sent as a
            // string.
            mPst.addParams2Info(getArgs().getString("cate_id") == null ? "" : getArgs().getString("cate_id"), "" + pageth);
            mPst.fetchServerForToken(RequestType.REQUEST_INFORMATION_LIST);
        }
    }

    /**
     * 显示CateInfoDetailFragment数据信息
     */
    @Override
    public void showInfo2UI(ResultModel<LinkedList<InfomationModel>> listResultModel) {

        // page takes the requested value; page 1 replaces the list and any other page appends to
        // it.
        page = requestedPage;
        if (page == 1) {
            infoList.clear();
        }

        // A null data list makes addAll throw.
        infoList.addAll(listResultModel.data);
        infoAdaoter.notifyDataSetChanged();

        // Both the refresh and the load-more indicators are finished, since either one may have
        // started the request.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // The empty-state header is removed whenever a header is present, and added back below
        // only if the list is still empty.
        if (lv_data.getHeaderViewsCount() > 0) {
            lv_data.removeHeaderView(headView);
        }
        if (infoList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, infoAdaoter);
            tv_ready_first.setText(getString(R.string.none_tips));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfoNull() {
    }

    /**
     * 结束刷新，无数据时显示提示信息
     */
    @Override
    public void hideLoading(String msg) {
        // Errors from finishing the indicators are swallowed, so the empty-state text below is
        // still set.
        try {
            pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
            pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        } catch (Exception e) {
        }
        // msg becomes the empty-state text only when no items are loaded and no header is shown.
        if (infoList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, infoAdaoter);
            tv_ready_first.setText(msg);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh resets page to 1 first, so the reply replaces the list.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The next page is requested; page advances when showInfo2UI receives it, which appends for any page above 1.
        initData(page + 1);
    }
    @Override
    public void liking() {
        loadingUtils.show();
    }

    @Override
    public void likeByInformationSuccess() {
        // Re-enabling ll_like lets likeClick accept the next tap.
        ll_like.setEnabled(true);
        loadingUtils.dismiss();
        new ToastUtils(getActivity(), getString(R.string.like_str));
        // An empty count is read as 0, and other non-numeric text makes parseInt throw. Example:
        // "4" becomes "5".
        int likeNum = Integer.parseInt(infoList.get(position).info_like_num.equals("") ? "0" : infoList.get(position).info_like_num);
        likeNum++;
        infoList.get(position).info_like_num = likeNum + "";
        infoAdaoter.notifyDataSetChanged();
    }

    @Override
    public void cancelLikeByInformationSuccess() {
        ll_like.setEnabled(true);
        loadingUtils.dismiss();
        new ToastUtils(getActivity(), getString(R.string.cancel_like_str));
        int likeNum = Integer.parseInt(infoList.get(position).info_like_num.equals("") ? "0" : infoList.get(position).info_like_num);
        // The count has no lower bound: "0" becomes "-1".
        likeNum--;
        infoList.get(position).info_like_num = likeNum + "";
        infoAdaoter.notifyDataSetChanged();
    }

    @Override
    public void likeByInformationFail(String msg) {
        ll_like.setEnabled(true);
        loadingUtils.dismiss();
        new ToastUtils(getActivity(), msg);
    }

    @Override
    public void likeByProjectSuccess() {
    }

    @Override
    public void cancelLikeByProjectSuccess() {
    }

    @Override
    public void likeByProjectFail(String msg) {
    }

    @Override
    public void likeClick(int position, LinearLayout ll_like) {
        // While a like request is in flight its view stays disabled, so taps on any row are
        // ignored until a callback enables it again.
        if (this.ll_like != null && !this.ll_like.isEnabled()) return;
        this.position = position;
        this.ll_like = ll_like;
        // A tap while logged out sends nothing; the login listener, if set, receives the row and
        // its view.
        if (CustomApplication.getInstance().isLogin()) {
            if (mPst != null) {
                // Disabled before sending, which marks the request as in flight for the check
                // above.
                this.ll_like.setEnabled(false);
                mPst.addParams2LikeByInformation(CustomApplication.getInstance().user.id, infoList.get(position).info_id);
                mPst.fetchServerForToken(RequestType.REQUEST_INFORMATION_LIKE);
            }
        } else {
            new ToastUtils(getActivity(), "请先登录");
            if (this.clickLikeToLoginListener != null) this.clickLikeToLoginListener.likeToLogin(position, ll_like);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

}

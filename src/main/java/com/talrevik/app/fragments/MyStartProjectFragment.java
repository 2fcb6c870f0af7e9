/*
 * Lists the projects of the user whose id comes in the "uid" argument, in a pull-to-refresh list
 * paged through a MyProjectPresenter. initView wires the header, the adapter chain and the click
 * handlers, then requests the current page. onRefresh and onLoadMore adjust page and call initData
 * again. Results arrive in showInfo2UI and failures in hideLoading; both end in isDataNull, which
 * adds headView as an empty-list placeholder, and onComplete, which stops the spinners.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.animation.item.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.talrevik.app.R;
import com.talrevik.app.activities.userCenterActivities.CrowdFundingOrderDetailAty;
import com.talrevik.app.activities.userCenterActivities.StartCrowdFundingAty;
import com.talrevik.app.adapter.personalAdapter.MyProjectsAdapter;
import com.talrevik.app.interfaces.MyProjectsInterface;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.MyProjectPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;

public class MyStartProjectFragment extends MVPFragment<MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>> ,
		MyProjectPresenter> implements MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>> ,
		PullToRefreshLayout.OnRefreshListener {
	private View startView;
	private View headView;
	@BindView(R.id.lv_data)
	ListView lv_data;
	@BindView(R.id.pull_refresh_view)
	PullToRefreshLayout pull_pefresh_view;
	private TextView tv_web_mob;
	private LinearLayout ll_web_mob;
	private LinearLayout ll_customer_call;
	/**
	 * Reads mpList directly and is shown through an animation wrapper, not set on the list itself.
	 */
	private MyProjectsAdapter mpAdapter;

	private LinkedList<MyProjectsModel> mpList = new LinkedList<>();

	/**
	 * Returns true when the "is_exist_refresh" key is absent.
	 */
	private boolean isExistRefresh() {
		return getArgs().getBoolean("is_exist_refresh", true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
		startView = inflater.inflate(R.layout.fragment_my_projects_common , null);
		ButterKnife.bind(this , startView);
		initView();
		return startView;
	}

	private Bundle getArgs() {
		return getArguments();
	}

	private void initView() {
		headView = View.inflate(getActivity() , R.layout.content_none_start_pobj , null);
		ll_web_mob = (LinearLayout) headView.findViewById(R.id.ll_web_mob);
		ll_customer_call = (LinearLayout) headView.findViewById(R.id.ll_customer_call);
		tv_web_mob = (TextView) headView.findViewById(R.id.tv_web_mob);
		// Both rows of the placeholder header are made visible for this screen.
		ll_web_mob.setVisibility(View.VISIBLE);
		ll_customer_call.setVisibility(View.VISIBLE);
		pull_pefresh_view.setOnRefreshListener(this);

		mpAdapter = new MyProjectsAdapter(getActivity() , mpList);
		// setListView gives the swing-in wrapper the list it animates rows for.
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mpAdapter);
		swingBottomInAnimationAdapter.setListView(lv_data);
		lv_data.setAdapter(swingBottomInAnimationAdapter);

		lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
				// Clicks are ignored while the placeholder header is shown.
				if(lv_data.getHeaderViewsCount() <= 0) {
					//(拼客订单状态不为0时可点击进入查看详情)
					if (mpList.get(position).pobj_status.equals("") || mpList.get(position).pobj_status.equals("-1")
							|| mpList.get(position).pobj_status.equals("0")) {
						new ToastUtils(getActivity() , "当前订单暂无详情信息");
					}else {
						Bundle bundle = new Bundle();
						// Only the project id is passed to the detail screen.
						bundle.putString("pobj_id" , mpList.get(position).pobj_id);
						gotoActivity(CrowdFundingOrderDetailAty.class , bundle);
					}
				}
			}
		});
		tv_web_mob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the start-project screen with no extras.
				gotoActivity(StartCrowdFundingAty.class , null);
			}
		});
		// The first request uses whatever value page holds when the view is built.
		initData(page);
	}

	private void initData(int pageth) {
		if(mPst != null) {
			// Sends the "uid" argument and the page number as a string.
			mPst.addParams2InfoInPage(getArgs().getString("uid") , pageth + "");
			mPst.fetchServerForToken(RequestType.REQUEST_START_PROJECT);
		}
	}

	@Override
	public void showInfo2UI(ResultModel<LinkedList<MyProjectsModel>> resultModel) {
		// The first page replaces the whole list. Later pages are appended after the items already
		// listed.
		if (page == 1) {
			mpList.clear();
		}
		mpList.addAll(resultModel.data);
		mpAdapter.notifyDataSetChanged();
		// The placeholder header goes away as soon as a response arrives. isDataNull adds it back
		// if the list is still empty.
		if(lv_data.getHeaderViewsCount() > 0) {
			lv_data.removeHeaderView(headView);
		}
		isDataNull();
		onComplete();
	}

	@Override
	public void loadGuestLikeFail(String msg) {

	}

	@Override
	public void showGuestLikeInfo2UI(ResultModel<ProjectModel> resultModel) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showInfoNull() {
		// Only updates the placeholder; page and the spinners are left unchanged.
		isDataNull();
	}

	@Override
	public void hideLoading(String msg) {
		// A failed page is requested again on the next load-more.
		if (page > 1) page--;
		isDataNull();
		onComplete();
	}

	private void isDataNull(){
		if (mpList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
			LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data , headView , mpAdapter);
		}
	}

	private void onComplete(){
		// Null-checked because each refresh callback replaces this field with the layout it
		// receives.
		if (pull_pefresh_view != null) {
			pull_pefresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
			pull_pefresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		}
	}

	@Override
	public MyProjectPresenter createPresenter() {
		return new MyProjectPresenter(getActivity() , this);
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		this.pull_pefresh_view = pullToRefreshLayout;
		// Page 1 makes showInfo2UI replace the list.
		page = 1;
		initData(page);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 加载操作
		this.pull_pefresh_view = pullToRefreshLayout;
		// With no rows listed, load-more restarts at page 1 instead of skipping ahead. For
		// example, an empty list keeps page at 1, while 10 listed rows on page 2 move to page 3.
		if (mpList.size() < 1) {
			page = 1;
		} else {
			page++;
		}
		initData(page);
	}
}

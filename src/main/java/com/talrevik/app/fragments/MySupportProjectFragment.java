/*
 * Shows a paged, pull-to-refresh list of one user's supported projects, plus one suggested "guess
 * you like" project shown as a list footer. Pull-to-refresh, load-more and view creation set the
 * inherited page counter and call initData, which sends the page request through the presenter.
 * The callbacks then fill the shared mpList, and each callback also requests a fresh suggestion
 * through initInfo. The header (an empty-state tip) and the footer (the suggestion) are added and
 * removed at runtime, and several checks on their counts keep them from being added twice.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.animation.item.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.adapter.personalAdapter.MyProjectsAdapter;
import com.talrevik.app.interfaces.MyProjectsInterface;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.net.Net2Request;
import com.talrevik.app.preseneter.personPresenter.MyProjectPresenter;
import com.talrevik.app.utils.AnimationUtils;
import com.talrevik.app.utils.FileUtils;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import pl.droidsonroids.gif.GifDrawable;

public class MySupportProjectFragment extends MVPFragment<MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>, MyProjectPresenter> implements MyProjectsInterface<ResultModel<LinkedList<MyProjectsModel>>>,
		PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

	/**
	 * Both bound fields are null until ButterKnife.bind runs in onCreateView.
	 */
	@BindView(R.id.pull_refresh_view)
	PullToRefreshLayout pull_pefresh_view;
	@BindView(R.id.lv_data)
	ListView lv_data;

	/**
	 * headView holds the empty-state tip and footViewGuestLike holds the suggested project. Each
	 * is inflated once in initView and then attached to or detached from lv_data as the data
	 * changes.
	 */
	private View headView, supportView, footViewGuestLike;

	private RelativeLayout rl_none_praise;
	private TextView tv_ready_first, tv_pobj_promoter, tv_pobj_join_date,
			tv_project_status, tv_project_name, tv_undisplay;
	private ImageView iv_modifing, iv_project_logo;
	private LinearLayout ll_guest_like, ll_modify_another;

	/**
	 * The adapter keeps this same list instance, so it is changed in place and never replaced,
	 * with notifyDataSetChanged called afterwards.
	 */
	private LinkedList<MyProjectsModel> mpList = new LinkedList<>();
	private MyProjectsAdapter mpAdapter;

	/**
	 * 判断是否刷新
	 */
	private boolean isExistRefresh() {
		return getArgs().getBoolean("is_exist_refresh", true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		supportView = inflater.inflate(R.layout.fragment_my_projects_common,
				null);
		// Binding has to run before initView, which uses pull_pefresh_view and lv_data right away.
		ButterKnife.bind(this, supportView);
		initView();
		return supportView;
	}

	private Bundle getArgs() {
		return getArguments();
	}

	/**
	 * 初始化UI
	 */
	private void initView() {
		headView = View.inflate(getActivity(), R.layout.content_none_start_pobj, null);
		rl_none_praise = (RelativeLayout) headView.findViewById(R.id.rl_none_praise);
		tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);

		footViewGuestLike = View.inflate(getActivity(), R.layout.item_pobj_guest_like, null);
		ll_guest_like = (LinearLayout) footViewGuestLike.findViewById(R.id.ll_guest_like);
		tv_pobj_promoter = (TextView) footViewGuestLike.findViewById(R.id.tv_pobj_promoter);
		tv_pobj_join_date = (TextView) footViewGuestLike.findViewById(R.id.tv_pobj_join_date);
		tv_project_status = (TextView) footViewGuestLike.findViewById(R.id.tv_project_status);
		iv_project_logo = (ImageView) footViewGuestLike.findViewById(R.id.iv_project_logo);
		tv_project_name = (TextView) footViewGuestLike.findViewById(R.id.tv_project_name);
		ll_modify_another = (LinearLayout) footViewGuestLike.findViewById(R.id.ll_modify_another);
		iv_modifing = (ImageView) footViewGuestLike.findViewById(R.id.iv_modifing);
		tv_undisplay = (TextView) footViewGuestLike.findViewById(R.id.tv_undisplay);

		pull_pefresh_view.setOnRefreshListener(this);

		mpAdapter = new MyProjectsAdapter(getActivity(), mpList);
		// The animation adapter is given the ListView before it is set as the list's adapter.
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mpAdapter);
		swingBottomInAnimationAdapter.setListView(lv_data);
		lv_data.setAdapter(swingBottomInAnimationAdapter);
		/**
		 * 跳转到众筹项目详情
		 */
		lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap opens a project only when no empty-state header is present and the
				// position is inside mpList. For example, with 3 items and the suggestion footer,
				// tapping the footer gives position 3, which fails position < 3 and is ignored.
				if (lv_data.getHeaderViewsCount() <= 0
						&& position < mpList.size()) {
					Bundle bundle = new Bundle();
					bundle.putString("pobj_id", mpList.get(position).pobj_id);
					gotoActivity(ProjectDetailAty.class, bundle);
				}
			}
		});

		// The first page is requested as soon as the view is built.
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// A request is sent only with a non-empty "uid" argument and a presenter; the page is sent
		// as text, so page 2 becomes "2".
		if (!getArgs().getString("uid").equals("") && mPst != null) {
			mPst.addParams2InfoInPage(getArgs().getString("uid"), page
					+ "");
			mPst.fetchServerForToken(RequestType.REQUEST_SUPPORT_PROJECT);
		}
	}

	/**
	 * 初始化可能喜欢的众筹项目
	 */
	private void initInfo() {
		// The suggestion request carries only the uid, with no page.
		if (!getArgs().getString("uid").equals("") && mPst != null) {
			mPst.addParams2Info(getArgs().getString("uid"));
			mPst.fetchServerForToken(RequestType.REQUEST_GUEST_LIKE_PROJECT);
		}
	}

	@Override
	public MyProjectPresenter createPresenter() {
		return new MyProjectPresenter(getActivity(), this);
	}

	@Override
	public void loadGuestLikeFail(String msg) {
		// Both refresh and load-more indicators stop, and so does the spin started by the "another
		// one" click.
		onComplete();
		iv_modifing.clearAnimation();
	}

	@Override
	public void showGuestLikeInfo2UI(final ResultModel<ProjectModel> resultModel) {

		// The footer is added only once. When it is first added, the empty-state header is removed
		// so the suggestion takes the tip's place.
		if (lv_data.getFooterViewsCount() <= 0) {
			LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_data, footViewGuestLike, mpAdapter);
			if (lv_data.getHeaderViewsCount() > 0) {
				lv_data.removeHeaderView(headView);
			}
		}

		onComplete();

		/**
		 * 显示众筹项目信息
		 */
		iv_modifing.clearAnimation();
		ProjectModel pobj = resultModel.data;

		// A GIF logo is cached under the last path segment of its URL; for example,
		// ".../img/a/logo.gif" is stored as "logo.gif" in the image dir. The file is downloaded
		// when it is missing and decoded from disk otherwise. Any other format goes through
		// ImgLoader.
		if (pobj.pobj_logo.endsWith(".gif")) {
			if (!FileUtils.getInstance(getActivity()).isExist(FileUtils.getInstance(getActivity()).getImageDir("/manyu/index_img").getAbsolutePath(),
					pobj.pobj_logo.split("/")[pobj.pobj_logo.split("/").length - 1])) {
				Net2Request.getHttpUtils().download(pobj.pobj_logo,
						FileUtils.getInstance(getActivity()).getImageDir("/manyu/index_img").getAbsolutePath() + "/" + pobj.pobj_logo.split("/")[pobj.pobj_logo.split("/").length - 1],
						new RequestCallBack<File>() {
					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						try {
							// The downloaded file is decoded and shown from the saved path the
							// callback reports.
							GifDrawable gifDrawable = new GifDrawable(responseInfo.result.getAbsolutePath());
							iv_project_logo.setImageDrawable(gifDrawable);
						} catch (Exception e) {
							e.printStackTrace();
							Log.e("data",e.getMessage());
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Log.e("data","---onFailure---" + msg);
					}
				});
			} else {
				try {
					iv_project_logo.setImageDrawable(new GifDrawable(FileUtils.getInstance(getActivity()).getImageDir("/manyu/index_img").getAbsolutePath() + "/" + pobj.pobj_logo.split("/")[pobj.pobj_logo.split("/").length - 1]));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			ImgLoader.getInstance(getActivity()).display(pobj.pobj_logo, iv_project_logo);
		}
		tv_project_name.setText(pobj.pobj_name);
		tv_pobj_promoter.setText("发起人 · " + pobj.pobj_promoter);
		tv_pobj_join_date.setText(pobj.pobj_join_date);
		tv_project_status.setText(pobj.getPobjStatus(pobj.pobj_status));

		ll_modify_another.setOnClickListener(this);
		tv_undisplay.setOnClickListener(this);
		// The listener is replaced on every call and captures this resultModel, so a tap opens the
		// project shown most recently.
		ll_guest_like.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("pobj_id", resultModel.data.pobj_id);
				gotoActivity(ProjectDetailAty.class, bundle);
			}
		});
	}

	@Override
	public void showInfo2UI(ResultModel<LinkedList<MyProjectsModel>> linkedListResultModel) {

		// A first-page response replaces the list; later pages from load-more are appended to it.
		if (page == 1) {
			mpList.clear();
		}
		// Items are appended here, so a first page gives the fresh list and a later page adds to
		// it.
		mpList.addAll(linkedListResultModel.data);
		mpAdapter.notifyDataSetChanged();

		// The tip appears only if the list is still empty after this page.
		isDataNull(getString(R.string.none_tips));
		// Every page result also refreshes the suggestion.
		initInfo();
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void showInfoNull() {
		// An empty result still loads the suggestion, so the footer can fill the screen.
		initInfo();
	}

	@Override
	public void hideLoading(String msg) {
		// A failed page is requested again on the next load-more.
		if (page > 1) page--;

		/**
		 * 判断数据是否为空，显示 提示
		 */
		isDataNull(msg);
		initInfo();
	}

	private void isDataNull(String msg) {
		// The header is added only when nothing else is on screen: no items, no header and no
		// footer. Because an existing header fails this check, it is never added twice.
		if (mpList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0
				&& lv_data.getFooterViewsCount() <= 0) {
			LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, mpAdapter);
			tv_ready_first.setText(msg);
		}
	}

	private void onComplete() {
		// Nothing happens when the layout field is null.
		if (pull_pefresh_view != null) {
			pull_pefresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
			pull_pefresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_undisplay:
			// Hiding the suggestion leaves an empty screen when there are no items, so the tip
			// header is shown again.
			lv_data.removeFooterView(footViewGuestLike);
			if (lv_data.getHeaderViewsCount() <= 0 && mpList.size() <= 0) {
				LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, mpAdapter);
				tv_ready_first.setText(getString(R.string.none_tips));
			}
			break;
		case R.id.ll_modify_another:

			if (!getArgs().getString("uid").equals("") && mPst != null) {
				// The rotation keeps running until showGuestLikeInfo2UI or loadGuestLikeFail clears it.
				AnimationUtils.init().rotateAnim(iv_modifing);
				mPst.addParams2Info(getArgs().getString("uid"));
				mPst.fetchServerForToken(RequestType.REQUEST_GUEST_LIKE_PROJECT);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// The layout passed in is kept so that onComplete stops the one that started the refresh.
		this.pull_pefresh_view = pullToRefreshLayout;
		// Page 1 makes showInfo2UI clear the old items before adding the new ones.
		page = 1;
		initData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		this.pull_pefresh_view = pullToRefreshLayout;
		// With an empty list, load-more acts as a refresh from page 1. Otherwise it moves on by
		// one page, for example from 2 to 3, and hideLoading moves it back to 2 if that request
		// fails.
		if (mpList.size() < 1) {
			page = 1;
		} else {
			page++;
		}
		initData();

	}

}

/*
 * Shows the project search screen: a grid of search categories, a row of past searches that falls
 * back to hot keywords, and a service tip framed by two divider lines. onCreateView binds the
 * views, and initView fires three presenter requests. The presenter answers through the
 * load…Success/Fail callbacks, which fill the shared searchTypeList, hotKeys and text views. The
 * category and keyword callbacks end the pull-to-refresh indicator through complete(), while the
 * tip callbacks only toggle the dividers.
 */
package com.talrevik.app.fragments;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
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

import com.talrevik.app.R;
import com.talrevik.app.activities.detailActivities.ProjectInfoAty;
import com.talrevik.app.activities.searchActivities.SearchResultAty;
import com.talrevik.app.adapter.searchAdapter.ProjectTypeAdapter;
import com.talrevik.app.db.SearchFootprintDB;
import com.talrevik.app.interfaces.ProjectSearchHotInterface;
import com.talrevik.app.model.ProjectWannaStartModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.preseneter.projectPresenter.ProjectSearchHotPresenter;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScreenUtil;
import com.talrevik.app.views.CustomGridView;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;

import java.util.LinkedList;

public class ProjectsFrament extends MVPFragment<ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>>,
		ProjectSearchHotPresenter> implements ProjectSearchHotInterface<ResultModel<LinkedList<SearchTypeModel>>>,
		PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

	@BindView(R.id.pull_refresh_view)
	PullToRefreshLayout pull_refresh_view;

	@BindView(R.id.ll_search_view)
	LinearLayout ll_search_view;// layout out方式跳转搜索页

	@BindView(R.id.tv_search_history)
	TextView tv_search_history;// 搜索足迹

	@BindView(R.id.gv_search_type)
	CustomGridView gv_search_type;// 搜索类型列表

	@BindView(R.id.tv_service_title)
	TextView tv_service_title;// 服务标题

	@BindView(R.id.tv_service_content)
	TextView tv_service_content;// 服务内容

	@BindView(R.id.v_line_1)
	View v_line_1;
	@BindView(R.id.v_line_2)
	View v_line_2;

	private View projectsView;
	/**
	 * Handed to ProjectTypeAdapter once in initView; later loads refill this same instance so the
	 * adapter keeps seeing it.
	 */
	private LinkedList<SearchTypeModel> searchTypeList = new LinkedList<SearchTypeModel>();

	private ProjectTypeAdapter ptAdapter;
	private float typeItemWidth = 0;
	/**
	 * Starts empty so the history row shows no fallback words before the keyword request answers.
	 */
	private String[] hotKeys = new String[0];

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		projectsView = inflater.inflate(R.layout.fragment_projects, null);
		ButterKnife.bind(this, projectsView);
		initView();
		return projectsView;
	}

	@Override
	public ProjectSearchHotPresenter createPresenter() {
		return new ProjectSearchHotPresenter(getActivity(), this);
	}

	private void initView() {
		pull_refresh_view.setOnRefreshListener(this);
		ll_search_view.setOnClickListener(this);
		tv_search_history.setOnClickListener(this);
		gv_search_type.setSelector(new ColorDrawable());

		ptAdapter = new ProjectTypeAdapter(getActivity(), searchTypeList);
		// 动态获取每条item的宽度
		typeItemWidth = (ScreenUtil.getScreenWidth(getActivity()) - (gv_search_type.getPaddingLeft() +
				gv_search_type.getPaddingRight()) - DisplayUtil.dip2px(getActivity(), 7.0F) * 2) / 3;
		ptAdapter.itemWidth = typeItemWidth;
		gv_search_type.setAdapter(ptAdapter);

		// Each request is skipped while mPst is null, in which case the grid, history fallback and
		// tip stay as first drawn.
		initTypeData();
		initWannaTips();
		initSearchData();

		// 条目的点击事件
		gv_search_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The clicked position indexes searchTypeList directly, which lines up with the
				// grid because the adapter shares that list.
				bundle.putString("category_id", searchTypeList.get(position).st_id);
				gotoActivity(ProjectInfoAty.class, bundle);
			}
		});
	}

	/**
	 * 读取搜索足迹
	 */
	private StringBuffer readDB() {
		// Every row's words value is followed by two spaces, e.g. rows "a" and "b" give "a  b  ",
		// and no rows give "". The cursor is closed before the database.
		StringBuffer sBuffer = new StringBuffer();
		Cursor cursor = SearchFootprintDB.select2DB(getActivity());
		while (cursor.moveToNext()) {
			String words = cursor.getString(cursor.getColumnIndex("words"));
			sBuffer.append(words + "  ");
		}
		cursor.close();
		SearchFootprintDB.closeDB(getActivity());
		return sBuffer;
	}

	private void initTypeData() {
		if (mPst != null) {
			mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_SEARCH_TYPE);
		}
	}

	private void initSearchData() {
		if (mPst != null) {
			mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_SEARCH_KEY);
		}
	}

	private void initWannaTips() {
		if (mPst != null) {
			mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_WANNA_START);
		}
	}

	@Override
	public void onClick(View v) {
		// The search box opens SearchResultAty with no extras; the history row with its first word.
		switch (v.getId()) {
			case R.id.ll_search_view:
				gotoActivity(SearchResultAty.class, null);
				break;
			case R.id.tv_search_history:
				// Searches the first word of the row again.
				String keyword = searchWords().trim().split("  ")[0];
				if (!keyword.isEmpty()) {
					Bundle bundle = new Bundle();
					bundle.putString("keyword", keyword);
					gotoActivity(SearchResultAty.class, bundle);
				}
				break;
		}
	}

	@Override
	public void loadSearchTypeSuccess(ResultModel<LinkedList<SearchTypeModel>> linkedListResultModel) {
		searchTypeList.clear();
		searchTypeList.addAll(linkedListResultModel.data);
		ptAdapter.notifyDataSetChanged();
		gv_search_type.setFocusable(false);
		gv_search_type.setFocusableInTouchMode(false);
		gv_search_type.requestFocus();
		// Both the category and keyword replies call this, so whichever arrives first ends the
		// indicator.
		complete();
	}

	@Override
	public void loadSearchTypeFail(String msg) {
		complete();
	}

	@Override
	public void loadHotKeySuccess(String[] keyList) {
		hotKeys = keyList;
		showSearchWords();
		complete();
	}

	@Override
	public void loadHotKeyFail(String msg) {
		complete();
	}

	@Override
	public void loadWannaTipsSuccess(ProjectWannaStartModel pwsModel) {
		tv_service_title.setText(pwsModel.service_title);
		tv_service_content.setText(pwsModel.service_content);
		v_line_1.setVisibility(View.VISIBLE);
		v_line_2.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadWannaTipsFail(String msg) {
		v_line_1.setVisibility(View.GONE);
		v_line_2.setVisibility(View.GONE);
	}

	/**
	 * 刷新结束
	 */
	private void complete() {
		// Ends both the refresh and load-more states with SUCCEED whatever the reply was, and any
		// exception from the layout is discarded.
		try {
			pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
			pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the footprint database each time the fragment resumes, so the row shows
		// whatever the table holds at that point.
		showSearchWords();
	}

	/**
	 * The search history, or the hot words while there is none.
	 */
	private String searchWords() {
		String history = readDB().toString();
		// History wins whenever any row exists. Hot keys, joined with two spaces to match readDB's
		// separator, appear only while the table is empty.
		return history.isEmpty() ? android.text.TextUtils.join("  ", hotKeys) : history;
	}

	private void showSearchWords() {
		tv_search_history.setText(getString(R.string.search_tips) + "  " + searchWords());
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		initTypeData();
		initWannaTips();
		initSearchData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Unlike onRefresh, hot keys are not refetched here.
		initTypeData();
		initWannaTips();
	}

}

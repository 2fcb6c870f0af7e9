/*
 * Shows a list of common questions loaded through CommonProblemPresenter and opens a web detail
 * screen for the tapped one. onCreate binds views, adds the header and adapter, shows the loading
 * indicator and then asks the presenter for data. The answer comes back through the
 * BaseLoadDataInterface callbacks, each of which dismisses the indicator and ends any refresh or
 * load-more gesture. showInfo2UI replaces the contents of problem_list in place, and the inner
 * adapter reads that same list for counts, titles and click targets. Pulling down and pulling up
 * both repeat the same request.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.CommonProblemModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.CommonProblemPresenter;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

public class CommonProblemAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<LinkedList<CommonProblemModel>>>, CommonProblemPresenter> implements BaseLoadDataInterface<ResultModel<LinkedList<CommonProblemModel>>>, PullToRefreshLayout.OnRefreshListener {

    /**
     * Inflated once in initView and attached as the list header.
     */
    private View headView;
    private ProblemAdapter problemAdapter;
    /**
     * Shared with ProblemAdapter; it is cleared and refilled rather than reassigned so the adapter
     * keeps seeing the current data.
     */
    private LinkedList<CommonProblemModel> problem_list = new LinkedList<>();

    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    @BindView(R.id.lv_data)
    PullableListView lv_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
        loadingUtils.show();
        initData();
    }

    private void initView() {
        headView = View.inflate(this, R.layout.headview_common_problem, null);
        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        lv_data.addHeaderView(headView);
        pull_refresh_view.setOnRefreshListener(this);
        problemAdapter = new ProblemAdapter();
        lv_data.setAdapter(problemAdapter);
    }

    private void initData() {
        // mPst is the presenter held by the base class; the request is sent only when it is set.
        if (mPst != null)
            mPst.fetchServerForToken(0);
    }

    @Override
    public CommonProblemPresenter createPresenter() {
        return new CommonProblemPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }

    /**
     * Pulling up sends the same request as a refresh, and showInfo2UI then replaces the list
     * rather than appending to it.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }

    /**
     * Left empty because onCreate already shows the loading indicator before requesting.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<CommonProblemModel>> result) {
        loadingUtils.dismiss();
        // Replaces the whole list: if it held 5 items and result.data has 3, it ends with those 3.
        problem_list.clear();
        problem_list.addAll(result.data);
        problemAdapter.notifyDataSetChanged();
        complete();
    }

    /**
     * An empty answer leaves the current list untouched and only closes the indicators.
     */
    @Override
    public void showInfoNull() {
        loadingUtils.dismiss();
        complete();
    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        complete();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more state, so the callbacks do not need to know which
     * gesture started the request.
     */
    private void complete() {
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    /**
     * Reads problem_list directly; each item id is simply its position in that list.
     */
    public class ProblemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return problem_list.size();
        }

        @Override
        public Object getItem(int position) {
            return problem_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The click listener captures the adapter position, which does not include the header row,
         * so it indexes problem_list directly.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(CommonProblemAty.this, R.layout.item_common_problem, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            View v_line = view.findViewById(R.id.v_line);
            tv_title.setText(problem_list.get(position).name);
            // No divider below the last item
            if (position < (problem_list.size() - 1)) {
                v_line.setVisibility(View.VISIBLE);
            } else {
                v_line.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from problem_list when the row is tapped, so it reflects
                    // the list as it stands at that moment; m and a are fixed and only id varies.
                    Intent intent = new Intent(CommonProblemAty.this, ProjectWebDataAty.class);
                    intent.putExtra("m", "User_Api");
                    intent.putExtra("a", "help_detail");
                    intent.putExtra("id", problem_list.get(position).id);
                    startActivity(intent);
                }
            });
            return view;
        }
    }

}

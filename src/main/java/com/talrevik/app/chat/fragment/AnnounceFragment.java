/*
 * Shows the items fetched for a group in a pull-to-refresh list, with an empty-state header when
 * there are none. onCreateView binds views, wires the adapter, then asks the presenter to load
 * data for the "group_id" argument. Every presenter callback ends in complete(), which adds the
 * header if needed and stops both refresh spinners. Tapping a row opens the detail screen for a
 * result, and an OK result for the delete request removes that row and passes RESULT_OK up to the
 * host activity.
 */
package com.talrevik.app.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;
import com.talrevik.app.chat.Model.AnnounceModel;
import com.talrevik.app.chat.activities.GroupAnnoUpdIntroDetailAty;
import com.talrevik.app.chat.adapter.AnnounceAdapter;
import com.talrevik.app.chat.presenter.GroupAnnouncePresenter;
import com.talrevik.app.fragments.MVPFragment;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.utils.LowVersionCompatible;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

public class AnnounceFragment extends MVPFragment<BaseLoadDataInterface<ResultModel<LinkedList<AnnounceModel>>>, GroupAnnouncePresenter> implements BaseLoadDataInterface<ResultModel<LinkedList<AnnounceModel>>>, PullToRefreshLayout.OnRefreshListener {

    private View announceView;
    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    private AnnounceAdapter annoAdapter;
    /**
     * The adapter holds this exact list instance, so the list is changed in place and never
     * reassigned; otherwise the adapter would stop seeing updates.
     */
    private LinkedList<AnnounceModel> anno_list = new LinkedList<>();
    private TextView tv_ready_first;
    /**
     * Empty-state header: it is attached only while the list is empty, and tv_ready_first inside
     * it shows the message.
     */
    private View headView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        announceView = inflater.inflate(R.layout.fragment_announce_update, null);
        // Binding has to happen before setupViews, which uses lv_data and pull_refresh_view right
        // away.
        ButterKnife.bind(this, announceView);
        setupViews();
        // Runs after setupViews because presenter callbacks touch the adapter and header it
        // creates.
        loadData();
        return announceView;
    }

    @Override
    public GroupAnnouncePresenter createPresenter() {
        return new GroupAnnouncePresenter(getActivity(), this);
    }

    private void setupViews() {
        // Inflated without a parent and not attached here; complete() adds it to the list when
        // there is nothing to show.
        headView = View.inflate(getActivity(), R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);
        pull_refresh_view.setOnRefreshListener(this);
        annoAdapter = new AnnounceAdapter(getActivity(), anno_list);
        lv_data.setAdapter(annoAdapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With an empty list the only row is the header, so a tap there opens nothing.
                if (anno_list.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_refresh_chatpage", true);
                    bundle.putBoolean("is_group_master", getArguments().getBoolean("is_group_master"));
                    // The detail screen sends this position back in its result, and
                    // onActivityResult uses it to pick the row to remove.
                    bundle.putInt("position", position);
                    bundle.putString("anno_id", anno_list.get(position).anno_id);
                    bundle.putString("group_title", getString(R.string.group_announce));
                    bundle.putString("group_content", anno_list.get(position).content);
                    gotoActivityForResult(GroupAnnoUpdIntroDetailAty.class, bundle, GroupAnnoUpdIntroDetailAty.REQUEST_DELETE_CODE);
                }
            }
        });
    }

    private void loadData() {
        // Without a presenter no request is sent and no callback will end the spinners.
        if (mPst != null) {
            mPst.addParams2Info(getArguments().getString("group_id"));
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadData();
    }

    /**
     * Load-more repeats the same full reload as pull-to-refresh, so it fetches no further rows.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadData();
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<AnnounceModel>> res) {
        // Replaces the whole contents. For example, 3 old items and 5 fetched ones leave exactly
        // 5.
        anno_list.clear();
        anno_list.addAll(res.data);
        annoAdapter.notifyDataSetChanged();
        // Data has arrived, so the header comes off and the divider goes back to 1. If the result
        // was empty, complete() adds the header again at once.
        if (lv_data.getHeaderViewsCount() > 0) {
            lv_data.removeHeaderView(headView);
            lv_data.setDividerHeight(1);
        }
        complete("没有群公告消息");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfoNull() {
        complete("没有群公告消息");
    }

    @Override
    public void hideLoading(String msg) {
        complete(msg);
    }

    /**
     * Used by the data, empty, error and delete paths alike. msg is shown only when the list ends
     * up empty.
     */
    private void complete(String msg) {
        // Both checks stop the header being added twice. A first empty load attaches it; a second
        // empty load sees one header and only stops the spinners.
        if (anno_list.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, annoAdapter);
            lv_data.setDividerHeight(0);
            tv_ready_first.setText(msg);
        }
        // Both finish calls run every time because refresh and load-more share loadData, and this
        // method cannot tell which gesture started the request.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GroupAnnoUpdIntroDetailAty.REQUEST_DELETE_CODE && resultCode == getActivity().RESULT_OK) {
            // A missing extra falls back to 0. For example, deleting the third row returns 2 and
            // removes the item at index 2.
            int position = data.getIntExtra("position", 0);
            anno_list.remove(position);
            annoAdapter.notifyDataSetChanged();
            if (lv_data.getHeaderViewsCount() > 0) {
                lv_data.removeHeaderView(headView);
                lv_data.setDividerHeight(1);
            }
            complete("没有群公告消息");
            // Marks the host activity's own result as OK so the screen that opened it can tell
            // something changed.
            getActivity().setResult(getActivity().RESULT_OK);
        }
    }
}

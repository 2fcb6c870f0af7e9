/*
 * Shows paged search results for information items, with a header holding a text field and search
 * and clear icons above a pull-to-refresh list. The Enter key, the search icon and pull-down each
 * reset the page to 1 and ask the presenter for that page with the current text, while pull-up
 * asks for the next page. The presenter answers through showInfo2UI with data or hideLoading with
 * a message. Both end the refresh and load-more states and show a footer message when the list is
 * empty. Tapping a row opens InformationDetailAty with that item.
 */
package com.talrevik.app.activities.informationActivities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.animation.item.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.informationAdapter.InformationListAdapter;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.InfomationModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.SearchInfoPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import java.io.Serializable;
import java.util.LinkedList;

public class SearchActiveResultAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<LinkedList<InfomationModel>>>, SearchInfoPresenter>
        implements BaseLoadDataInterface<ResultModel<LinkedList<InfomationModel>>>, PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;//返回

    @BindView(R.id.lv_data)
    PullableListView lv_data;//搜索列表

    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;//请求列表
    /**
     * Added as the list header, so it takes position 0 and shifts every data row down by one.
     */
    private View headViewSearch;//搜索头
    /**
     * Attached only while infoList is empty; tv_ready_first inside it shows the message.
     */
    private View footView;//尾部无数据view
    private InformationListAdapter infoAdapter;//信息列表adapter

    /**
     * Passed to InformationListAdapter at creation; each change here is followed by
     * notifyDataSetChanged.
     */
    private LinkedList<InfomationModel> infoList = new LinkedList<>();//数据集
    private EditText et_search_content;//搜索框
    private ImageView iv_delete;//删除搜索框内文字图标
    private TextView tv_search;//搜索图标
    private TextView tv_ready_first;//暂无文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Must run before initView, which uses lv_data and pull_refresh_view.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private void initView() {

        pull_refresh_view.setOnRefreshListener(this);

        headViewSearch = View.inflate(this, R.layout.headview_search_result, null);
        tv_search = (TextView) headViewSearch.findViewById(R.id.tv_search);
        iv_delete = (ImageView) headViewSearch.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search_content = ((EditText) headViewSearch.findViewById(R.id.et_search_content));
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                if (TextUtils.isEmpty(s.toString()))
                    iv_delete.setVisibility(View.GONE);
                else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts a fresh search from page 1; returning false leaves the key to the
                // field as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideSoftInput(v.getWindowToken());
                    loadingUtils.show();
                    page = 1;
                    searchRequest(et_search_content.getText().toString(), page);
                }
                return false;
            }
        });
        lv_data.addHeaderView(headViewSearch);

        footView = View.inflate(this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) footView.findViewById(R.id.tv_ready_first);

        infoAdapter = new InformationListAdapter(this, infoList);
        // Rows animate in from the bottom through this wrapper. The list gets the wrapper, but
        // notify calls still go to infoAdapter.
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(infoAdapter);
        swingBottomInAnimationAdapter.setListView(lv_data);
        lv_data.setAdapter(swingBottomInAnimationAdapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the search header, footers come after the data
                int index = position - 1;
                // For example, tapping position 3 gives index 2. When the list is empty, the
                // footer sits at position 1, giving index 0, which is not below size 0, so the tap
                // is ignored.
                if (index < 0 || index >= infoList.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", (Serializable) infoList.get(index));
                gotoActivity(InformationDetailAty.class, bundle);
            }
        });
    }

    /**
     * search请求
     *
     * @param searchStr
     * @param pageth
     */
    private void searchRequest(String searchStr, int pageth) {
        // No request is made while mPst is null.
        if (mPst != null) {
            // The page is sent as text, so page 2 becomes "2".
            mPst.addParams2Info(searchStr, pageth + "");
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public SearchInfoPresenter createPresenter() {
        return new SearchInfoPresenter(this, this);
    }

    /**
     * The annotation binds only iv_back; tv_search and iv_delete reach this method through the
     * listeners set in initView.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                loadingUtils.show();
                page = 1;
                searchRequest(et_search_content.getText().toString(), page);
                break;
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which hides this icon.
                et_search_content.setText("");
                break;
        }
    }


    @Override
    public void showInfo2UI(ResultModel<LinkedList<InfomationModel>> data) {
        loadingUtils.dismiss();

        // Page 1 replaces the results, and any later page appends to them.
        if (page == 1) {
            infoList.clear();
        }

        infoList.addAll(data.data);
        infoAdapter.notifyDataSetChanged();

        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // The footer is taken off first, so it comes back only if the list is still empty after
        // this update.
        if (lv_data.getFooterViewsCount() > 0) {
            lv_data.removeFooterView(footView);
        }
        if (infoList.size() <= 0 && lv_data.getFooterViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_data, footView, infoAdapter);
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
     * Ends the loading and refresh states without data.
     */
    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();

        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        // On page 1 the list is emptied. On a later page the counter steps back so the next
        // pull-up asks for the same page again: if page 3 fails, page becomes 2 and the next
        // load-more requests 3.
        if (page == 1) {
            infoList.clear();
            infoAdapter.notifyDataSetChanged();
        } else {
            page--;
        }

        // Shows msg in the empty-state footer when nothing is listed and no footer is attached
        // yet.
        if (infoList.size() <= 0 && lv_data.getFooterViewsCount() <= 0) {

            LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_data, footView, infoAdapter);
            tv_ready_first.setText(msg);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // No loadingUtils here; the layout's refresh state is ended by showInfo2UI or hideLoading.
        page = 1;
        searchRequest(et_search_content.getText().toString(), page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Raised before the request; hideLoading lowers it again if this page fails.
        page++;
        searchRequest(et_search_content.getText().toString(), page);
    }
}

/*
 * Search results screen. It reads the keyword extra into a search box placed in the list header
 * and searches at once when that text is non-blank. The Enter key, the search button,
 * pull-to-refresh and load-more all call searchRequest with the shared page counter, and the
 * presenter answers through showInfo2UI on success or hideLoading on failure. Page 1 replaces the
 * list and later pages append. Tapping a row opens the project detail screen with that row's
 * pobj_id.
 */
package com.talrevik.app.activities.searchActivities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.adapter.searchAdapter.SearchResultAdapter;
import com.talrevik.app.db.SearchFootprintDB;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.SearchResultModel;
import com.talrevik.app.preseneter.personPresenter.SearchProjectPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：搜索结果页
 */

public class SearchResultAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<LinkedList<SearchResultModel>>>,
        SearchProjectPresenter>
        implements BaseLoadDataInterface<ResultModel<LinkedList<SearchResultModel>>>,
        PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Empty-state footer, attached only while resultList is empty; tv_ready_first inside it
     * carries the message.
     */
    private View footView;
    private TextView tv_ready_first;

    /**
     * The search box lives in a list header, so it scrolls with the results and shifts every item
     * position by one.
     */
    private View headViewSearch;
    private EditText et_search_content;
    private TextView tv_search;
    private ImageView iv_delete;

    private LinkedList<SearchResultModel> resultList = new LinkedList<>();
    private SearchResultAdapter srAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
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

    /**
     * Read again at each call from the launching intent's "keyword" extra.
     */
    private String getKeywords() {
        return getIntent().getStringExtra("keyword");
    }

    private void initView() {
        footView = View.inflate(SearchResultAty.this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) footView.findViewById(R.id.tv_ready_first);

        pull_refresh_view.setOnRefreshListener(this);

        headViewSearch = View.inflate(SearchResultAty.this, R.layout.headview_search_result, null);
        tv_search = (TextView) headViewSearch.findViewById(R.id.tv_search);
        iv_delete = (ImageView) headViewSearch.findViewById(R.id.iv_delete);

        iv_delete.setOnClickListener(SearchResultAty.this);
        tv_search.setOnClickListener(SearchResultAty.this);

        et_search_content = (EditText) headViewSearch.findViewById(R.id.et_search_content);

        et_search_content.setFocusable(true);
        et_search_content.setFocusableInTouchMode(true);
        et_search_content.requestFocus();

        // The keyboard request runs once, 500 ms later, on the Timer's own thread, and the timer
        // cancels itself afterward so that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search_content, 0);
                timer.cancel();
            }
        }, 500);

        et_search_content.setText(getKeywords());

        // Sets the initial state of the delete icon; from then on the text watcher below keeps it
        // in step with the text.
        if (!TextUtils.isEmpty(getKeywords())) {
            iv_delete.setVisibility(View.VISIBLE);
        }

        // Starts the first search automatically with page 1 and the loading dialog, but only when
        // noneTrimStr of the prefilled text is not empty.
        if (!TextUtils.noneTrimStr(et_search_content.getText()).equals("")) {
            loadingUtils.show();
            page = 1;

            searchRequest(et_search_content.getText().toString(), page);
        }

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard and restarts the search at page 1. Returning false lets
                // the key event continue to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    loadingUtils.show();
                    page = 1;
                    searchRequest(et_search_content.getText().toString(), page);
                }
                return false;
            }
        });

        // The header is added before setAdapter, because older Android ListView versions accept
        // headers only before an adapter is set.
        lv_data.addHeaderView(headViewSearch);

        // srAdapter shares resultList itself. The mutations in showInfo2UI and hideLoading
        // therefore show up after notifyDataSetChanged on srAdapter, even though the list holds
        // the animation wrapper.
        srAdapter = new SearchResultAdapter(SearchResultAty.this, resultList);
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(srAdapter);
        swingBottomInAnimationAdapter.setListView(lv_data);
        lv_data.setAdapter(swingBottomInAnimationAdapter);

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the search header view
                if ((position - 1) >= 0 && (position - 1) < resultList.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pobj_id", resultList.get((position - 1)).pobj_id);
                    gotoActivity(ProjectDetailAty.class, bundle);
                }
            }
        });
    }

    /**
     * Does nothing while the presenter is absent. The page number is sent as a string, so page 2
     * becomes "2".
     */
    private void searchRequest(String searchStr, int pageth) {
        if(mPst != null) {
            mPst.addParams2Info(searchStr, (pageth + ""));
            mPst.fetchServerForToken(0);
        }
    }

    @Override
    public SearchProjectPresenter createPresenter() {
        return new SearchProjectPresenter(this, SearchResultAty.this);
    }

    /**
     * Also reached from the binder's debounced back-button listener. iv_delete and tv_search are
     * wired to it in initView.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                et_search_content.setText("");
                break;
            case R.id.tv_search:
                // The trimmed text is saved as search history only when it is non-empty and not
                // already recorded, so repeated searches add no duplicate rows. The request itself
                // still sends the untrimmed text.
                if (!TextUtils.isEmpty(TextUtils.noneTrimStr(et_search_content.getText()))
                        && !SearchFootprintDB.isExistRecord2DB(SearchResultAty.this,
                        TextUtils.noneTrimStr(et_search_content.getText()))) {
                    SearchFootprintDB.insert2DB(SearchResultAty.this,
                            TextUtils.noneTrimStr(et_search_content.getText()));
                }
                loadingUtils.show();
                page = 1;
                searchRequest(et_search_content.getText().toString(), page);
                break;
        }
    }

    /**
     * Page 1 replaces the list and later pages append. The empty-state footer shows only while
     * the list is empty.
     */
    @Override
    public void showInfo2UI(ResultModel<LinkedList<SearchResultModel>> linkedListResultModel) {
        loadingUtils.dismiss();

        // A page-1 response starts from an empty list, whether it came from a new search or a
        // pull-to-refresh.
        if (page == 1) {
            resultList.clear();
            srAdapter.notifyDataSetChanged();
        }

        resultList.addAll(linkedListResultModel.data);
        srAdapter.notifyDataSetChanged();

        // Any footer is removed first, so the empty-state footer ends up attached only when the
        // merged list is empty.
        if (lv_data.getFooterViewsCount() > 0) {
            lv_data.removeFooterView(footView);
        }
        if (resultList.size() == 0) {
            if (lv_data.getFooterViewsCount() <= 0) {
                LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_data,
                        footView, srAdapter);
                tv_ready_first.setText("暂无更多数据");
            }
        }
        // Both are finished because the same response may answer either a refresh or a load-more.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    /**
     * Failure path. On page 1 the list is cleared and msg is shown in the empty-state footer; if
     * that footer is already attached, its text is left unchanged.
     */
    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        if (page == 1) {
            resultList.clear();
            srAdapter.notifyDataSetChanged();

            if (resultList.size() == 0) {
                if (lv_data.getFooterViewsCount() <= 0) {
                    LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_data,
                            footView, srAdapter);

                    tv_ready_first.setText(msg);
                }
            }
        } else {
            // Rolls back the increment made by onLoadMore, so the next load-more asks for the same
            // page again. For example, a failed page 3 leaves page at 2, and the next onLoadMore
            // requests 3.
            page--;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Unlike the other search triggers, no loading dialog is shown here, since the pull layout
        // shows its own progress.
        page = 1;
        searchRequest(et_search_content.getText().toString(), page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The increment is committed before the response arrives; hideLoading undoes it when the
        // request fails.
        page++;
        searchRequest(et_search_content.getText().toString(), page);
    }
}

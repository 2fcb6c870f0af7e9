/*
 * Shows one discussion with its replies and lets a logged-in user answer it. initData has the
 * presenter fetch the discussion by the "discuss_id" and "pobj_type" extras, and showInfo2UI
 * replaces the list with the returned model. The adapter calls isDiscuss, onDiscuss and onReply to
 * mark whether the answer targets the discussion or one reply. popupDiscuss then opens a reusable
 * bottom input dialog whose tv_send button posts through the presenter. discussSuccess closes the
 * dialog, refetches and sets RESULT_OK, while pull-to-refresh and load-more both simply refetch.
 */
package com.talrevik.app.activities.detailActivities;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.adapter.projectAdapter.Discuss2SinglineAdapter;
import com.talrevik.app.interfaces.ProjectsDiscussInterface;
import com.talrevik.app.model.DiscussDetailModel;
import com.talrevik.app.model.ReplyModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.DiscussDetailPresenter;
import com.talrevik.app.utils.DialogBottomUtils;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

public class ReplyAty extends MVPBaseAty<ProjectsDiscussInterface<ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>>>, DiscussDetailPresenter> implements ProjectsDiscussInterface<ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>>>, PullToRefreshLayout.OnRefreshListener, Discuss2SinglineAdapter.OnDiscussListener, View.OnClickListener {

    @BindView(R.id.lv_data)
    PullableListView lv_data;

    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;

    private Discuss2SinglineAdapter discuss2Adapter;
    /**
     * showInfo2UI clears this list and adds the fetched discussion, so after each load it holds
     * exactly that one entry.
     */
    private LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>> discussList = new LinkedList<>();

    private View headView;
    private TextView tv_ready_first;

    //UI
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private DialogBottomUtils dialogUtils;
    private TextView et_discuss_content;
    private TextView tv_send;

    private InputMethodManager imm;

    //Data
    private boolean isDiscuss; // 是否评论

    /**
     * replyModel is the reply chosen through onReply, used when isDiscuss is false.
     * discussDetailModel is the last fetched discussion and supplies discuss_id for every post.
     */
    private ReplyModel replyModel;
    private DiscussDetailModel<LinkedList<ReplyModel>> discussDetailModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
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
        return false;
    }

    private String getDiscussId() {
        Log.e("Home", "===>" + getIntent().getStringExtra("discuss_id"));
        // Missing extras become "" instead of null, so the presenter always receives strings;
        // getPobjId and getPobjType follow the same rule.
        return getIntent().getStringExtra("discuss_id") != null ? getIntent().getStringExtra("discuss_id") : "";
    }

    private String getPobjId() {
        return getIntent().getStringExtra("pobj_id") != null ? getIntent().getStringExtra("pobj_id") : "";
    }

    private String getPobjType() {
        return getIntent().getStringExtra("pobj_type") != null ? getIntent().getStringExtra("pobj_type") : "";
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        /**
         * 加载Head
         */
        headView = View.inflate(this, R.layout.content_none_start_pobj, null);
        // headView is an empty-state header. It is added to the list only when nothing is shown,
        // and it is removed on the next successful load.
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);

        pull_refresh_view.setOnRefreshListener(this);
        discuss2Adapter = new Discuss2SinglineAdapter(this, discussList);

        lv_data.setAdapter(discuss2Adapter);

        discuss2Adapter.setOnDiscussListener(this);

        // Loading is shown here because showLoading is empty. showInfo2UI and hideLoading dismiss
        // it.
        loadingUtils.show();
        initData();
    }

    private void initData() {
        if (mPst != null) {
            mPst.addParams2Info(getDiscussId(), getPobjType());
            mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_DISCUSS_INFO);
        }
    }

    @Override
    public DiscussDetailPresenter createPresenter() {
        return new DiscussDetailPresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // tv_send has no @OnClick binding and reaches this switch because popupDiscuss sets
            // the activity as its click listener.
            case R.id.tv_send:
                if (apps.isLogin()) {
                    // If the text is empty after noneTrimStr, a toast appears instead of a post.
                    if (!TextUtils.isEmpty(TextUtils.noneTrimStr(et_discuss_content.getText()))) {
                        if (mPst != null) {
                            // Answering the discussion targets discuss_uid, while answering a
                            // reply targets that reply's responder_id. Both read
                            // discussDetailModel.discuss_id, so a discussion must have loaded
                            // first.
                            if (isDiscuss) {
                                mPst.addParams2Discuss(apps.user.id, getPobjId(), TextUtils.noneTrimStr(et_discuss_content.getText()), discussDetailModel.discuss_id, discussDetailModel.discuss_uid, getPobjType());
                            } else {
                                mPst.addParams2Discuss(apps.user.id, getPobjId(), TextUtils.noneTrimStr(et_discuss_content.getText()), discussDetailModel.discuss_id, replyModel.responder_id, getPobjType());
                            }
                            mPst.fetchServerForToken(32);
                        }
                    } else {
                        new ToastUtils(this, "请输入回复内容").show();
                    }
                } else {
                    new ToastUtils(this, "请先登录").show();
                    // A user who is not logged in gets the open dialog and keyboard closed before
                    // LoginAty opens.
                    if (dialogUtils != null) {
                        if (dialogUtils.isShowing()) {
                            dialogUtils.dismiss();
                            hiddenKeyBoard();
                        }
                    }
                    gotoActivity(LoginAty.class, null);
                }
                break;
            default:
                break;
        }
    }

    private void popupDiscuss() {
        // The dialog is built once and reused. et_discuss_content and tv_send are looked up only
        // on creation, so they stay null until popupDiscuss first runs.
        if (dialogUtils == null) {
            dialogUtils = new DialogBottomUtils(this, R.layout.popup_discuss, R.style.DialogDiscuss, true);
            dialogUtils.show();
            et_discuss_content = dialogUtils.findViewById(R.id.et_discuss_content);
            tv_send = (TextView) dialogUtils.findViewById(R.id.tv_send);
            tv_send.setOnClickListener(this);
        } else {
            dialogUtils.show();
        }
        // The hint names who is being answered: the discussion's name, or the chosen reply's
        // responder_name.
        if (isDiscuss)
            et_discuss_content.setHint("回复" + discussDetailModel.name + ":");
        else
            et_discuss_content.setHint("回复" + replyModel.responder_name + ":");
    }

    private void showKeyBoard() {
        if (!imm.isActive()) {
            imm.showSoftInputFromInputMethod(et_discuss_content.getWindowToken(), 0);
        }
    }

    private void hiddenKeyBoard() {
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_discuss_content.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDiscuss() {
        popupDiscuss();
        // The dialog and its input field are reused, so clearing the text here makes every opening
        // start empty.
        et_discuss_content.setText("");
    }

    @Override
    public void onReply(ReplyModel replyModel) {
        // The reply is stored before popupDiscuss because both the hint and the later send read
        // replyModel.
        this.replyModel = replyModel;
        popupDiscuss();
        et_discuss_content.setText("");
    }

    @Override
    public void isDiscuss(boolean isDiscuss) {
        this.isDiscuss = isDiscuss;
    }

    @Override
    public void showInfo2UI(ResultModel<DiscussDetailModel<LinkedList<ReplyModel>>> discussDetailModelResultModel) {
        discussDetailModel = discussDetailModelResultModel.data;
        loadingUtils.dismiss();
        discussList.clear();
        discussList.add(discussDetailModel);
        discuss2Adapter.notifyDataSetChanged();

        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        // headView is the only header this activity adds. Once data arrives it is removed and the
        // list divider goes back to 0.3dp.
        if (lv_data.getHeaderViewsCount() > 0) {
            lv_data.removeHeaderView(headView);
            lv_data.setDividerHeight(DisplayUtil.dip2px(this, 0.3f));
        }
        if (discussList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, discuss2Adapter);
            tv_ready_first.setText(getString(R.string.none_tips));
            lv_data.setDividerHeight(0);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String msg) {
        loadingUtils.dismiss();

        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);

        // On failure, the empty-state header shows the message, but only when the list is empty
        // and no header is present yet, so repeated failures don't stack headers.
        if (discussList.size() <= 0 && lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, discuss2Adapter);
            tv_ready_first.setText(msg);
            lv_data.setDividerHeight(0);
        }
    }

    @Override
    public void discussing() {
        loadingUtils.show();
    }

    @Override
    public void discussSuccess() {
        loadingUtils.dismiss();
        // dialogUtils exists by now because a send can only start from the dialog's tv_send.
        dialogUtils.dismiss();
        initData();
        // Each successful post refetches the discussion and returns RESULT_OK to the opening
        // activity.
        setResult(RESULT_OK);
    }

    @Override
    public void discussFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg).show();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }

    /**
     * Load-more has no paging: it refetches the same discussion. Both indicators are finished in
     * showInfo2UI or hideLoading.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }
}

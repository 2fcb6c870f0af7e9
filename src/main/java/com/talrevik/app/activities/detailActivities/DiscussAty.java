/*
 * Lists comments on a project and lets a logged-in user post one. A ProjectDiscussPresenter
 * fetches pages and posts comments, and it reports back through the ProjectsDiscussInterface
 * methods below. The inherited page field picks the requested page: page 1 replaces the list and
 * later pages append. Pull-to-refresh, a successful post and an OK result from ReplyAty all reset
 * to page 1, while load-more advances one page. Posting goes through a bottom dialog built on
 * first use, and its send button also goes to onClick.
 */
package com.talrevik.app.activities.detailActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.adapter.projectAdapter.DiscussAdapter;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.interfaces.ProjectsDiscussInterface;
import com.talrevik.app.model.DiscussDetailModel;
import com.talrevik.app.model.ReplyModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.ProjectDiscussPresenter;
import com.talrevik.app.utils.DialogBottomUtils;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

/**
 *   描述：项目评论界面
 */
public class DiscussAty extends MVPBaseAty<ProjectsDiscussInterface<ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>>>, ProjectDiscussPresenter>
implements ProjectsDiscussInterface<ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>>>,
        PullToRefreshLayout.OnRefreshListener, View.OnClickListener, DiscussAdapter.ReplyListener {

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.iv_support) ImageView iv_support;
    @BindView(R.id.iv_discuss) ImageView iv_discuss;
    @BindView(R.id.lv_data) PullableListView lv_data;
    @BindView(R.id.pull_refresh_view) PullToRefreshLayout pull_refresh_view;

    /**
     * Empty-state header, added to the list only while discussList is empty and removed once
     * results arrive.
     */
    private View headView;
    private TextView tv_ready_first;
    private DiscussAdapter discussAdapter;
    /**
     * Passed to DiscussAdapter at creation; it is only cleared and appended in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>> discussList = new LinkedList<>();
    /**
     * Request code for ReplyAty; onActivityResult reloads page 1 only for this code with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 1001;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    @Override public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override public boolean isDispatchTouch() {
        return false;
    }

    /**
     * Returns an empty string instead of null when the extra is missing, so the request params and
     * bundles built from it never get null.
     */
    private String getPobjId() {
        return getIntent().getStringExtra("pobj_id") != null ? getIntent().getStringExtra("pobj_id") : "";
    }

    private String getPobjType() {
        return getIntent().getStringExtra("pobj_type") != null ? getIntent().getStringExtra("pobj_type") : "";
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initView() {
        // imm must be set here, before onClick can reach hiddenKeyBoard.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // pobj_type=1;//支持 分享 评论 -- pobj_type=2;//分享 评论
        if (TextUtils.isEquals("2", getPobjType())) {
            iv_support.setVisibility(View.GONE);
        }
        headView = View.inflate(this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) headView.findViewById(R.id.tv_ready_first);
        // 监听刷新事件
        pull_refresh_view.setOnRefreshListener(this);
        discussAdapter = new DiscussAdapter(this, discussList);
        lv_data.setAdapter(discussAdapter);
        discussAdapter.setReplyListener(this);
        // The spinner is dismissed by showInfo2UI on success or by hideLoading on failure.
        loadingUtils.show();
        initData(page);
    }

    /**
     * Does nothing if the presenter is missing; the page number is sent as a string, so page 3
     * becomes "3".
     */
    private void initData(int pageth) {
        if (mPst != null) {
            mPst.addParams2Info(getPobjId(), getPobjType(), pageth + "");
            mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_DISCUSS_INFO);
        }
    }

    @Override public ProjectDiscussPresenter createPresenter() {
        return new ProjectDiscussPresenter(this, this);
    }

    @OnClick({R.id.iv_back, R.id.iv_support, R.id.iv_discuss}) @Override
    public void onClick(View view) {
        // Besides the three bound icons, tv_send from the comment dialog also comes here, because
        // popupDiscuss sets this activity as its listener.
        switch(view.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;
            // 赞助
            case R.id.iv_support:
                Bundle bundle = new Bundle();
                bundle.putString("pobj_id", getPobjId());
                gotoActivity(ProjectReturnsAty.class, bundle);
                break;
            // 评论
            case R.id.iv_discuss:
                // A logged-out user gets a toast, the comment dialog is closed and the keyboard
                // hidden if the dialog is showing, and then LoginAty opens.
                if (apps.isLogin()) {
                    popupDiscuss();
                } else {
                    new ToastUtils(this, "请先登录").show();
                    if (dialogUtils != null && dialogUtils.isShowing()) {
                        dialogUtils.dismiss();
                        hiddenKeyBoard();
                    }
                    gotoActivity(LoginAty.class, null);
                }
                break;
            // 评论 - 发送
            case R.id.tv_send:
                // Blank input after noneTrimStr shows a prompt; non-blank input from a logged-out
                // user is ignored without a message.
                if (!TextUtils.isEmpty(TextUtils.noneTrimStr(et_discuss_content.getText()))) {
                    if (apps.isLogin() && mPst != null) {
                        mPst.addParams2Discuss(apps.user.id, getPobjId(), TextUtils.noneTrimStr(et_discuss_content.getText()), "", "", getPobjType());
                        mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_DISCUSS);
                    }
                } else {
                    new ToastUtils(this, "请输入评论内容").show();
                }
                break;
        }
    }

    private TextView et_discuss_content;
    private TextView tv_send;
    private DialogBottomUtils dialogUtils;
    private void popupDiscuss() {
        // The dialog and its view references are built once on first use and reused; later calls
        // only show it again, so any unsent text is kept.
        if (dialogUtils == null) {
            // 1、获取个人评论相关
            dialogUtils = new DialogBottomUtils(this, R.layout.popup_discuss, R.style.DialogDiscuss, true);
            dialogUtils.show();
            // The view is an EditText but is stored as a TextView.
            et_discuss_content = dialogUtils.findViewById(R.id.et_discuss_content);
            et_discuss_content.setHint(getString(R.string.discuss_pobj));
            // 2、获取控件引用
            tv_send = (TextView) dialogUtils.findViewById(R.id.tv_send);
            tv_send.setOnClickListener(this);
        } else {
            dialogUtils.show();
        }
    }

    private InputMethodManager imm;
    private void showKeyBoard() {
        if (!imm.isActive()) {
            imm.showSoftInputFromInputMethod(et_discuss_content.getWindowToken(), 0);
        }
    }

    /**
     * Uses et_discuss_content's window token, so it may only run after popupDiscuss has built the
     * dialog; onClick checks dialogUtils first.
     */
    private void hiddenKeyBoard() {
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_discuss_content.getWindowToken(), 0);
        }
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_BUTTON_PRESS) {
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Page 1 clears the list before appending; any header is removed and the divider set back to
     * 0.5 dp. If the list is still empty after that, as when page 1 returns no rows, the
     * empty-state header is added again with the none_tips text and dividers hidden.
     */
    @Override public void showInfo2UI(ResultModel<LinkedList<DiscussDetailModel<LinkedList<ReplyModel>>>> linkedListResultModel) {
        loadingUtils.dismiss();
        if (page == 1) {
            discussList.clear();
        }
        // addAll throws on a null data field, so the presenter must pass a list, even an empty
        // one.
        discussList.addAll(linkedListResultModel.data);
        discussAdapter.notifyDataSetChanged();
        // Both finish calls are made because either a refresh or a load-more may be in progress.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // Removal assumes headView is the only header ever added to lv_data.
        if (lv_data.getHeaderViewsCount() > 0) {
            lv_data.removeHeaderView(headView);
            lv_data.setDividerHeight(DisplayUtil.dip2px(this, 0.5f));
        }
        if (discussList.size() <= 0 &&
                lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, discussAdapter);
            tv_ready_first.setText(getString(R.string.none_tips));
            lv_data.setDividerHeight(0);
        }
    }

    @Override public void showLoading() {}

    @Override public void showInfoNull() {}

    @Override public void hideLoading(String tips) {
        loadingUtils.dismiss();
        // A failed page is requested again on the next load-more.
        if (page > 1) page--;
        // Refresh and load-more are closed as SUCCEED even on failure; with an empty list the
        // header shows the failure tips instead of none_tips.
        pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
        pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        if (discussList.size() <= 0 &&
                lv_data.getHeaderViewsCount() <= 0) {
            LowVersionCompatible.getInstance().addHeaderViewOldVersionHandle(lv_data, headView, discussAdapter);
            tv_ready_first.setText(tips);
            lv_data.setDividerHeight(0);
        }
    }

    @Override public void discussing() {
        // The typed text is cleared here, so after discussFail the user must type the comment
        // again.
        et_discuss_content.setText("");
        loadingUtils.show();
    }

    /**
     * After a successful post, MsgEvent 1003 is broadcast and page 1 is reloaded.
     * Only page 1 replaces the list; other pages append.
     */
    @Override public void discussSuccess() {
        // dialogUtils is used without a null check; the only post request in this class starts
        // from that dialog's send button, so the dialog exists by then.
        dialogUtils.dismiss();
        loadingUtils.dismiss();
        EventBus.getDefault().post(new MsgEvent(EventCode.REFRESH_PROJECT_LIST));
        page = 1;
        initData(page);
    }

    @Override public void discussFail(String msg) {
        dialogUtils.dismiss();
        loadingUtils.dismiss();
        new ToastUtils(this, msg).show();
    }

    /**
     * Reached through the ReplyListener registered on the adapter; the project id and type are
     * added to the adapter's bundle before ReplyAty opens for a result.
     */
    @Override public void replyIntent(Bundle bundle) {
        bundle.putString("pobj_id", getPobjId());
        bundle.putString("pobj_type", getPobjType());
        gotoActivityForResult(ReplyAty.class, bundle, REQUEST_CODE);
    }

    /**
     * Only a RESULT_OK return from ReplyAty reloads from page 1; cancelling leaves the list as it
     * is.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            page = 1;
            initData(page);
        }
    }

    /**
     * Pull-down always restarts at page 1, so showInfo2UI replaces the list.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        initData(page);
    }

    /**
     * Advances one page, for example from 2 to 3; if that request fails, hideLoading steps back to
     * 2 so the next load-more asks for 3 again.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page = page + 1;
        initData(page);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}

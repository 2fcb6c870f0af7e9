/*
 * Shows one project's details: the title, publish time, HTML content in an HTML5WebView and an
 * optional intro video with its own controller bar. On start, a network check chooses between
 * asking ProjectDetailPresenter for the project and parsing a cached JSON copy. Either way the
 * result reaches showInfo2UI, which stores it in pdModel, and the support, share, chat and play
 * actions read that field. Like and join-group requests also go through the presenter, which
 * reports back through the interface callbacks. Video playback runs controllVideoPlay, then
 * startPlayVideo, then onPreparedListener, which starts playback and the polling thread in
 * updateProgress. The playback listeners and onConfigurationChanged share the stayTime, isAutoPlay
 * and islandport fields.
 */
package com.talrevik.app.activities.detailActivities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.exceptions.HyphenateException;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.chat.activities.ChatAty;
import com.talrevik.app.interfaces.JavaScriptInterfaces;
import com.talrevik.app.interfaces.ProjectDetailInterface;
import com.talrevik.app.model.ProjectDetailModel;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.ProjectDetailPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.urls.Urls;
import com.talrevik.app.utils.DateUtil;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.NetWorkUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScreenUtil;
import com.talrevik.app.utils.ShareUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.utils.WebViewModeUtils;
import com.talrevik.app.views.HTML5WebView;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 项目详情界面
 */

public class ProjectDetailAty extends MVPBaseAty<ProjectDetailInterface<ResultModel<ProjectDetailModel>>, ProjectDetailPresenter<ResultModel<ProjectDetailModel>>>
        implements ProjectDetailInterface<ResultModel<ProjectDetailModel>>, View.OnClickListener, HTML5WebView.ProgressBarListener {

    @BindView(R.id.nsv_detail)
    NestedScrollView nsv_detail;
    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_video_child)
    RelativeLayout rl_video_child;
    @BindView(R.id.video_intro)
    VideoView video_intro;
    @BindView(R.id.fl_pobj_detail)
    FrameLayout fl_pobj_detail;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_like_content)
    TextView tv_like_content;
    @BindView(R.id.iv_support)
    ImageView iv_support;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.cb_more)
    CheckBox cb_more;
    @BindView(R.id.ll_detail_operator)
    LinearLayout ll_detail_operator;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_discuss)
    ImageView iv_discuss;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_play_bg)
    ImageView iv_play_bg;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_bottom_play)
    ImageView iv_bottom_play;
    @BindView(R.id.ib_scale)
    ImageButton ib_scale;
    @BindView(R.id.tv_played_time)
    TextView tv_played_time;
    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.rl_controller)
    RelativeLayout rl_controller;
    @BindView(R.id.ll_titlebar)
    LinearLayout ll_titlebar;
    @BindView(R.id.rl_operator)
    RelativeLayout rl_operator;
    @BindView(R.id.video_layout)
    FrameLayout video_layout;
    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;

    /**
     * The open and close animations for the ll_more row are loaded once in initView and reused on
     * every toggle of cb_more.
     */
    private Animation openOneAnimation;
    private Animation closeOneAnimation;
    /**
     * These five views belong to the share dialog's layout. They are looked up again each time
     * popupShare creates a new dialog.
     */
    private LinearLayout ll_share_wechat;
    private LinearLayout ll_share_wechatmoment;
    private LinearLayout ll_share_qq;
    private LinearLayout ll_share_weibo;
    private ImageView iv_share_close;
    /**
     * This is the dialog currently showing the share layout. The share click cases and the delayed
     * close in startShareAnimation dismiss it.
     */
    private DialogCenterUtils dialogUtils;
    /**
     * Null until showInfo2UI runs. The support, share, chat and play actions check it before use.
     */
    private ProjectDetailModel pdModel;
    /**
     * Counts seek-bar progress changes while playback runs with no user input. Touching the video
     * or starting a drag resets it to 0, and hiddenOverly hides the controller once it reaches 12.
     */
    private int stayTime = 0;// 停留时间
    /**
     * False only while the user drags the seek bar, so that dragging does not advance stayTime.
     */
    private boolean isAutoPlay = true;// 是否自动播放
    private DialogCenterUtils dialogTips;
    private HTML5WebView htmlView;
    /**
     * Boxed Boolean that starts true, meaning portrait is assumed at launch.
     * onConfigurationChanged updates it, and so does the back key when it leaves landscape.
     */
    private Boolean islandport = true;// 屏幕是否为竖屏
    /**
     * The request code used when opening LoginAty, so onActivityResult can reload the project
     * after a successful login.
     */
    public static final int REQUEST_REFRESH_CODE = 10;

    /**
     * Runs on the thread that created the activity. msg.obj carries the TextView to update and
     * msg.arg1 carries the playback position in milliseconds, which DateUtil formats.
     */
    Handler updateTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextView curTime = (TextView) msg.obj;
            curTime.setText(DateUtil.getLengthStr(msg.arg1));
        }
    };
    /**
     * Receives 0 or -1 from the background fetch in initGroupList. Both outcomes are only logged;
     * no UI changes.
     */
    private Handler refreshGroupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case -1:
                    Log.e("group", "出现异常");
                    break;
                case 0:
                    Log.e("group", "获取成功");
                    break;
            }
        }
    };

    /**
     * 项目id
     *
     * @return
     */
    private String getPobjId() {
        // Returns "" when the launching intent has no pobj_id extra, so callers never receive
        // null.
        return getIntent().getStringExtra("pobj_id") != null ? getIntent().getStringExtra("pobj_id") : "";
    }

    /**
     * 项目类型
     *
     * @return
     */
    private String getPobjType() {
        // Callers that open a project (search, my projects, notifications, push) send no type.
        return getIntent().getStringExtra("pobj_type") != null ? getIntent().getStringExtra("pobj_type") : "1";
    }

    /**
     * ButterKnife.bind must run right after setContentView, because initView reads the bound views
     * straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);

        addSwipeFinishLayout();// 右滑关闭页面

        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        // Passes the white color resource for the status bar when the base activity applies
        // translucency.
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        // Returns true, which opts this screen into the base activity's touch-dispatch handling.
        return true;
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // 类型为2时隐藏喜欢、支持与群聊按钮
        if (TextUtils.isEquals("2", getPobjType())) {
            tv_like.setVisibility(View.GONE);
            iv_support.setVisibility(View.GONE);
            iv_chat.setVisibility(View.GONE);
        }

        // Applies the portrait layout before any content arrives, sizing the video box to 218dp.
        setView(islandport);

        // 使用自定义的WebView
        htmlView = new HTML5WebView(ProjectDetailAty.this);
        htmlView.setFocusable(false);
        htmlView.setFocusableInTouchMode(false);
        htmlView.requestFocus();
        htmlView.setProgressBarListener(this);

        //获取资源。
        openOneAnimation = AnimationUtils.loadAnimation(ProjectDetailAty.this, R.anim.open_anim);
        closeOneAnimation = AnimationUtils.loadAnimation(ProjectDetailAty.this, R.anim.close_anim);

        // Only type 0 reads the cache. Any other network type asks the server.
        switch (NetWorkUtils.getNetworkType(this)) {
            case 0:// 无网络的情况，只有先从本地获取
                try {
                    Gson gson = new Gson();
                    // Parses the last stored detail JSON. Any exception while parsing or
                    // displaying it ends in hideLoading, which only dismisses the loading dialog
                    // and ignores its message text.
                    ResultModel<ProjectDetailModel> rst = gson.fromJson(SPUtils.getPobjDetail(this), new TypeToken<ResultModel<ProjectDetailModel>>() {
                    }.getType());
                    showInfo2UI(rst);
                } catch (Exception e) {
                    hideLoading("服务器发生异常，稍后重试");
                }
                break;
            default: //有网络的情况，尝试服务器拉取最新的
                initData();
                break;
        }

    }

    /**
     * 调用接口获取项目数据
     */
    private void initData() {
        // Does nothing if the presenter has not been created. A signed-out user is sent as an
        // empty user ID.
        if (mPst != null) {
            loadingUtils.show();
            mPst.addParams2Info(apps.isLogin() ? apps.user.id : "", getPobjId(), getPobjType());
            mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_DETAIL);
        }
    }


    /**
     * 控制视频播放事件
     *
     * @param vedio_url
     */
    private void controllVideoPlay(String vedio_url) {
        // The controls switch to their playing state before the video is prepared. The bottom
        // button stays disabled until onPreparedListener turns it back on.
        iv_bottom_play.setBackgroundResource(R.mipmap.video_stop_btn);//更换图片
        iv_play.setVisibility(View.GONE);
        iv_play_bg.setVisibility(View.GONE);
        iv_video_bg.setVisibility(View.GONE);// 点击播放的时候，隐藏默认背景
        iv_bottom_play.setEnabled(false);
        startPlayVideo(vedio_url);
        // A tap on the video restarts the hide countdown and shows the controller. Returning false
        // leaves the touch event unconsumed.
        video_intro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stayTime = 0;
                        autoDisplayUI();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public ProjectDetailPresenter createPresenter() {
        // Called by the MVP base class to build mPst, passing this activity as both the context
        // and the view callbacks.
        return new ProjectDetailPresenter(this, this);
    }

    /**
     * Serves both the ButterKnife-bound buttons and the four share rows. The share rows are not in
     * this list; popupShare registers them with setOnClickListener(this).
     */
    @OnClick({R.id.iv_back, R.id.iv_support, R.id.iv_discuss, R.id.iv_chat, R.id.iv_share, R.id.tv_like, R.id.cb_more, R.id.ib_scale, R.id.iv_play, R.id.iv_bottom_play})
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.iv_back:  // 返回按钮
                finish();
                break;
            case R.id.iv_support: //支持按钮
                // Support opens only after the project has loaded, while discuss (below) needs
                // nothing beyond the intent's ID and type.
                if (null != pdModel) {
                    bundle.putString("pobj_id", getPobjId());
                    gotoActivity(ProjectReturnsAty.class, bundle);
                }
                break;
            case R.id.iv_discuss://问答按钮
                bundle.putString("pobj_id", getPobjId());
                bundle.putString("pobj_type", getPobjType());
                gotoActivity(DiscussAty.class, bundle);
                break;
            case R.id.iv_share://分享按钮
                if (null != pdModel) {
                    popupShare(true);
                }
                break;
            case R.id.tv_like: // 喜欢按钮
                // The presenter's reply decides whether this turns into likeByProjectSuccess or
                // cancelLikeByProjectSuccess. Signed-out users are sent to login, and a RESULT_OK
                // return reloads the page.
                if (apps.isLogin()) {
                    if (mPst != null) {
                        mPst.addParams2LikeByProject(apps.user.id, getPobjId());
                        mPst.fetchServerForToken(RequestType.REQUEST_PROJECT_LIKE);
                    }
                } else {
                    new ToastUtils(ProjectDetailAty.this, "请先登录");
                    gotoActivityForResult(LoginAty.class, null, REQUEST_REFRESH_CODE);
                }
                break;
            case R.id.iv_chat: // 项目群聊按钮
                if (null != pdModel) {
                    // Disabled while the join-group request runs. addGroupSuccess, existGroup and
                    // addGroupFail each enable it again, and so does the not-logged-in branch.
                    iv_chat.setEnabled(false);
                    if (apps.isLogin()) {
                        if (mPst != null) {
                            mPst.addParams2AddGroup(apps.user.id, pdModel.group_id);
                            mPst.fetchServerForToken(RequestType.REQUEST_DETAIL_ADD_GROUP);
                        }
                    } else {
                        iv_chat.setEnabled(true);
                        new ToastUtils(ProjectDetailAty.this, "请先登录");
                        gotoActivityForResult(LoginAty.class, null, REQUEST_REFRESH_CODE);
                    }
                }
                break;
            case R.id.cb_more: // 二级按钮
                initMoreOperator(cb_more.isChecked());
                break;
            case R.id.ll_share_wechat://微信分享
                // The four share cases differ only in the platform string. Each builds the share
                // from pdModel's title, intro and picture plus the share URL for this ID and type,
                // then closes the dialog.
                ShareUtils.getInstance(ProjectDetailAty.this).setPlatform("Wechat");
                ShareUtils.getInstance(ProjectDetailAty.this).initShare(pdModel.pobj_title, pdModel.intro, pdModel.pobj_pic, Urls.getShareURL(getPobjId(), getPobjType()), null);
                SPUtils.savePobjId(ProjectDetailAty.this, getPobjId());
                SPUtils.savePobjType(ProjectDetailAty.this, getPobjType());
                ShareUtils.getInstance(ProjectDetailAty.this).startShare();
                dialogUtils.dismiss();
                break;
            case R.id.ll_share_wechatmoment://朋友圈
                ShareUtils.getInstance(ProjectDetailAty.this).setPlatform("WechatMoments");
                ShareUtils.getInstance(ProjectDetailAty.this).initShare(pdModel.pobj_title, pdModel.intro, pdModel.pobj_pic, Urls.getShareURL(getPobjId(), getPobjType()), null);
                SPUtils.savePobjId(ProjectDetailAty.this, getPobjId());
                SPUtils.savePobjType(ProjectDetailAty.this, getPobjType());
                ShareUtils.getInstance(ProjectDetailAty.this).startShare();
                dialogUtils.dismiss();
                break;
            case R.id.ll_share_qq://QQ
                ShareUtils.getInstance(ProjectDetailAty.this).setPlatform("QQ");
                ShareUtils.getInstance(ProjectDetailAty.this).initShare(pdModel.pobj_title, pdModel.intro, pdModel.pobj_pic, Urls.getShareURL(getPobjId(), getPobjType()), null);
                SPUtils.savePobjId(ProjectDetailAty.this, getPobjId());
                SPUtils.savePobjType(ProjectDetailAty.this, getPobjType());
                ShareUtils.getInstance(ProjectDetailAty.this).startShare();
                dialogUtils.dismiss();
                break;
            case R.id.ll_share_weibo://微博
                ShareUtils.getInstance(ProjectDetailAty.this).setPlatform("SinaWeibo");
                ShareUtils.getInstance(ProjectDetailAty.this).initShare(pdModel.pobj_title, pdModel.intro, pdModel.pobj_pic, Urls.getShareURL(getPobjId(), getPobjType()), null);
                SPUtils.savePobjId(ProjectDetailAty.this, getPobjId());
                SPUtils.savePobjType(ProjectDetailAty.this, getPobjType());
                ShareUtils.getInstance(ProjectDetailAty.this).startShare();
                dialogUtils.dismiss();
                break;
            case R.id.iv_play:
            case R.id.iv_bottom_play:
                // Type 0 stops here with a toast. Type 10 plays at once, and any other type asks
                // for confirmation in a dialog first.
                if (NetWorkUtils.getNetworkType(ProjectDetailAty.this) == 0) {
                    new ToastUtils(ProjectDetailAty.this, getString(R.string.network_unavailable));
                    return;
                }

                if (NetWorkUtils.getNetworkType(ProjectDetailAty.this) == 10) {
                    if (null != pdModel) {
                        controllVideoPlay(pdModel.video);
                    }
                } else {
                    dialogTips = new DialogCenterUtils(ProjectDetailAty.this, R.layout.ease_alert_dialog_tips);
                    dialogTips.show();
                    ((TextView) dialogTips.findViewById(R.id.tv_content)).setText(getString(R.string.isnt_wifi_status_to_play));
                    dialogTips.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != pdModel) {
                                controllVideoPlay(pdModel.video);
                            }
                            dialogTips.dismiss();
                        }
                    });
                    dialogTips.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogTips.dismiss();
                        }
                    });
                }
                break;
            case R.id.ib_scale://视频播放全屏模式点击按钮
                // islandport itself is not flipped here; it is updated when onConfigurationChanged
                // reports the new orientation.
                if (islandport) {
                    //  切换成横屏
                    Log.i("data", "竖屏切换到横屏");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    //切换成竖屏
                    Log.i("data", "横屏切换到竖屏");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel<ProjectDetailModel> projectDetailModelResultModel) {
        // 初始化群组列表
        initGroupList();
        // Can run more than once, for example after a reload following login, so each step must
        // tolerate repeated calls. An empty or whitespace-only video URL hides the whole video
        // area.
        pdModel = projectDetailModelResultModel.data;
        if (!TextUtils.isEmpty(pdModel.video.trim())) {
            rl_video_child.setVisibility(View.VISIBLE);
        } else {
            rl_video_child.setVisibility(View.GONE);
        }
        loadingUtils.dismiss();
        ImgLoader.getInstance(this).display(pdModel.video_cover, iv_video_bg);// 默认封面
        if (pdModel.isPraise(pdModel.is_praise)) {// 是否已喜欢过
            tv_like.setBackgroundResource(R.mipmap.icon_detail_like);
        } else {
            tv_like.setBackgroundResource(R.mipmap.icon_dislike);
        }
        tv_publish_time.setText(pdModel.starttime + " 发布");
        tv_title.setText(pdModel.pobj_title);// 项目名称

        // 将项目内容套入页面模板加载到WebView，内容中的图片与排版照常显示
        htmlView.loadData(getString(R.string.html_str, "<head><style>body{background:#fcfcfc;line-height:150%;} img{width:100%;height:auto}</style></head>", pdModel.content), "text/html; charset=UTF-8", "");
        // The web view's layout is added only the first time. On a reload it already has a parent,
        // and adding it again would fail.
        if (htmlView.getLayout().getParent() == null) {
            fl_pobj_detail.addView(htmlView.getLayout());// 直接添加视图布局
        }
        // Exposes JavaScriptInterfaces to page scripts as local_obj. onDestroy removes it under
        // the same name.
        htmlView.addJavascriptInterface(new JavaScriptInterfaces(ProjectDetailAty.this), "local_obj");
        WebViewModeUtils.setModeNormal(this, htmlView, null);
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {

    }

    @Override
    public void hideLoading(String str) {
        loadingUtils.dismiss();
    }

    @Override
    public void addGroupSuccess() {
        // Both success paths open the group chat using the app's group_id and the chat SDK's
        // hx_group_id. The request code 0 is not handled in onActivityResult.
        iv_chat.setEnabled(true);
        loadingUtils.dismiss();

        if (null != pdModel) {
            Intent intent = new Intent(this, ChatAty.class);
            intent.putExtra("group_id", pdModel.group_id);
            intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
            intent.putExtra(EaseConstant.EXTRA_USER_ID, pdModel.hx_group_id);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void existGroup() {
        iv_chat.setEnabled(true);
        loadingUtils.dismiss();

        if (null != pdModel) {
            Intent intent = new Intent(this, ChatAty.class);
            intent.putExtra("group_id", pdModel.group_id);
            intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
            intent.putExtra(EaseConstant.EXTRA_USER_ID, pdModel.hx_group_id);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void addGroupFail(String msg) {
        iv_chat.setEnabled(true);
        loadingUtils.dismiss();
        new ToastUtils(ProjectDetailAty.this, msg);
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its container and its script bridge removed before
        // destroy(). Setting it to null makes a second pass skip this block.
        if (htmlView != null) {
            fl_pobj_detail.removeAllViews();
            htmlView.removeJavascriptInterface("local_obj");
            htmlView.destroy();
            htmlView = null;
        }
        super.onDestroy();
    }

    @Override
    public void displayProgressBar(ProgressBar pb) {
        // Hides the web view's own progress bar as soon as it is handed over.
        pb.setVisibility(View.GONE);
    }

    @Override
    public void liking() {
        loadingUtils.show();
    }

    @Override
    public void likeByInformationSuccess() {

    }

    @Override
    public void cancelLikeByInformationSuccess() {

    }

    @Override
    public void likeByInformationFail(String msg) {

    }

    @Override
    public void likeByProjectSuccess() {
        loadingUtils.dismiss();
        // Shows the "liked" state on the button and briefly flashes the status text through
        // likeToAnim.
        tv_like_content.setText("已喜欢");
        tv_like.setBackgroundResource(R.mipmap.icon_detail_like);
        likeToAnim();
    }

    @Override
    public void cancelLikeByProjectSuccess() {
        loadingUtils.dismiss();
        tv_like_content.setText("取消喜欢");
        tv_like.setBackgroundResource(R.mipmap.icon_dislike);
        likeToAnim();
    }

    @Override
    public void likeByProjectFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(ProjectDetailAty.this, msg);
    }

    /**
     * 更新时间与进度
     */
    private void updateProgress() {
        // Polls every 500 ms while the video plays. The seek bar is moved from this thread, while
        // the time text goes through updateTimeHandler. The loop ends by itself once playback
        // pauses or completes, so play() and onPrepared start a new thread each time. For example,
        // after 30,000 ms of a 95,000 ms video the bar stands at 30000 of 95000, about a third of
        // the way.
        new Thread() {
            public void run() {
                try {
                    while (video_intro.isPlaying()) {
                        int current = video_intro.getCurrentPosition();
                        sb_progress.setProgress(current);

                        Message msg = new Message();
                        msg.arg1 = current;
                        msg.obj = tv_played_time;
                        updateTimeHandler.sendMessage(msg);
                        sleep(500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 播放视频方法
     *
     * @param path
     */
    public void startPlayVideo(String path) {
        try {
            // In the else branch, the URI is set and the prepare, complete and error listeners are
            // attached. Playback only starts later, in onPreparedListener.
            if (path == "") {
                new ToastUtils(ProjectDetailAty.this, "未检测到有效视频地址");
                iv_play.setVisibility(View.VISIBLE);
                iv_video_bg.setVisibility(View.VISIBLE);
                iv_bottom_play.setBackgroundResource(R.mipmap.video_player_player_btn);
            } else {
                if (null != video_intro) {
                    // The ll_more row is hidden and the loading view shown until onPrepared or
                    // onError replaces them.
                    ll_more.setVisibility(View.GONE);
                    ll_loading.setVisibility(View.VISIBLE);
                    video_intro.setVideoURI(Uri.parse(path));
                    video_intro.setOnCompletionListener(new onCompletionListener());
                    video_intro.setOnPreparedListener(new onPreparedListener());
                    video_intro.setOnErrorListener(new onErrorListener());
                    sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Each progress change adds one to stayTime. With no input and one
                            // change per 500 ms poll, the controller hides after about 12 polls,
                            // roughly six seconds.
                            if (isAutoPlay) {
                                stayTime++;
                            }
                            hiddenOverly(stayTime);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            stayTime = 0;
                            isAutoPlay = false;
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int progress = seekBar.getProgress();
                            // A seek is applied only while the video is playing; releasing the
                            // thumb while paused leaves the position unchanged.
                            if (null != video_intro && video_intro.isPlaying()) {
                                video_intro.seekTo(progress);
                            }
                            isAutoPlay = true;
                        }
                    });

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自定义播放方法
     */
    public void play() {
        if (null != video_intro) {
            // Toggles playback. Resuming also starts a new polling thread, because the previous
            // one stopped when isPlaying() turned false.
            if (video_intro.isPlaying()) {
                video_intro.pause();
                iv_bottom_play.setBackgroundResource(R.mipmap.video_player_player_btn);
            } else {
                video_intro.start();

                iv_bottom_play.setBackgroundResource(R.mipmap.video_stop_btn);
                iv_play_bg.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                updateProgress();
            }
        }
    }

    /**
     * 播放中时显示控制层
     */
    public void autoDisplayUI() {
        if (null != video_intro && video_intro.isPlaying()) {
            rl_controller.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏一层布局
     *
     * @param stayTime
     */
    private void hiddenOverly(int stayTime) {
        // 12 is the stayTime threshold; below it the controller is left as it is.
        if (stayTime >= 12) {
            rl_controller.setVisibility(View.GONE);
        }
    }

    /**
     * 二级按钮
     *
     * @param isOpen
     */
    private void initMoreOperator(boolean isOpen) {
        startMoreAnimation(ll_more, isOpen);
    }

    private void startMoreAnimation(View v, boolean isOpen) {
        // Visibility is set before the animation starts, so the closing animation plays on a view
        // that is already GONE.
        v.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        v.startAnimation(isOpen ? openOneAnimation : closeOneAnimation);
    }

    /**
     * 分享操作按钮
     *
     * @param isOpen
     */
    private void popupShare(boolean isOpen) {
        // A new dialog is created on every share tap, and the share row fields are pointed at its
        // views.
        dialogUtils = new DialogCenterUtils(ProjectDetailAty.this, R.layout.popup_share);
        dialogUtils.show();

        ll_share_wechat = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_wechat);//微信好友
        ll_share_wechatmoment = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_wechatmoment);//微信朋友圈
        ll_share_qq = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_qq);//QQ
        ll_share_weibo = (LinearLayout) dialogUtils.findViewById(R.id.ll_share_weibo);//微博
        iv_share_close = (ImageView) dialogUtils.findViewById(R.id.iv_share_close);//分享关闭按钮

        iv_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimation(false);
            }
        });

        ll_share_wechat.setOnClickListener(this);
        ll_share_wechatmoment.setOnClickListener(this);
        ll_share_qq.setOnClickListener(this);
        ll_share_weibo.setOnClickListener(this);

        setAnimation(isOpen);
    }

    /**
     * 设置操作动画
     *
     * @param isOpen
     */
    private void setAnimation(final boolean isOpen) {
        // 微信好友分享
        Handler handWechat = new Handler();
        // Only the two WeChat rows animate: the first after 100 ms, the second after 400 ms when
        // opening or 150 ms when closing.
        handWechat.postDelayed(new Runnable() {
            @Override
            public void run() {
                startShareAnimation(ll_share_wechat, isOpen);
            }
        }, 100);

        // 微信朋友圈分享
        Handler handWechatMoment = new Handler();
        if (isOpen) {
            handWechatMoment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startShareAnimation(ll_share_wechatmoment, isOpen);
                }
            }, 400);
        } else {
            handWechatMoment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startShareAnimation(ll_share_wechatmoment, isOpen);
                }
            }, 150);
        }

    }

    /**
     * 启动分享动画
     *
     * @param v .
     */
    private void startShareAnimation(View v, boolean isOpen) {
        // 动画点击事件
        Animation mShareOpenAnim = AnimationUtils.loadAnimation(this, R.anim.share_open);
        Animation mShareCloseAnim = AnimationUtils.loadAnimation(this, R.anim.share_close);

        v.startAnimation((isOpen) ? mShareOpenAnim : mShareCloseAnim);
        switch (v.getId()) {
            case R.id.ll_share_wechat:
                ll_share_wechat.setVisibility((isOpen) ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.ll_share_wechatmoment:
                ll_share_wechatmoment.setVisibility((isOpen) ? View.VISIBLE : View.INVISIBLE);
                break;
        }

        // When closing, the dialog is dismissed 500 ms later so the close animation can finish
        // first.
        if (!isOpen) {
            final Handler handClose = new Handler();
            handClose.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogUtils.dismiss();
                }
            }, 500);

        }
    }

    /**
     * 喜欢状态变化时显示提示动画
     */
    private void likeToAnim() {
        tv_like_content.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(ProjectDetailAty.this, R.anim.like_anim);
        tv_like_content.startAnimation(loadAnimation);

        // Hides the status text 500 ms after the like animation starts.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv_like_content.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * 当前屏幕发生变化的时候触发此事件
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Orientations other than portrait or landscape leave islandport unchanged, though setView
        // still runs with the current value.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("data", "横屏");
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("data", "竖屏");
            islandport = true;
        }

        setView(islandport);
    }

    /**
     * 视频播放区域模式切换
     *
     * @param islandport
     */
    public void setView(boolean islandport) {
        // In landscape the operator bar, title bar and content are hidden, so the video box fills
        // the screen.
        rl_operator.setVisibility((islandport) ? View.VISIBLE : View.GONE);
        ll_titlebar.setVisibility((islandport) ? View.VISIBLE : View.GONE);
        fl_pobj_detail.setVisibility((islandport) ? View.VISIBLE : View.GONE);

        ViewGroup.LayoutParams params = rl_video_child.getLayoutParams();
        // For example, a 1920 px screen height with a 72 px bar gives a landscape video box 1848
        // px tall.
        int height = ScreenUtil.getScreenHeight(this) - ScreenUtil.getBarHeight(this);// 屏幕高度减去状态栏高度

        if (islandport) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 必需是match_parent
            // In portrait the box is a fixed 218dp tall with 17dp padding on every side. Landscape
            // removes the padding.
            params.height = DisplayUtil.dip2px(this, 218);
            rl_video_child.setPadding(DisplayUtil.dip2px(this, 17), DisplayUtil.dip2px(this, 17), DisplayUtil.dip2px(this, 17), DisplayUtil.dip2px(this, 17));
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 必需是match_parent
            params.height = height;
            rl_video_child.setPadding(0, 0, 0, 0);
        }

        rl_video_child.setLayoutParams(params);
    }


    /**
     * 如果当前为横屏，按返回键时先切换成竖屏
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, the back key only returns the screen to portrait and is consumed. A
            // second press then reaches the default handling.
            if (!islandport) {// 横屏时先切换回竖屏
                //  切换成竖屏
                Log.i("data", "横屏切换到竖屏");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                islandport = true;
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopPlayback is used rather than pause, so on return the user must start the video again
        // from the play button.
        if (null != video_intro && video_intro.isPlaying()) {
            video_intro.stopPlayback();
        }
    }

    /**
     * 登录成功返回后重新加载数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the login request and only when login returned RESULT_OK; canceling
        // login changes nothing.
        if (REQUEST_REFRESH_CODE == requestCode && RESULT_OK == resultCode) {
            initData();
        }
    }

    /**
     * 获取群组列表
     */
    private void initGroupList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking network call, so it runs on its own thread. The result is only
                    // passed to refreshGroupHandler as 0 or -1.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    refreshGroupHandler.sendEmptyMessage(0);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    refreshGroupHandler.sendEmptyMessage(-1);
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class onCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // On completion the video is rewound to the start, and the cover, play buttons and
            // controller are shown again.
            if (null != video_intro) {
                // 将视频重置为0
                video_intro.seekTo(0);
                iv_video_bg.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                iv_play_bg.setVisibility(View.VISIBLE);
                rl_controller.setVisibility(View.VISIBLE);
                iv_bottom_play.setBackgroundResource(R.mipmap.video_player_player_btn);
            }
        }
    }

    class onBufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    }

    class onPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            iv_play.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
            // From here on, the bottom button's click runs play() and no longer reaches the
            // activity's onClick.
            iv_bottom_play.setEnabled(true);
            iv_bottom_play.setBackgroundResource(R.mipmap.video_stop_btn);

            iv_bottom_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 播放/暂停
                    play();
                }
            });
            // The seek bar is scaled in milliseconds, so the getCurrentPosition values from
            // updateProgress map onto it directly.
            sb_progress.setMax(mp.getDuration());// 设置进度条长度为视频的长度

            video_intro.start();

            tv_duration.setText(DateUtil.getLengthStr(mp.getDuration()));
            ll_error.setVisibility(View.GONE);
            updateProgress();
        }
    }

    class onErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // 将视频重置为0
            if (null != video_intro) {
                // Returns false if the VideoView is already gone, which lets the media framework
                // handle the error itself.
                video_intro.seekTo(0);
                iv_play.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.VISIBLE);
                return true;// 返回true表示错误已自行处理
            }
            return false;
        }
    }
}

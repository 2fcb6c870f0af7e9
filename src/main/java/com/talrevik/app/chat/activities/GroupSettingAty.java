/*
 * Drives a chat group's settings screen. It reads the group from the Hyphenate SDK to choose owner
 * or member permissions, fetches the group detail from the server through the presenter and fills
 * the header, member count and texts from the reply. onClick dispatches clicks by view id to other
 * screens, dialogs or SDK calls; SDK calls run on new threads and report back through two
 * Handlers, which touch the views on the main thread. Two ids come from the launch extras:
 * EXTRA_USER_ID for SDK group calls and "group_id" for server requests. Edit screens return
 * through onActivityResult, which reloads the detail, while a new portrait is uploaded first and
 * then saved with an edit request.
 */
package com.talrevik.app.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.exceptions.HyphenateException;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.detailActivities.ReportAty;
import com.talrevik.app.activities.userCenterActivities.MyGroupAty;
import com.talrevik.app.activities.userCenterActivities.MyMsgAty;
import com.talrevik.app.chat.Model.GroupDetailModel;
import com.talrevik.app.chat.interfaces.GroupSettingInterface;
import com.talrevik.app.chat.presenter.GroupSettingPresenter;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.Constants;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.utils.ImgPickerUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.ScaleImageSizeUtil;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.CircleImageView;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.ArrayList;

/**
 * desc: 群设置
 */
public class GroupSettingAty extends MVPBaseAty<GroupSettingInterface<ResultModel<?>>, GroupSettingPresenter>
        implements GroupSettingInterface<ResultModel<?>>, View.OnClickListener,
        PullToRefreshLayout.OnRefreshListener {
    /**
     * Set in initMasterView from whether the current SDK user owns the group, and passed as
     * "is_group_master" to AnnounceAndUpdateAty.
     */
    public boolean isGroupMaster = false;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    /**
     * 主控件
     */
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.iv_group_bg)
    ImageView iv_group_bg;
    @BindView(R.id.rl_member)
    RelativeLayout rl_member;
    @BindView(R.id.rl_announce)
    RelativeLayout rl_announce;
    /**
     * 聊天设置
     */
    @BindView(R.id.cb_msg_dont_disturb)
    CheckBox cb_msg_dont_disturb;
    @BindView(R.id.rl_clear_record)
    RelativeLayout rl_clear_record;
    @BindView(R.id.rl_report)
    RelativeLayout rl_report;
    @BindView(R.id.rl_group_intro)
    RelativeLayout rl_group_intro;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_group_num)
    TextView tv_group_num;
    @BindView(R.id.tv_out_group)
    TextView tv_out_group;
    @BindView(R.id.tv_group_intro)
    TextView tv_group_intro;
    @BindView(R.id.tv_group_announce)
    TextView tv_group_announce;
    /**
     * 群主的编辑群资料布局
     */
    @BindView(R.id.ll_master_layout)
    LinearLayout ll_master_layout;
    /**
     * 群主布局控件
     */
    TextView tv_name;
    TextView tv_announce;
    TextView tv_update;
    @BindView(R.id.tv_group_intro_tag)
    TextView tv_group_intro_tag;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * 群组详情数据
     */
    private GroupDetailModel groupDetailModel;
    /**
     * Shared by the clear-history dialog and the leave/dismiss dialog. Their button listeners read
     * this field, so each dismisses whichever dialog was created last.
     */
    private DialogCenterUtils dialogUtils;
    /**
     * Local SDK copy of the group. It is read once in initMasterView for the block flag and the
     * owner.
     */
    private EMGroup emGroup;
    private RelativeLayout rl_edit_group_name;
    private RelativeLayout rl_edit_group_anno;
    private RelativeLayout rl_edit_group_upd;
    /**
     * Inflated owner-only edit panel. Its three rows click through this activity's onClick.
     */
    private View masterByView;
    /**
     * 图片选择
     */
    private ImgPickerUtils imgPickerUtils;
    /**
     * Handed to ImgPickerUtils on each pick, and replaced by the "select_result" list in
     * onActivityResult.
     */
    private ArrayList<String> selectPathList;
    /**
     * Limit passed to pickImage. With 1, a single path comes back, which is what lets
     * onActivityResult join the list into one path.
     */
    private int maxNums = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before initMasterView, which reads the bound
        // views. initMasterView may call finish when the group can't be read, and loadGroupDetail
        // still runs after that.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initMasterView();
        // Closed again by complete(), which showInfo2UI, showInfoNull and hideLoading all call.
        loadingUtils.show();
        loadGroupDetail();
    }

    public Bundle getExtras() {
        return getIntent().getExtras();
    }

    /**
     * 初始化群主布局,并按是否群主设置权限
     */
    private void initMasterView() {
        // Registers this activity with AppManager, so finishAllActivity after leaving or
        // dismissing the group closes it as well.
        AppManager.getInstance().addActivity(this);

        pull_refresh_view.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; each refresh reloads the group detail.
        pull_refresh_view.setRefreshModel(PullToRefreshLayout.MODEL_REFRESH_ONLY);

        //群组分割线内容
        masterByView = View.inflate(this, R.layout.content_group_master_setting, null);

        // Clears any rows already in the container, so it ends up holding the owner panel once.
        if (null != ll_master_layout) {
            ll_master_layout.removeAllViews();
        }
        //群主布局
        tv_name = (TextView) masterByView.findViewById(R.id.tv_name);
        tv_announce = (TextView) masterByView.findViewById(R.id.tv_announce);
        tv_update = (TextView) masterByView.findViewById(R.id.tv_update);
        //编辑布局
        rl_edit_group_name = (RelativeLayout) masterByView.findViewById(R.id.rl_edit_group_name);
        rl_edit_group_anno = (RelativeLayout) masterByView.findViewById(R.id.rl_edit_group_anno);
        rl_edit_group_upd = (RelativeLayout) masterByView.findViewById(R.id.rl_edit_group_upd);
        // The edit rows come from a separately inflated layout that is not bound, so their clicks
        // are wired here by hand to the same onClick.
        rl_edit_group_name.setOnClickListener(this);
        rl_edit_group_anno.setOnClickListener(this);
        rl_edit_group_upd.setOnClickListener(this);
        //添加到主布局
        ll_master_layout.addView(masterByView);

        // Any exception in this block is treated as the user not being in the group: a toast is
        // shown and the activity finishes. For example, a null emGroup makes the isMsgBlocked call
        // throw and lands in the catch.
        try {
            emGroup = EMClient.getInstance().groupManager().getGroup(getExtras().getString(EaseConstant.EXTRA_USER_ID));
            //设置群屏蔽消息按钮
            cb_msg_dont_disturb.setChecked(emGroup.isMsgBlocked());
            //判断权利
            if (EMClient.getInstance().getCurrentUser().equals(emGroup.getOwner())) {//群主
                // Owner: can change the portrait and the intro, sees the edit panel and has no
                // report row. The leave button is hidden but tagged "1", which makes its dialog
                // dismiss the group.
                civ_head.setEnabled(true);
                isGroupMaster = true;
                rl_report.setVisibility(View.GONE);
                rl_group_intro.setEnabled(true);
                /**
                 * 权限,覆盖
                 */
                ll_master_layout.setVisibility(View.VISIBLE);
                tv_out_group.setVisibility(View.GONE);
                tv_out_group.setText(getString(R.string.group_dismiss));
                // onClick decides between leaving ("0") and dismissing ("1") from the tag, not
                // from the text.
                tv_out_group.setTag("1");
            } else {//普通群员
                // Member: portrait and intro are read-only, the edit panel is hidden, and the
                // button shows the leave text with tag "0".
                civ_head.setEnabled(false);
                isGroupMaster = false;
                rl_report.setVisibility(View.VISIBLE);
                rl_group_intro.setEnabled(false);
                /**
                 * 权限,覆盖
                 */
                ll_master_layout.setVisibility(View.GONE);
                tv_out_group.setVisibility(View.VISIBLE);
                tv_out_group.setText(getString(R.string.group_out));
                tv_out_group.setTag("0");
            }
        } catch (Exception e) {
            new ToastUtils(this, getString(R.string.not_in_group));
            finish();
        }
    }

    /**
     * 获取群详情,并更新UI
     */
    private void loadGroupDetail() {
        // Nothing is fetched without a presenter. Otherwise the group id is staged on the
        // presenter before the fetch call, so these two calls must stay in this order.
        if (null != mPst) {
            mPst.addParams2Info(getExtras().getString("group_id"));
            mPst.fetchServerForToken(RequestType.REQUEST_GROUP_DETAIL);
        }
    }

    @Override
    public GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucencyOfPic(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    /**
     * 消息免打扰,刷新按钮
     */
    private Handler msgDisturbHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Applies the result of the block-toggle worker to the checkbox on the main thread. -1
            // shows msg.obj and flips the box back to its state before the click. 0 flips it back
            // without a toast. 1 sets the box to the state it already has.
            switch (msg.what) {
                case -1:
                    new ToastUtils(GroupSettingAty.this, msg.obj.toString());
                    cb_msg_dont_disturb.setChecked(!cb_msg_dont_disturb.isChecked());
                    break;
                case 0:
                    cb_msg_dont_disturb.setChecked(!cb_msg_dont_disturb.isChecked());
                    break;
                case 1:
                    cb_msg_dont_disturb.setChecked(cb_msg_dont_disturb.isChecked());
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    @OnClick({R.id.iv_back, R.id.civ_head, R.id.tv_out_group,
            R.id.rl_group_intro, R.id.rl_member, R.id.rl_report,
            R.id.rl_clear_record, R.id.cb_msg_dont_disturb,
            R.id.rl_announce})
    public void onClick(View v) {
        // Read once per click; the cases below add their own keys to this Bundle before passing it
        // to the next screen.
        Bundle extras = getExtras();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.civ_head:
                // Lets the user pick up to maxNums images. onActivityResult reads a result with
                // request code 2 as the picked paths.
                imgPickerUtils = new ImgPickerUtils(this, selectPathList);
                imgPickerUtils.pickImage(true, maxNums);
                break;
            case R.id.rl_member:
                gotoActivity(GroupMembersAty.class, extras);
                break;
            case R.id.rl_announce:
                extras.putBoolean("is_group_master", isGroupMaster);
                // onActivityResult gives request code 0 no special case, so an OK result from this
                // screen reloads the detail.
                gotoActivityForResult(AnnounceAndUpdateAty.class, extras, 0);
                break;
            case R.id.cb_msg_dont_disturb:
                // The box has already toggled when this runs, so isChecked is the state the user
                // asked for. Without the loaded detail there is no hx_group_id, so the toggle is
                // undone through what 0.
                if (null != groupDetailModel) {
                    // The SDK block and unblock calls can throw HyphenateException and run on a
                    // new thread. Their failures come back through msgDisturbHandler as what -1.
                    new Thread(new Runnable() {
                        public void run() {
                            if (cb_msg_dont_disturb.isChecked()) {
                                //设置群组为屏蔽群消息
                                try {
                                    EMClient.getInstance().groupManager().blockGroupMessage(groupDetailModel.hx_group_id);
                                    msgDisturbHandler.sendEmptyMessage(1);
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                    Message msg = new Message();
                                    msg.what = -1;
                                    msg.obj = "屏蔽群消息失败";
                                    msgDisturbHandler.sendMessage(msg);
                                }
                            } else {
                                //设置群组为接收群消息
                                try {
                                    EMClient.getInstance().groupManager().unblockGroupMessage(groupDetailModel.hx_group_id);
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                    Message msg = new Message();
                                    msg.what = -1;
                                    msg.obj = "解除屏蔽群消息失败";
                                    msgDisturbHandler.sendMessage(msg);
                                }
                            }
                        }
                    }).start();
                } else {
                    new ToastUtils(this, "数据获取失败");
                    msgDisturbHandler.sendEmptyMessage(0);
                }
                break;
            case R.id.rl_clear_record:
                //清除记录
                dialogUtils = new DialogCenterUtils(this, R.layout.ease_alert_dialog_tips);
                dialogUtils.show();
                TextView tv_content = (TextView) dialogUtils.findViewById(R.id.tv_content);
                tv_content.setText("清除聊天记录?");
                dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtils.dismiss();
                        // History is cleared only after the user confirms.
                        clearGroupHistory();
                    }
                });
                dialogUtils.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtils.dismiss();
                    }
                });
                break;
            case R.id.rl_report:
                if (null != groupDetailModel) {
                    extras.putString("report_type", "report_group");
                    extras.putSerializable("group_model", groupDetailModel);
                    gotoActivity(ReportAty.class, extras);
                }
                break;
            case R.id.rl_group_intro:
                if (null != groupDetailModel) {
                    extras.putInt(Constants.REQUEST_TYPE, Constants.REQUEST_INTRO_CODE);
                    extras.putString("title", tv_group_intro_tag.getText().toString().trim());
                    extras.putString("content", TextUtils.noneTrimStr(tv_group_intro.getText()));
                    gotoActivityForResult(MasterEditAty.class, extras, Constants.REQUEST_INTRO_CODE);
                }
                break;
            case R.id.tv_out_group:
                //退出群
                dialogUtils = new DialogCenterUtils(this, R.layout.ease_alert_dialog_tips);
                dialogUtils.show();
                TextView tv_tip = (TextView) dialogUtils.findViewById(R.id.tv_content);
                // Tag "0" (member) asks to leave and any other tag asks to dismiss; the same tag
                // picks the action in the OK listener.
                tv_tip.setText((tv_out_group.getTag().toString().equals("0")) ? ("退出群组?") : ("解散群组?"));
                dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtils.dismiss();
                        switch (tv_out_group.getTag().toString()) {
                            case "0":
                                //退出群组
                                if (apps.isLogin() && null != mPst) {
                                    mPst.addParams2ExitGroup(apps.user.id,
                                            getExtras().getString("group_id"));
                                    mPst.fetchServerForToken(RequestType.REQUEST_EXIT_GROUP);
                                }
                                break;
                            case "1":
                                // Dismissing is a direct SDK call made with the SDK group id.
                                deleteGrop();
                                break;
                        }
                    }
                });
                dialogUtils.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtils.dismiss();
                    }
                });
                break;
            /**
             * 群主权限
             */
            case R.id.rl_edit_group_name:
                // Each owner edit row opens MasterEditAty with a request type and a title. The
                // type doubles as the request code, so an OK result reloads the detail in
                // onActivityResult.
                if (null != groupDetailModel) {//修改群名称
                    extras.putInt(Constants.REQUEST_TYPE, Constants.REQUEST_NAME_CODE);
                    extras.putString("title", tv_name.getText().toString().trim());
                    // The name edit passes the model's current name as content; the intro edit
                    // passes the text shown on screen instead.
                    extras.putString("content", groupDetailModel.group_name);
                    gotoActivityForResult(MasterEditAty.class, extras, Constants.REQUEST_NAME_CODE);
                }
                break;
            case R.id.rl_edit_group_anno:
                if (null != groupDetailModel) {//群公告
                    extras.putInt(Constants.REQUEST_TYPE, Constants.REQUEST_ANNOUNCE_CODE);
                    extras.putString("title", tv_announce.getText().toString().trim());
                    gotoActivityForResult(MasterEditAty.class, extras, Constants.REQUEST_ANNOUNCE_CODE);
                }
                break;
            case R.id.rl_edit_group_upd:
                if (null != groupDetailModel) {//群动态
                    extras.putInt(Constants.REQUEST_TYPE, Constants.REQUEST_UPDATE_CODE);
                    extras.putString("title", tv_update.getText().toString().trim());
                    gotoActivityForResult(MasterEditAty.class, extras, Constants.REQUEST_UPDATE_CODE);
                }
                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel<?> obj) {
        // The reply data is cast straight to GroupDetailModel. group_num is shown with a "人"
        // suffix, so 12 becomes "12人".
        GroupDetailModel groupDetailModel = (GroupDetailModel) obj.data;
        // Once this is stored, the click handlers that need the detail (block, report, edits) stop
        // doing nothing.
        this.groupDetailModel = groupDetailModel;
        //更新UI
        ImgLoader.getInstance(this).display(groupDetailModel.group_portrait, civ_head);
        ImgLoader.getInstance(this).display(groupDetailModel.group_bg, iv_group_bg);
        tv_group_name.setText(groupDetailModel.group_name);
        tv_group_num.setText(groupDetailModel.group_num + "人");
        tv_group_announce.setText(groupDetailModel.group_announce);
        tv_group_intro.setText(groupDetailModel.group_intro);
        complete();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfoNull() {
        complete();
    }

    @Override
    public void hideLoading(String msg) {
        complete();
    }

    /**
     * 清除聊天记录
     */
    private void clearGroupHistory() {
        // Clears only the local SDK conversation. The toast shows even when no conversation
        // exists.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(
                getExtras().getString(EaseConstant.EXTRA_USER_ID), EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        new ToastUtils(this, "聊天记录已被清空");
    }

    /**
     * 退出群聊
     */
    private void exitGroup() {
        // Leaves the group through the SDK on a new thread. It reports what 1 on success, or -1
        // with a message on failure, to exitDestoryGroupHandler.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().leaveGroup(getExtras().getString(EaseConstant.EXTRA_USER_ID));
                    //退出群组成功(1)
                    exitDestoryGroupHandler.sendEmptyMessage(1);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = -1;
                    msg.obj = "退出群组失败";
                    exitDestoryGroupHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * what 1 means success: refresh the message and group lists, then close every registered
     * activity. Other values only toast. The toast text comes from msg.obj, when there is one.
     */
    private Handler exitDestoryGroupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On success, asks the message list and the group list to refresh when their
                // handlers exist, then closes every activity AppManager tracks, this one included.
                case 1://解散或退出群组成功
                    //通知更新列表
                    if (null != MyMsgAty.activity && null != MyMsgAty.refreshHandler) {
                        MyMsgAty.refreshHandler.sendEmptyMessage(0);
                    }
                    if (null != MyGroupAty.refreshHandler) {
                        MyGroupAty.refreshHandler.sendEmptyMessage(0);
                    }
                    //关闭所有页面
                    AppManager.getInstance().finishAllActivity();
                    break;
                default:
                    break;
            }
            // This runs after the switch, so the message from exitGroupSuccess is toasted too. The
            // SDK success paths send no obj and show no toast.
            if (null != msg.obj) new ToastUtils(GroupSettingAty.this, msg.obj.toString());
        }
    };

    /**
     * 解散群聊
     */
    private void deleteGrop() {
        // Reached only through tag "1", which only the owner gets. destroyGroup runs on a new
        // thread, and its outcome goes to the same handler as leaving.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(getExtras().getString(EaseConstant.EXTRA_USER_ID));
                    //解散群组成功(1)
                    exitDestoryGroupHandler.sendEmptyMessage(1);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = -1;
                    msg.obj = "解散群组失败";
                    exitDestoryGroupHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public void exitingGroup() {
        loadingUtils.show();
    }

    @Override
    public void exitGroupSuccess() {
        loadingUtils.dismiss();
        // Routed through the same handler as the SDK paths, so a server-side leave refreshes the
        // lists and closes the activities in the same way.
        Message message = new Message();
        message.what = 1;
        message.obj = "您已成功退出该群";
        exitDestoryGroupHandler.sendMessage(message);
    }

    @Override
    public void exitGroupFail(String err) {
        loadingUtils.dismiss();
        // what -1 only shows err as a toast.
        Message message = new Message();
        message.what = -1;
        message.obj = err;
        exitDestoryGroupHandler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the image pick. Any other request code with RESULT_OK is an edit
        // screen returning, and it triggers a reload.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                selectPathList = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                // Paths are joined with no separator, so the result is one valid path only when
                // one image was picked, e.g. ["/a.jpg"] gives "/a.jpg".
                for (String p : selectPathList) {
                    sb.append(p);
                }
                //压缩,防止OOM
                civ_head.setImageBitmap(ScaleImageSizeUtil.compressBitmap(sb.toString(), 100, 100));
                mPst.addParams2LoadingImg(sb.toString());
                mPst.fetchServerForToken(RequestType.REQUEST_UPLOAD_IMG);
            }
        } else if (RESULT_OK == resultCode) {//编辑后刷新UI
            //编辑结束,重新加载数据
            loadGroupDetail();
        }
    }

    /**
     * Both pull callbacks simply reload the group detail.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        //刷新
        loadGroupDetail();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        //刷新
        loadGroupDetail();
    }

    /**
     * Closes both the loading dialog and the pull-to-refresh animation. Any exception from
     * refreshFinish is ignored.
     */
    private void complete() {
        loadingUtils.dismiss();
        try {
            if (null != pull_refresh_view) {
                pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void uploadImgSuccess(UploadImgModel obj, int type) {
        // Second step of a portrait change: the uploaded image's url is saved on the server as the
        // group's "portrait" field.
        loadingUtils.show();
        if (null != mPst) {
            mPst.addParams2EditGroup(apps.user.id,
                    getExtras().getString("group_id"), "portrait", obj.url);
            mPst.fetchServerForToken(RequestType.REQUEST_MASTER_EDIT_GROUP_INFO);
        }
    }

    @Override
    public void uploadImgFail(String err, int type) {
        new ToastUtils(this, err);
    }

    @Override
    public void editSuccess() {
        // The only edit request sent from this screen is the portrait one, hence the toast text.
        // The message and group lists are told to refresh so they show the new portrait.
        loadingUtils.dismiss();
        //发出刷新信息
        if (null != MyMsgAty.activity && null != MyMsgAty.refreshHandler) {
            MyMsgAty.refreshHandler.sendEmptyMessage(0);
        }
        if (null != MyGroupAty.refreshHandler) {
            MyGroupAty.refreshHandler.sendEmptyMessage(0);
        }
        new ToastUtils(this, "群组头像更新成功");
    }

    @Override
    public void paramIsNull() {
        // Closes the spinner without a message when the presenter reports missing parameters.
        loadingUtils.dismiss();
    }

    @Override
    public void editFail(String err) {
        // A failed edit leaves the local preview from onActivityResult in place and only shows
        // err.
        loadingUtils.dismiss();
        new ToastUtils(this, err);
    }
}

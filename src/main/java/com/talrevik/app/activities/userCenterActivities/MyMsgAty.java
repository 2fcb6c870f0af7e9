/*
 * Shows the signed-in user's chat conversations inside a conversation-list fragment, with a
 * system-notification row as the list header. reloadConversations first shows the group data
 * cached by SPUtils through SPData. Then, when a network is present and the user is logged in, it
 * asks MyGroupPresenter for fresh data, with this activity as the presenter's
 * BaseLoadDataInterface view. Each result path dismisses the loading dialog and calls initView,
 * which rebuilds the fragment. groupMap, keyed by hx_group_id, is shared with the fragment through
 * getEaseEGroup and used on item clicks to find the app-side group_id.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseGroupModel;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.chat.activities.ChatAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.MyGroupPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.NetWorkUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 我的消息界面
 *
 */
public class MyMsgAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<LinkedList<EaseGroupModel>>>, MyGroupPresenter>  implements BaseLoadDataInterface<ResultModel<LinkedList<EaseGroupModel>>>,PullToRefreshLayout.OnRefreshListener,View.OnClickListener, EaseConversationListFragment.EaseConversationListItemClickListener, EaseConversationListFragment.EaseConversationDataListener
{

    @BindView(R.id.fl_ease_chatlist)
    FrameLayout fl_ease_chatlist;
    @BindView(R.id.iv_back)
    ImageView iv_back;
     private PullToRefreshLayout pullToRefreshLayout;
    private View headView;  //headview填充views
    RelativeLayout rl_system_notification;  //系统通知入口
    private View footView; //footview填充views

    private LinkedList<EaseGroupModel> mgList = new LinkedList<>(); //群组
    private EaseConversationListFragment conversationListFragment;  //群组模式Fragment
    /**
     * Only showInfo2UI writes to this map, locking on the map itself while it writes, and the
     * fragment receives the same map through getEaseEGroup.
     */
    Map<String, EaseGroupModel> groupMap = new HashMap<>();  //群组map
    /**
     * Static so other code can post to it, and any message it handles runs reloadConversations.
     * initView replaces it and onDestroy sets it to null, so senders must check for null first.
     */
    public static Handler refreshHandler = null;  //群组模式刷新Handler

    //加载标识
    private boolean isRefresh = false;
    public static Activity activity;  //当前activity实例
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_msg);
        activity = this;
        ButterKnife.bind(this); //绑定butterKnife
        addSwipeFinishLayout(); //添加滑动finish
        // SPData always reaches showInfo2UI, showInfoNull or hideLoading, and each of these
        // dismisses this dialog.
        loadingUtils.show(); //显示加载
        reloadConversations(); //重新加载会话信息
    }

    /**
     * init views
     */
    private void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        conversationListFragment = new EaseConversationListFragment();
        conversationListFragment.setEaseConversationDataListener(this);
        conversationListFragment.setConversationListItemClickListener(this);
        // replace swaps out the fragment left by any earlier initView, so each call starts a fresh
        // list. commitAllowingStateLoss lets the rebuild run from message callbacks even after
        // state has been saved.
        transaction.replace(fl_ease_chatlist.getId(), conversationListFragment);
        transaction.commitAllowingStateLoss();
        // Handler() binds to the looper of the calling thread, and the shown callers of initView
        // all run on the main thread.
        refreshHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                reloadConversations();
            }
        };
    }

    /**
     * 解析数据获取群信息数据
     */
    private synchronized void SPData() {
        // Clears the flag that showLoading sets.
        isRefresh = false;
        try {
            Gson gson = new Gson();
            // If no cached string exists, Gson returns null, so rst.code throws and the catch
            // shows the server-error message; malformed JSON ends the same way.
            ResultModel<LinkedList<EaseGroupModel>> rst = gson.fromJson(SPUtils.getGroupInfo(MyMsgAty.this), new TypeToken<ResultModel<LinkedList<EaseGroupModel>>>() {
            }.getType());
            // Code "0001" shows the cached groups, "0002" shows the empty state, and any other
            // code passes rst.msg to hideLoading; all three paths end in initView.
            if ("0001".equals(rst.code)) {
                showInfo2UI(rst);

            } else if (TextUtils.isEquals("0002", rst.code)) {
                showInfoNull();
            } else {
                hideLoading(rst.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading("服务器发生异常，稍后重试");

        }
    }

    /**
     * 重新加载会话信息
     */
    private void reloadConversations() {
        //先获取本地缓存
        SPData();
        //再更新网络数据
        switch (NetWorkUtils.getNetworkType(this)) {
            // Without a network only the cached result is used, and initView runs once more after
            // the call SPData already made.
            case 0://无网络
            {
                initView();
            }
            break;
            default://有网络
            {
                //开始加载数据
                if (apps.isLogin() && mPst != null) {
                    mPst.addParams(apps.user.id);
                    mPst.fetchServerForToken(0);
                }
            }
        }

    }

    @Override
    public MyGroupPresenter createPresenter() {
        return new MyGroupPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            // This case is reached through the header row's listener set in initConversationView,
            // because @OnClick only wires iv_back.
            case R.id.rl_system_notification:
                gotoActivity(SystemNotificationAty.class, null);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A pull runs the same cache-then-network reload as onCreate.
        reloadConversations();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }


    @Override
    public void onListItemClicked(EMConversation emConversation) {
        String username = emConversation.getUserName();
        if (username.equals(EMClient.getInstance().getCurrentUser()))
            new ToastUtils(this,getString(R.string.Cant_chat_with_yourself));
        else {
            Intent intent = new Intent(this, ChatAty.class);
            // Single chats get no chat-type extra, while group conversations are marked as a chat
            // room or a group according to their type.
            if(emConversation.isGroup()){
                if(emConversation.getType() == EMConversation.EMConversationType.ChatRoom){
                    intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_CHATROOM);
                }else{
                    intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
                }

            }
            // A conversation with no groupMap entry, such as a single chat, is sent an empty
            // group_id.
            intent.putExtra("group_id", groupMap.get(username)==null?"":groupMap.get(username).group_id);
            intent.putExtra(EaseConstant.EXTRA_USER_ID, username);
            startActivity(intent);

        }
    }

    @Override
    public void initConversationView(PullToRefreshLayout conversationPullToRefreshLayout, EaseConversationList conversationListView) {
        // Each new fragment calls this with its own views, so the header, the footer and the pull
        // listener are attached again on every rebuild.
        pullToRefreshLayout = conversationPullToRefreshLayout;

        headView = View.inflate(this,R.layout.headview_system_notification,null);
        rl_system_notification = (RelativeLayout) headView.findViewById(R.id.rl_system_notification);
        rl_system_notification.setOnClickListener(this);
        conversationListView.addHeaderView(headView);

        footView = View.inflate(this,R.layout.ease_footview_null,null);
        conversationListView.addFooterView(footView);

        pullToRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void showInfo2UI(ResultModel<LinkedList<EaseGroupModel>> resultModel)
    {
        //清除dialog
        loadingUtils.dismiss();
        mgList.clear();
        // A null data list makes addAll throw; on the SPData path the catch handles it and calls
        // hideLoading.
        mgList.addAll(resultModel.data);
        // Entries are added or overwritten but never removed, so groups from earlier loads stay
        // mapped.
        synchronized (groupMap) {
            for (EaseGroupModel groupModel : mgList) {
                groupMap.put(groupModel.hx_group_id, groupModel);
            }
        }
        this.initView();
    }

    @Override
    public void showLoading()
    {
        this.isRefresh = true;
    }

    @Override
    public void showInfoNull() {
        loadingUtils.dismiss();
        this.initView();
    }

    @Override
    public void hideLoading(String msg)
    {
        //清除dialog
        loadingUtils.dismiss();
        this.initView();
    }

    @Override
    public Map<String, EaseGroupModel> getEaseEGroup() {
        return groupMap;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        conversationListFragment = null;
        activity = null;
        if (refreshHandler != null) {
            // Drops pending reload messages so none of them runs after the activity is gone.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
        // Pairs with the registration in onResume.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    EMMessageListener messageListener = new EMMessageListener() {

        // Passes each message to the EaseUI notifier, then refreshes the list on the main thread,
        // because the SDK may deliver messages on another thread. The null check skips the refresh
        // before the first initView and after onDestroy.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //有消息到达 遍历消息
            for (EMMessage message : messages) {
                //发送notification
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }

            //刷新会话界面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 刷新ui
                    if(conversationListFragment != null){
                        conversationListFragment.refresh();
                    }
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for(EMMessage emMessage:messages){
                EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) emMessage.getBody();
                // Each body is cast to EMCmdMessageBody, and every "quit_the_group" action in the
                // batch rebuilds the whole fragment through initView.
                if(cmdMessageBody.action().equals("quit_the_group"))  //退群
                {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // No rebuild happens before the first load or after onDestroy, because
                            // both leave the fragment null.
                            if(conversationListFragment != null){
                                initView();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };
    @Override
    protected void onResume() {
        // The listener is added on every resume but removed only in onDestroy.
        super.onResume();
        //注册消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

}

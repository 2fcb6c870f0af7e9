/*
 * Lists the groups the logged-in user has joined, loaded through MyGroupPresenter, in a
 * pull-to-refresh list under a header, and opens a group chat when an entry is tapped. initData
 * asks the presenter for the list, and its callbacks showInfo2UI, showInfoNull and hideLoading all
 * end in complete. complete stops the refresh and shows an empty-state footer when there are no
 * groups. Each successful load also starts a background fetch of joined groups from the chat SDK,
 * which posts back through refreshGroupHandler to reread the SDK's group list. Reloads also follow
 * a "quit_the_group" command message or any message sent to the static refreshHandler.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseGroupModel;
import com.hyphenate.exceptions.HyphenateException;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.personalAdapter.MyGroupAdapter;
import com.talrevik.app.chat.activities.ChatAty;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.MyGroupPresenter;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;
import java.util.List;

public class MyGroupAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel<LinkedList<EaseGroupModel>>>, MyGroupPresenter> implements BaseLoadDataInterface<ResultModel<LinkedList<EaseGroupModel>>>, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    @BindView(R.id.lv_data)
    PullableListView lv_data;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Static so that other screens can ask the current instance to reload by sending it any
     * message. onDestroy clears it only while it still points to this instance's handler.
     */
    public static Handler refreshHandler = null;
    private Handler ownRefreshHandler;
    /**
     * Filled from the SDK's group list by refreshGroup.
     */
    protected List<EMGroup> grouplist;
    private View headViewTips;
    private MyGroupAdapter mgAdapter;
    private LinkedList<EaseGroupModel> mgList = new LinkedList<>();
    private View footView;
    private TextView tv_ready_first;
    private RelativeLayout rl_none_praise;


    /**
     * Receives the result of the background fetch: 0 rereads the group list and -1 only logs.
     */
    private Handler refreshGroupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    refreshGroup();
                    break;
                case -1:

                    Log.e("group", "出现异常");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_mine);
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
        return true;    // 是否支持滑动退出
    }


    private void initView() {
        // Created once here, then attached by complete and detached by showInfo2UI as the list
        // empties or fills.
        footView = View.inflate(this, R.layout.content_none_start_pobj, null);
        tv_ready_first = (TextView) footView.findViewById(R.id.tv_ready_first);
        rl_none_praise = (RelativeLayout) footView.findViewById(R.id.rl_none_praise);

        pull_refresh_view.setOnRefreshListener(this);

        headViewTips = View.inflate(this, R.layout.headview_group_mine, null);
        mgAdapter = new MyGroupAdapter(this, mgList);
        // This header shifts every list position by one, which the item click handler undoes with
        // position - 1.
        lv_data.addHeaderView(headViewTips);
        lv_data.setAdapter(mgAdapter);
        loadingUtils.show();
        initData();
        // Reads the groups the SDK already holds right away, before any server fetch has run.
        refreshGroup();

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the header and the empty-state footer. Position 1 maps to mgList.get(0).
                if (position > 0 && position <= mgList.size()) {
                    // Looks up the chat group by hx_group_id in the SDK's local list. Null leads
                    // to the toast below instead of opening the chat.
                    EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(mgList.get(position - 1).hx_group_id);
                    if (null != emGroup) {
                        Intent intent = new Intent(MyGroupAty.this, ChatAty.class);
                        intent.putExtra("group_id", mgList.get(position - 1).group_id);
                        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
                        intent.putExtra(EaseConstant.EXTRA_USER_ID, EMClient.getInstance().groupManager().getGroup(mgList.get(position - 1).hx_group_id).getGroupId());
                        startActivityForResult(intent, 0);
                    } else {
                        new ToastUtils(MyGroupAty.this, getString(R.string.none_group_info)).show();
                    }
                }
            }
        });

        // Any message reloads the list, whatever its what value is.
        refreshHandler = ownRefreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                initData();
            }
        };
    }

    private void initData() {
        if (apps.isLogin() && null != mPst) {
            mPst.addParams(apps.user.id);
            mPst.fetchServerForToken(0);
        }
    }


    @Override
    public MyGroupPresenter createPresenter() {
        return new MyGroupPresenter(MyGroupAty.this, this);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        initData();
    }


    @Override
    public void showInfo2UI(ResultModel<LinkedList<EaseGroupModel>> linkedListResultModel) {
        // Starts the server sync of joined groups on a background thread without waiting for it.
        initGroupList();

        mgList.clear();
        mgList.addAll(linkedListResultModel.data);
        mgAdapter.notifyDataSetChanged();
        // Drops the empty-state footer once data arrives. If the data is empty, complete adds the
        // footer right back.
        if (lv_data.getFooterViewsCount() > 0) {
            lv_data.removeFooterView(footView);
        }
        complete(getString(R.string.none_group_tips));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoNull() {
        mgList.clear();
        mgAdapter.notifyDataSetChanged();
        complete(getString(R.string.none_group_tips));
    }

    @Override
    public void hideLoading(String msg) {
        complete(msg);
    }

    private void complete(String msg) {
        loadingUtils.dismiss();
        // Exceptions from finishing the refresh are swallowed, so the footer check below still
        // runs.
        try {
            pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
            pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        } catch (Exception e) {

        }

        // The footer-count check stops a second copy from being added when complete runs again
        // with an empty list.
        if (mgList.size() <= 0 && lv_data.getFooterViewsCount() <= 0) {
            // Added through LowVersionCompatible because the adapter is already set by the time
            // the footer is needed.
            LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_data, footView, mgAdapter);
            tv_ready_first.setText(msg);
            rl_none_praise.setBackgroundColor(getResources().getColor(R.color.u_gray_weak));
        }
    }

    private void initGroupList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The network call runs off the main thread, and the result is handed to
                    // refreshGroupHandler, which was created on the main thread.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    refreshGroupHandler.sendEmptyMessage(0);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    refreshGroupHandler.sendEmptyMessage(-1);
                }
            }
        }).start();
    }

    private void refreshGroup() {
        grouplist = EMClient.getInstance().groupManager().getAllGroups();
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                final String action = cmdMsgBody.action();//获取自定义action
                //透传消息
                if (action.equals("quit_the_group")) {
                    //接收透传消息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initData();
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
        super.onResume();
        // Added on every resume and removed only in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (ownRefreshHandler != null) {
            // Drops pending reload messages so none reach a destroyed activity.
            ownRefreshHandler.removeCallbacksAndMessages(null);
            if (refreshHandler == ownRefreshHandler) {
                refreshHandler = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

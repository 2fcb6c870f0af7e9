/*
 * Group chat screen that hosts an EaseChatFragment built from the intent extras and answers its
 * callbacks: settings, invite, avatar or name taps, message long-presses and announcement taps.
 * Announcements are fetched through ChatAnnouncePresenter and pushed into the fragment's
 * announceMenu by showInfo2UI or hideLoading. A public static handler lets code outside the
 * activity trigger a refetch. The detail screen returning RESULT_OK also refetches. A message
 * listener registered in onResume closes the screen when a quit_the_group command arrives.
 */
package com.talrevik.app.chat.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.ChatAnnounceModel;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userCenterActivities.MyProjectsAty;
import com.talrevik.app.activities.userCenterActivities.PersonInfoAty;
import com.talrevik.app.chat.Model.ResultAnnounceModel;
import com.talrevik.app.chat.easesdk.EaseHelper;
import com.talrevik.app.chat.presenter.ChatAnnouncePresenter;
import com.talrevik.app.chat.runtimepermissions.PermissionsManager;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.SystemBarUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 即时通讯页
 */
public class ChatAty extends MVPBaseAty<BaseLoadDataInterface<ResultAnnounceModel<LinkedList<ChatAnnounceModel>>>, ChatAnnouncePresenter> implements BaseLoadDataInterface<ResultAnnounceModel<LinkedList<ChatAnnounceModel>>>,
      EaseChatFragment.SettingClickListener, EaseChatFragment.AnnounceListener {

   /**
    * Created in initChatFragment. showInfo2UI, hideLoading, message deletion and the command
    * listener all read its fields.
    */
   private EaseChatFragment chatFragment;
   protected ClipboardManager clipboard;
   private DialogCenterUtils dialogOp;
   /**
    * Delete button of whichever operator layout the latest long-press showed.
    */
   protected View deleteMsg;
   /**
    * Looked up by the EaseConstant.EXTRA_USER_ID extra and read when deciding is_group_master in
    * onClickedAnnounceUpdDetail.
    */
   private EMGroup emGroup;
   /**
    * Static, so a message sent from elsewhere triggers requestDataForNet. The message content is
    * ignored.
    */
   public static Handler refreshAnnoHandler = null;
   /**
    * Instance copy, so onDestroy clears the static only if it still holds this activity's handler
    * and not a newer ChatAty's.
    */
   private Handler annoHandler;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_chat);
      addSwipeFinishLayout();
      init();
   }

   private void init() {
      clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      AppManager.getInstance().addActivity(this);
      emGroup = EMClient.getInstance().groupManager().getGroup(getExtras().getString(EaseConstant.EXTRA_USER_ID));
      // The no-argument Handler binds to the current thread's Looper, here the main thread, so the
      // refetch starts on the UI thread.
      refreshAnnoHandler = annoHandler = new Handler() {
         @Override
         public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestDataForNet();
         }
      };
      initChatFragment();
   }

   private void initChatFragment() {
      chatFragment = new EaseChatFragment();
      chatFragment.setSettingClickListener(this);
      chatFragment.setAnnounceListener(this);
      // The fragment gets the same extras, including the chat id.
      chatFragment.setArguments(getExtras());
      // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
      // saved.
      getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commitAllowingStateLoss();
   }

   private Bundle getExtras() {
      return getIntent().getExtras();
   }

   @Override
   public ChatAnnouncePresenter createPresenter() {
      return new ChatAnnouncePresenter(this, this);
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
   public void onSettingBtnClicked() {
      //跳转群设置页面
      gotoActivity(GroupSettingAty.class, getExtras());
   }

   @Override
   public String getServerUid() {
      // Each of these three getters returns "" when no user is logged in, otherwise the cached
      // user's field.
      return apps.isLogin() ? apps.user.id : "";
   }

   @Override
   public String getUserName() {
      return apps.isLogin() ? apps.user.nickname : "";
   }

   @Override
   public String getHeadImg() {
      return apps.isLogin() ? apps.user.portrait : "";
   }

   @Override
   public void onMsgLongClicked(final EMMessage emMessage) {
      // Comparing ordinals is the same as comparing the enum constants. Text, voice and image each
      // pick a layout and delete-button id. Any other type closes the dialog and returns before
      // any listener is wired.
      int type_int = emMessage.getType().ordinal();
      dialogOp = new DialogCenterUtils(this);
      dialogOp.show();
      if (type_int == EMMessage.Type.TXT.ordinal()) {
         dialogOp.setContentView(R.layout.ease_message_operator);
         deleteMsg = dialogOp.findViewById(R.id.tv_delete_msg);
         dialogOp.findViewById(R.id.tv_copy_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialogOp.dismiss();
               // The cast holds because only TXT messages reach this branch.
               clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) emMessage.getBody()).getMessage()));
            }
         });
      } else if (type_int == EMMessage.Type.VOICE.ordinal()) {
         dialogOp.setContentView(R.layout.ease_voice_message_operator);
         deleteMsg = dialogOp.findViewById(R.id.tv_delete_voice);
      } else if (type_int == EMMessage.Type.IMAGE.ordinal()) {
         dialogOp.setContentView(R.layout.ease_image_message_operator);
         deleteMsg = dialogOp.findViewById(R.id.tv_delete);
      } else {
         dialogOp.dismiss();
         return;
      }
      deleteMsg.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dialogOp.dismiss();
            // Removes the message from the local conversation, then refreshes the list so it
            // disappears.
            chatFragment.conversation.removeMessage(emMessage.getMsgId());
            chatFragment.messageList.refresh();
         }
      });

      // tv_dl_cancel is looked up after every branch, so all three operator layouts must contain
      // it.
      dialogOp.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dialogOp.dismiss();
         }
      });
   }

   @Override
   public void onAvatarClicked(String username) {
      clickTo(username);
   }

   @Override
   public void onUserIdClicked(String username) {
      clickTo(username);
   }

   private void clickTo(String username) {
      // Your own id opens the personal info page without arguments. Any other user opens
      // MyProjectsAty with the avatar, nick and server uid from EaseHelper's user info and
      // is_exist_refresh set to false.
      if (username.equals(EMClient.getInstance().getCurrentUser())) {
         gotoActivity(PersonInfoAty.class, null);
      } else {
         EaseUser easeUser = EaseHelper.getInstance().getUserInfo(username);
         Bundle bundle = new Bundle();
         bundle.putBoolean("is_exist_refresh", false);
         bundle.putSerializable("avatar", easeUser.getAvatar());
         bundle.putSerializable("username", easeUser.getNick());
         bundle.putSerializable("server_uid", easeUser.getServer_uid());
         gotoActivity(MyProjectsAty.class, bundle);
      }
   }

   @Override
   public void requestDataForNet() {
      // No fetch unless a user is logged in and the presenter exists. The group_id extra is used
      // here, not the chat id.
      if (apps.isLogin() && mPst != null) {
         mPst.addParams2Info(apps.user.id, getExtras().getString("group_id"));
         mPst.fetchServerForToken(0);
      }
   }

   @Override
   public void onClickedAnnounceUpdDetail(ChatAnnounceModel csModel) {
      Bundle bundle = new Bundle();
      // anno_type "1" gives the announcement title. Any other value, for example "2", gives the
      // update title.
      if (csModel.anno_type.equals("1")) {
         bundle.putString("group_title", getString(R.string.group_announce));
      } else {
         bundle.putString("group_title", getString(R.string.group_update));
      }
      bundle.putString("group_content", csModel.anno_content);
      bundle.putString("anno_id", csModel.anno_id);
      // True only when the current Hyphenate user equals the owner of emGroup.
      bundle.putBoolean("is_group_master", EMClient.getInstance().getCurrentUser().equals(emGroup.getOwner()));
      // The result comes back to onActivityResult under REQUEST_DELETE_CODE.
      gotoActivityForResult(GroupAnnoUpdIntroDetailAty.class, bundle, GroupAnnoUpdIntroDetailAty.REQUEST_DELETE_CODE);
   }

   @Override
   public void onInviteFriendClicked() {
      gotoActivity(InviteMemberAty.class, getExtras());
   }

   @Override
   public void showLoading() {

   }

   @Override
   public void showInfo2UI(ResultAnnounceModel<LinkedList<ChatAnnounceModel>> linkedListResultAnnounceModel) {
      // The menu gets the whole list and its count, then shows the first item or the empty state.
      // For example, 3 entries give a count of 3 and show entry 0.
      chatFragment.announceMenu.responseFirstContentForList(linkedListResultAnnounceModel.data);
      chatFragment.announceMenu.responseListCount(linkedListResultAnnounceModel.data.size());
      if (linkedListResultAnnounceModel.data.size() > 0) {
         chatFragment.announceMenu.responseViewByData(linkedListResultAnnounceModel.data.get(0));
      } else {
         chatFragment.announceMenu.responseNullData();
      }
   }

   @Override
   public void showInfoNull() {

   }

   @Override
   public void hideLoading(String msg) {
      // Any failure message is ignored, and the menu shows its empty state.
      chatFragment.announceMenu.responseNullData();
   }

   /**
    * 请求运行时权限回调
    *
    * @param requestCode
    * @param permissions
    * @param grantResults
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      // Grant results are forwarded to PermissionsManager, which handles the permission callbacks.
      PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Refetches only when the detail screen finished with RESULT_OK for that request code.
      if (GroupAnnoUpdIntroDetailAty.REQUEST_DELETE_CODE == requestCode && RESULT_OK == resultCode) {
         requestDataForNet();
      }
   }

   EMMessageListener messageListener = new EMMessageListener() {

      @Override
      public void onMessageReceived(List<EMMessage> messages) {
         //收到消息
      }

      @Override
      public void onCmdMessageReceived(List<EMMessage> messages) {
         // Each command body is checked by action. Matches switch to the UI thread before
         // refreshing the list and finishing.
         for (EMMessage message : messages) {
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            // The action must match exactly, and any other command is ignored.
            if (cmdMsgBody.action().equals("quit_the_group")) {
               runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     chatFragment.messageList.refresh();
                     finish();
                  }
               });
            }
         }
      }

      @Override
      public void onMessageReadAckReceived(List<EMMessage> messages) {
         //收到已读回执
      }

      @Override
      public void onMessageDeliveryAckReceived(List<EMMessage> message) {
         //收到已送达回执
      }

      @Override
      public void onMessageChanged(EMMessage message, Object change) {
         //消息状态变动
      }
   };

   @Override
   protected void onResume() {
      super.onResume();
      // Registered on each resume and removed in onDestroy.
      EMClient.getInstance().chatManager().addMessageListener(messageListener);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      EMClient.getInstance().chatManager().removeMessageListener(messageListener);
      if (refreshAnnoHandler == annoHandler) {
         refreshAnnoHandler = null;
      }
   }
}

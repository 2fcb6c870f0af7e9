/*
 * The chat screen for one conversation. onViewCreated reads the target and chat type from the
 * arguments, gets or creates the conversation, and titles the screen with the group's name when
 * one is known. It then wires the buttons and the message list. Sending builds a text message,
 * tags its chat type and, when an AnnounceListener is set, the sender's server uid, nickname and
 * avatar, then sends it and refreshes the list. While the fragment is resumed, a listener on the
 * chat manager saves each incoming sender's profile for this conversation. It also marks the
 * conversation read and refreshes the list on the UI thread. The announcement menu takes the
 * AnnounceListener as it stands in onViewCreated, so set it before then.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatAnnounceMenu;
import com.hyphenate.easeui.widget.EaseChatAnnounceMenuBase;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.util.List;

/**
 * Chat screen of one conversation: the group's announcement bar, its messages, and a box that
 * sends typed text. Arguments: userId (chat name or group id) and chatType (EaseConstant).
 */
public class EaseChatFragment extends Fragment implements View.OnClickListener {
    /**
     * These public fields stay null until onViewCreated runs.
     */
    public EMConversation conversation;
    public EaseChatMessageList messageList;
    public EaseChatAnnounceMenu announceMenu;
    protected String toChatUsername;
    protected int chatType;
    private EditText inputText;
    private SettingClickListener settingClickListener;
    private AnnounceListener announceListener;

    public void setSettingClickListener(SettingClickListener settingClickListener) {
        this.settingClickListener = settingClickListener;
    }

    public void setAnnounceListener(AnnounceListener announceListener) {
        this.announceListener = announceListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment assumes arguments were set; without them getArguments returns null here.
        toChatUsername = getArguments().getString(EaseConstant.EXTRA_USER_ID);
        // A missing chat type is treated as a single chat.
        chatType = getArguments().getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        // Null while nobody is logged in to chat.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        // The lookup also runs for single chats. When no group or group name is found, the title
        // falls back to the raw chat name.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        ((TextView) view.findViewById(R.id.tv_chat_title)).setText(group != null && group.getGroupName() != null ? group.getGroupName() : toChatUsername);
        announceMenu = (EaseChatAnnounceMenu) view.findViewById(R.id.announce_menu);
        // The menu receives the listener's current value. A listener set after this point never
        // reaches the menu.
        announceMenu.setChatAnnounceMenuListener(announceListener);
        inputText = (EditText) view.findViewById(R.id.et_sendmessage);
        view.findViewById(R.id.iv_chat_back).setOnClickListener(this);
        view.findViewById(R.id.tv_chat_invite).setOnClickListener(this);
        view.findViewById(R.id.tv_chat_setting).setOnClickListener(this);
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        messageList = (EaseChatMessageList) view.findViewById(R.id.message_list);
        // These callbacks read announceListener at click time, so, unlike the menu, they do pick
        // up a listener set later.
        messageList.init(conversation, new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public void onAvatarClick(String username) {
                if (announceListener != null) announceListener.onAvatarClicked(username);
            }

            @Override
            public void onUserIdClick(String username) {
                if (announceListener != null) announceListener.onUserIdClicked(username);
            }

            @Override
            public void onMessageLongClick(EMMessage message) {
                if (announceListener != null) announceListener.onMsgLongClicked(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_chat_back) {
            getActivity().finish();
        } else if (id == R.id.tv_chat_invite) {
            if (announceListener != null) announceListener.onInviteFriendClicked();
        } else if (id == R.id.tv_chat_setting) {
            if (settingClickListener != null) settingClickListener.onSettingBtnClicked();
        } else if (id == R.id.btn_send) {
            // Trimming means input made only of whitespace sends nothing.
            sendTextMessage(inputText.getText().toString().trim());
        }
    }

    /**
     * Sends the text to this conversation, carrying the sender's profile for the other members.
     */
    protected void sendTextMessage(String content) {
        if (content.isEmpty()) {
            return;
        }
        // The message is built as a single chat; group and chat room types are switched below.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // Without a listener the message carries no profile attributes, and a receiving
        // EaseUI.saveUser skips it for lack of a server uid.
        if (announceListener != null) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_SERVER_UID, announceListener.getServerUid());
            message.setAttribute(EaseConstant.MESSAGE_ATTR_NICK, announceListener.getUserName());
            message.setAttribute(EaseConstant.MESSAGE_ATTR_AVATAR, announceListener.getHeadImg());
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // The box is cleared only after the send call returns, so an exception from sending leaves
        // the text in place.
        inputText.setText("");
        messageList.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The conversation is null while nobody is logged in, as noted in onViewCreated.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        messageList.refresh();
        // Adding the listener on resume and removing it on pause pairs each registration. Incoming
        // messages are only handled while the screen is in the foreground.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * New messages of this conversation are shown at once and count as read.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // The listener receives messages for every conversation, so anything not addressed
                // to this one is skipped.
                if (!toChatUsername.equals(message.conversationId())) {
                    continue;
                }
                // The profile is saved on the callback's thread, before any UI work is posted.
                EaseUI.getInstance().saveUser(message);
                Activity activity = getActivity();
                // getActivity is null once the fragment is detached. Then only the profile is
                // saved.
                if (activity != null) {
                    // The callback thread isn't assumed to be the main thread, so view work is
                    // posted to it. Each matching message posts its own refresh.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both fields are checked again because the runnable runs later,
                            // possibly after the views are gone.
                            if (conversation != null) conversation.markAllMessagesAsRead();
                            if (messageList != null) messageList.refresh();
                        }
                    });
                }
            }
        }

        // Command messages, read and delivery acknowledgements, and changes are ignored by this
        // screen.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Fired by the settings button; when none is set, the tap does nothing.
     */
    public interface SettingClickListener {
        void onSettingBtnClicked();
    }

    /**
     * What the hosting screen answers: the sender's profile for sent messages, and the taps on
     * messages, avatars, names, invite and the announcement bar.
     */
    public interface AnnounceListener extends EaseChatAnnounceMenuBase.EaseChatAnnounceMenuListener {
        /**
         * These three getters fill the server_uid, nick and avatar attributes of every sent
         * message, which a receiver's EaseUI.saveUser reads back.
         */
        String getServerUid();

        String getUserName();

        String getHeadImg();

        void onMsgLongClicked(EMMessage message);

        void onAvatarClicked(String username);

        void onUserIdClicked(String username);

        /**
         * Fired by the invite button; taps are ignored while no listener is set.
         */
        void onInviteFriendClicked();
    }
}

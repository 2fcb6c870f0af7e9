/*
 * Shows one conversation's messages through a private adapter over a local copy. init stores the
 * conversation and listener, installs the adapter and loads; refresh copies the conversation's
 * current messages, notifies the adapter and jumps to the last row. Each row aligns by sender,
 * names the sender by the message's nickname attribute or the locally known user, shows text
 * bodies only and passes avatar, name and long clicks to the listener.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.controller.EaseUI;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, oldest first; the current user's own rows align right.
 */
public class EaseChatMessageList extends ListView {
    /**
     * Null until init; refresh then leaves the list empty.
     */
    private EMConversation conversation;
    private MessageListItemClickListener itemClickListener;
    /**
     * The adapter reads this copy, not the conversation, so rows change only when refresh runs.
     */
    private final List<EMMessage> messages = new ArrayList<>();

    public EaseChatMessageList(Context context) {
        super(context);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EMConversation conversation, MessageListItemClickListener listener) {
        this.conversation = conversation;
        this.itemClickListener = listener;
        setAdapter(adapter);
        refresh();
    }

    /**
     * Reloads the conversation's messages and scrolls to the newest. Main thread only.
     */
    public void refresh() {
        // Clearing first keeps repeated refreshes from duplicating messages.
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        // Selects the newest row, e.g. 5 messages select position 4.
        setSelection(messages.size() - 1);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id names a different message after a refresh that
            // adds rows above it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its old text and listeners, so every field and listener below
            // is set again for this message.
            if (convertView == null) {
                convertView = inflate(getContext(), R.layout.ease_row_message, null);
            }
            final EMMessage message = getItem(position);
            // The sender id must be non-null; own messages align to the end, others to the start.
            final String from = message.getFrom();
            ((LinearLayout) convertView).setGravity(from.equals(EMClient.getInstance().getCurrentUser()) ? Gravity.END : Gravity.START);
            TextView nick = (TextView) convertView.findViewById(R.id.tv_userid);
            // A nickname carried in the message wins over the local user lookup by sender id.
            String name = message.getStringAttribute(EaseConstant.MESSAGE_ATTR_NICK, null);
            nick.setText(name != null ? name : EaseUI.getInstance().getUser(from).getNick());
            // Non-text bodies show an empty line; a failed send gets the "(!) " prefix.
            String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            ((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(message.status() == EMMessage.Status.FAIL ? "(!) " + text : text);
            convertView.findViewById(R.id.iv_userhead).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onAvatarClick(from);
                }
            });
            nick.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onUserIdClick(from);
                }
            });
            convertView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) itemClickListener.onMessageLongClick(message);
                    // Consumes the long click only when a listener exists, so otherwise the
                    // default long-click handling goes on.
                    return itemClickListener != null;
                }
            });
            return convertView;
        }
    };

    /**
     * Called from view click handlers, so always on the main thread.
     */
    public interface MessageListItemClickListener {
        void onAvatarClick(String username);

        void onUserIdClick(String username);

        void onMessageLongClick(EMMessage message);
    }
}

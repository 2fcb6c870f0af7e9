/*
 * Renders a copied list of conversations as rows through a private adapter, naming each by the
 * group map when its id is a key. init stores the map, installs the adapter and loads; refresh
 * replaces the copy and redraws. Extending PullableListView lets a surrounding PullToRefreshLayout
 * ask it whether a pull is allowed.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseGroupModel;
import com.prinevo.refresh.view.PullableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The conversation rows: the group's name (from the app server's groups, keyed by chat group id)
 * or the chat name, the last message and the unread count.
 */
public class EaseConversationList extends PullableListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    /**
     * May be null; every row then shows the conversation id.
     */
    private Map<String, EaseGroupModel> groups;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> list, Map<String, EaseGroupModel> groups) {
        this.groups = groups;
        setAdapter(adapter);
        refresh(list);
    }

    public void refresh(List<EMConversation> list) {
        // Clear then addAll keeps a snapshot, so later changes to the caller's list show only
        // after the next refresh.
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflate(getContext(), R.layout.ease_row_conversation, null);
            }
            EMConversation conversation = getItem(position);
            // The conversation id is the lookup key; without a matching group the raw id is shown.
            EaseGroupModel group = groups != null ? groups.get(conversation.getUserName()) : null;
            ((TextView) convertView.findViewById(R.id.tv_conversation_name)).setText(group != null ? group.group_name : conversation.getUserName());
            // A null last message or a non-text body shows an empty line.
            EMMessage last = conversation.getLastMessage();
            ((TextView) convertView.findViewById(R.id.tv_conversation_message)).setText(
                    last != null && last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            TextView unread = (TextView) convertView.findViewById(R.id.tv_unread_msg_number);
            unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
            // Zero hides the badge; INVISIBLE keeps its space, so the row layout doesn't shift
            // between rows with and without unread messages.
            unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? VISIBLE : INVISIBLE);
            return convertView;
        }
    };
}

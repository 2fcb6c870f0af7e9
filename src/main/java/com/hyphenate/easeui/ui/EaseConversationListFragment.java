/*
 * Builds the conversation screen from the chat client's stored conversations. onViewCreated finds
 * the pull-to-refresh layout and the list, lets the data listener set both up and supply the group
 * map, then fills the list once; onResume and refresh reload it. The data listener must be set
 * before the view is created, since it is read only in onViewCreated, while the item click
 * listener is read at click time and may be set later. loadConversationList supplies every row and
 * subclasses may override it.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseGroupModel;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The current user's conversations that hold messages, newest first. The hosting screen adds its
 * header, footer and refresh listener, and names the groups.
 */
public class EaseConversationListFragment extends Fragment {
    protected PullToRefreshLayout refreshLayout;
    /**
     * Null until onViewCreated, which is why refresh checks it.
     */
    protected EaseConversationList conversationListView;
    private EaseConversationListItemClickListener itemClickListener;
    private EaseConversationDataListener dataListener;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setEaseConversationDataListener(EaseConversationDataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.conversation_refresh_view);
        conversationListView = (EaseConversationList) view.findViewById(R.id.conversation_list);
        // Stays null without a data listener; the rows then show the raw conversation ids.
        Map<String, EaseGroupModel> groups = null;
        if (dataListener != null) {
            // Runs before init, so any header or footer added here is in place when init sets the
            // adapter.
            dataListener.initConversationView(refreshLayout, conversationListView);
            groups = dataListener.getEaseEGroup();
        }
        // The group map is handed over only here; refresh never replaces it.
        conversationListView.init(loadConversationList(), groups);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header and footer rows carry no conversation.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof EMConversation && itemClickListener != null) {
                    itemClickListener.onListItemClicked((EMConversation) item);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen so new or read messages show; on first show this
        // repeats the load done in onViewCreated.
        refresh();
    }

    public void refresh() {
        // Guards calls made before onViewCreated.
        if (conversationListView != null) {
            conversationListView.refresh(loadConversationList());
        }
    }

    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Dropping conversations without a last message also keeps the comparator from meeting
            // a null message.
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Arguments are reversed for newest first: a at time 2000 and b at 1000 give
                // Long.compare(1000, 2000) = -1, so a sorts ahead; Long.compare avoids the
                // overflow a subtraction cast to int could hit.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }

    /**
     * Gets conversation rows only; clicks on header and footer rows are filtered out before it.
     */
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    /**
     * Read once in onViewCreated; getEaseEGroup may return null, which leaves group names out.
     */
    public interface EaseConversationDataListener {
        void initConversationView(PullToRefreshLayout refreshLayout, EaseConversationList conversationListView);

        Map<String, EaseGroupModel> getEaseEGroup();
    }
}

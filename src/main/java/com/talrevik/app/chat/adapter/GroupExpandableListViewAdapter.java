/*
 * Drives a two-level list of member groups. Each GroupMembersParentModel gives a header
 * (parent_name, parent_id) and its member_List gives the child rows. Each child row is wrapped in
 * a SwipeDeleteView whose delete area reports the tapped row's group and child positions to a
 * DeleteListener. Members of the first group cannot be swiped. The adapter never changes eList
 * itself.
 */
package com.talrevik.app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talrevik.app.R;
import com.talrevik.app.chat.Model.GroupMemberModel;
import com.talrevik.app.chat.Model.GroupMembersParentModel;
import com.talrevik.app.utils.ImgLoader;
import com.talrevik.app.views.CircleImageView;
import com.priretra.listview.lib.SwipeDeleteView;

import java.util.LinkedList;

/**
 * 群详情页面列表，可删除成员
 */
public class GroupExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The owner's list is held by reference, so the owner's edits appear once the adapter is told
     * its data changed.
     */
    private LinkedList<GroupMembersParentModel> eList;
    /**
     * Stays null until setDeleteListener is called, and delete taps are ignored while it is null.
     */
    private DeleteListener listener;

    public GroupExpandableListViewAdapter(Context context, LinkedList<GroupMembersParentModel> eList) {
        this.context = context;
        this.eList = eList;
    }

    @Override
    public int getGroupCount() {
        return eList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getGroupPosition returns its argument unchanged, so every expandable-list position
        // indexes eList directly.
        return eList.get(getGroupPosition(groupPosition)).member_List.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return eList.get(getGroupPosition(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return eList.get(getGroupPosition(groupPosition)).member_List.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from parent_id, and because hasStableIds returns true, each group should
        // have its own parent_id.
        return eList.get(getGroupPosition(groupPosition)).parent_id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is just the position, so after a member is removed every later child in
        // that group gets a new id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder viewHolder;
        // A fresh header is inflated and its holder stored as the tag, and a recycled header
        // reuses the holder from its tag.
        if (convertView == null) {
            viewHolder = new ParentViewHolder();
            convertView = View.inflate(context, R.layout.item_expandable_parent, null);
            viewHolder.tv_parent_name = (TextView) convertView.findViewById(R.id.tv_parent_name);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ParentViewHolder) convertView.getTag();
        viewHolder.tv_parent_name.setText(eList.get(getGroupPosition(groupPosition)).parent_name);
        return convertView;
    }

    private int getGroupPosition(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder viewHolder;
        final LinkedList<GroupMemberModel> cList = eList.get(getGroupPosition(groupPosition)).member_List;
        // The cast expects any recycled child view to be a SwipeDeleteView built further down in
        // this method.
        SwipeDeleteView slideView = (SwipeDeleteView) convertView;
        if (slideView == null) {
            viewHolder = new ChildViewHolder();
            View itemView = View.inflate(context, R.layout.item_expandable_child, null);
            slideView = new SwipeDeleteView(context);
            slideView.setContentView(itemView);
            viewHolder.civ_head = (CircleImageView) slideView.findViewById(R.id.civ_head);
            viewHolder.tv_child_name = (TextView) slideView.findViewById(R.id.tv_child_name);
            viewHolder.v_line = slideView.findViewById(R.id.v_line);
            viewHolder.deleteHolder = (ViewGroup) slideView.findViewById(R.id.holder);
            slideView.setTag(viewHolder);
        }
        viewHolder = (ChildViewHolder) slideView.getTag();
        // Closing the row on every bind keeps a recycled row that was swiped open from showing its
        // delete area for new data.
        slideView.shrink();

        // The touch listener is replaced on each bind because a recycled row may now belong to
        // another group. Returning false for group 0 blocks swiping there.
        slideView.setOnToucherListener(new SwipeDeleteView.OnToucherListener() {
            @Override
            public boolean isTouchEnable() {
                return groupPosition != 0;
            }
        });

        ImgLoader.getInstance(context).display(cList.get(childPosition).portrait, viewHolder.civ_head);
        viewHolder.tv_child_name.setText(cList.get(childPosition).nickname);
        // The click listener is rebuilt on each bind so that it captures the current positions.
        // For example, tapping delete on the third member of the second group reports (1, 2).
        viewHolder.deleteHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deleteItem(groupPosition, childPosition);
                }
            }
        });

        // With three members, rows 0 and 1 show the divider and row 2 hides it, so no line follows
        // the last child.
        if (childPosition < cList.size() - 1) {
            viewHolder.v_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.v_line.setVisibility(View.GONE);
        }
        return slideView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ParentViewHolder {
        TextView tv_parent_name;
    }

    public class ChildViewHolder {
        CircleImageView civ_head;
        TextView tv_child_name;
        View v_line;
        public ViewGroup deleteHolder;
    }

    public void setDeleteListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * The two arguments are the group position and child position taken from getChildView, not
     * parent_id or member ids.
     */
    public interface DeleteListener {
        void deleteItem(int groupId, int childId);
    }
}

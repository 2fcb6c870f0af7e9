package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the Hyphenate chat SDK: the groups of the in-memory chat service. The current user
 * sees the groups he is a member of. createGroup and addUsersToGroup stand for the chat server's
 * group administration (which the app's own server drives), as does removeUserFromGroup: the start
 * and tests seed groups there.
 */
public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Makes the group, or returns it if the id is taken; the owner and members join it. */
    public EMGroup createGroup(String groupId, String groupName, String owner, String... members) {
        synchronized (client) {
            EMGroup group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId, groupName, owner);
                groups.put(groupId, group);
            }
            for (String member : members) group.members.add(member);
            return group;
        }
    }

    public void addUsersToGroup(String groupId, String[] users) throws HyphenateException {
        synchronized (client) {
            EMGroup group = group(groupId);
            if (group == null) throw new HyphenateException(EMError.GROUP_INVALID_ID, "group not found");
            for (String user : users) group.members.add(user);
        }
    }

    /** Takes a member out of the group (the chat server's administration, as addUsersToGroup). */
    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        synchronized (client) {
            EMGroup group = group(groupId);
            if (group == null) throw new HyphenateException(EMError.GROUP_INVALID_ID, "group not found");
            if (username.equals(group.getOwner())) throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "owner cannot leave");
            group.members.remove(username);
            group.blockedBy.remove(username);
            dropMessages(username, groupId);
        }
    }

    /** Groups are held in memory already: nothing to load. */
    public void loadAllGroups() {
    }

    /** The group, if the current user is in it; else null. */
    public EMGroup getGroup(String groupId) {
        synchronized (client) {
            EMGroup group = group(groupId);
            return group != null && group.members.contains(client.getCurrentUser()) ? group : null;
        }
    }

    public List<EMGroup> getAllGroups() {
        synchronized (client) {
            List<EMGroup> joined = new ArrayList<>();
            for (EMGroup group : groups.values()) {
                if (group.members.contains(client.getCurrentUser())) joined.add(group);
            }
            return joined;
        }
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        if (client.getCurrentUser() == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        return getAllGroups();
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        synchronized (client) {
            joined(groupId).blockedBy.add(client.getCurrentUser());
        }
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        synchronized (client) {
            joined(groupId).blockedBy.remove(client.getCurrentUser());
        }
    }

    /** The owner cannot leave his group: he destroys it. */
    public void leaveGroup(String groupId) throws HyphenateException {
        synchronized (client) {
            EMGroup group = joined(groupId);
            String me = client.getCurrentUser();
            if (me.equals(group.getOwner())) throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "owner cannot leave");
            group.members.remove(me);
            group.blockedBy.remove(me);
            dropMessages(me, groupId);
        }
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        synchronized (client) {
            EMGroup group = joined(groupId);
            String me = client.getCurrentUser();
            if (!me.equals(group.getOwner())) throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner can destroy");
            groups.remove(groupId);
            dropMessages(me, groupId);
        }
    }

    EMGroup group(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    private EMGroup joined(String groupId) throws HyphenateException {
        if (client.getCurrentUser() == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        EMGroup group = group(groupId);
        if (group == null) throw new HyphenateException(EMError.GROUP_INVALID_ID, "group not found");
        if (!group.members.contains(client.getCurrentUser())) throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not in group");
        return group;
    }

    private void dropMessages(String user, String groupId) {
        if (client.getOptions().isDeleteMessagesAsExitGroup()) client.chatManager().remove(user, groupId);
    }
}

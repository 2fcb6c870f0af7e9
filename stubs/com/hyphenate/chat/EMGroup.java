package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A stand-in for the Hyphenate chat SDK: a chat group, its owner and members, and the members who
 * blocked its messages.
 */
public class EMGroup {
    private final String groupId, groupName, owner;
    final Set<String> members = new LinkedHashSet<>();
    final Set<String> blockedBy = new HashSet<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        members.add(owner);
    }

    public String getGroupId() { return groupId; }

    public String getGroupName() { return groupName; }

    public String getOwner() { return owner; }

    public List<String> getMembers() {
        synchronized (EMClient.getInstance()) {
            return new ArrayList<>(members);
        }
    }

    /** Whether the current user blocked this group's messages. */
    public boolean isMsgBlocked() {
        synchronized (EMClient.getInstance()) {
            return blockedBy.contains(EMClient.getInstance().getCurrentUser());
        }
    }
}

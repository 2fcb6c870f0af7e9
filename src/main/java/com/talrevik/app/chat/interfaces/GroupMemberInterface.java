/*
 * Callbacks for a group member screen: data loading plus the progress, success and failure of
 * leaving the group.
 */
package com.talrevik.app.chat.interfaces;

import com.talrevik.app.interfaces.BaseLoadDataInterface;

public interface GroupMemberInterface<T> extends BaseLoadDataInterface<T> {
    void exittingGroup();
    void exitGroupSuccess();
    void exitGroupFail(String msg);
}

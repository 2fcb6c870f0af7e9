/*
 * Callbacks for inviting members: data loading plus invite progress, success, and failure with a
 * message.
 */
package com.talrevik.app.chat.interfaces;

import com.talrevik.app.interfaces.BaseLoadDataInterface;

public interface InviteMemberInterface<T> extends BaseLoadDataInterface<T> {
    void inviting();
    void inviteSuccess();
    void inviteFail(String msg);
}

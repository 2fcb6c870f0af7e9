/*
 * Group settings callbacks: the group-info edit and image-upload ones, plus leaving-group progress
 * and result.
 */
package com.talrevik.app.chat.interfaces;

public interface GroupSettingInterface<T> extends EditGroupInfoInterface<T> {
    void exitingGroup();
    void exitGroupSuccess();
    void exitGroupFail(String msg);
}

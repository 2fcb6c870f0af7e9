/*
 * View callbacks for editing group info, adding edit success, failure with a message, and
 * missing-parameter outcomes to the image-upload callbacks.
 */
package com.talrevik.app.chat.interfaces;

import com.talrevik.app.interfaces.UploadImgInterface;

public interface EditGroupInfoInterface<T> extends UploadImgInterface<T> {
    void editSuccess();
    void editFail(String msg);
    void  paramIsNull();
}

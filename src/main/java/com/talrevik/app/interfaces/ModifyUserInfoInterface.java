/*
 * Callbacks for editing a profile. They cover an authentication check, the uploaded head image as
 * an UploadImgModel, and the updated UserDetailModel after a save. Each has a failure variant that
 * takes a message.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.model.UserDetailModel;

public interface ModifyUserInfoInterface<T> extends CheckAuthInterface<T> {
	public void uploadImgSuccess(UploadImgModel headImg);
    public void uploadImgFail(String message);
    public void updateSuccess(UserDetailModel userInfo);
    public void updateFail(String message);
}

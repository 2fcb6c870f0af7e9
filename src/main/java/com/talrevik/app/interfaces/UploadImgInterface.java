/*
 * Adds image upload results to the base callbacks. Each carries the image's position so several
 * uploads can be told apart.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.UploadImgModel;

public interface UploadImgInterface<T> extends BaseLoadDataInterface<T> {
	public void uploadImgSuccess(UploadImgModel result, int position);
    public void uploadImgFail(String message, int position);
}

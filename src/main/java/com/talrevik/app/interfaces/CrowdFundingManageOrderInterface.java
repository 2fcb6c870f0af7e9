/*
 * Callbacks for managing an order. It has the image upload results from UploadImgInterface, the
 * express options as a list of ElementTypeModel values, and the outcome of an update.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.ElementTypeModel;

import java.util.LinkedList;

public interface CrowdFundingManageOrderInterface<T> extends UploadImgInterface<T> {
	public void getExpressSuccess(LinkedList<ElementTypeModel> expresses);
    public void getExpressFail(String message);
    public void updateSuccess();
    public void updateFail(String message);
}

/*
 * Adds a support request result to the base callbacks, carrying a SupportResultModel of
 * ManageAddressModel on success or an error message on failure.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.ManageAddressModel;
import com.talrevik.app.model.SupportResultModel;

public interface ReturnsInterface<T> extends BaseLoadDataInterface<T> {
	public void supportSuccess(SupportResultModel<ManageAddressModel> successModule);
    public void supportFail(String message);
}

/*
 * Extends the base load callbacks with the outcome of an authentication check, which delivers an
 * AuthResultModel inside a ResultModel or an error message.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.AuthResultModel;
import com.talrevik.app.model.ResultModel;

public interface CheckAuthInterface<T> extends BaseLoadDataInterface<T> {
	public void checkSuccess(ResultModel<AuthResultModel> result);
    public void checkFail(String message);
}

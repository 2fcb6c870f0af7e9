/*
 * Callbacks for a bank-binding screen. Besides the base load callbacks, it receives the bank list
 * wrapped in a ResultModel or an error, and the phone a verification code was sent to or an error.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.BankListModel;
import com.talrevik.app.model.ResultModel;

import java.util.LinkedList;

public interface BindBankInterface<T> extends BaseLoadDataInterface<T> {
	public void loadBankListSuccess(ResultModel<LinkedList<BankListModel>> result);
	public void loadBankListFail(String message);
	public void loadCodeSuccess(String phone);
    public void loadCodeFail(String message);
}

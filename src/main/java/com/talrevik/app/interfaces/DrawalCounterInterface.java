/*
 * Callbacks for a withdrawal form. They cover code sending, with codeOfSending as an in-progress
 * signal, and a fee result typed T like the base load data.
 */
package com.talrevik.app.interfaces;

public interface DrawalCounterInterface<T> extends CheckAuthInterface<T> {
	public void sendCodeSuccess(String phone);
    public void sendCodeFail(String message);
    public void counterFeeSuccess(T data);
    public void counterFeeFail(String message);
    public void codeOfSending();
}

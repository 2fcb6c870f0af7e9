/*
 * Standalone callbacks for resetting a password. They report the verification code outcome with
 * the phone used, plus loading progress and data of type T.
 */
package com.talrevik.app.interfaces;

public interface ResetPwdLoadInterface<T> {
	public void loadCodeSuccess(String phone);
    public void loadCodeFail(String message);
    
    
    public void showLoading();
	public void hideLoading(String message);
	public void showInfo2UI(T module);
}

/*
 * Standalone callbacks for a registration screen. They cover code sending with the phone used,
 * login success carrying a T value or a failure, registration outcomes with a message, and
 * hideLoading. There is no showLoading counterpart.
 */
package com.talrevik.app.interfaces;

public interface RigisterLoadInterface<T> {
	public void loadCodeSuccess(String phone);
    public void loadCodeFail(String message);
    
    
	public void hideLoading(String message);
	public void loginSuccess(T layoutId);
	public void loginFail(String message);
	public void rigisterSuccess(String message);
	public void rigisterFail(String message);
}

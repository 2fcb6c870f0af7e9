/*
 * Adds bank deletion results and a separate payment password failure to the authentication-check
 * callbacks.
 */
package com.talrevik.app.interfaces;

public interface DeleteBankInterface<T> extends CheckAuthInterface<T> {
	public void deleteSuccess();
    public void deleteFail(String message);
    public void checkPayPwdFail(String message);
}

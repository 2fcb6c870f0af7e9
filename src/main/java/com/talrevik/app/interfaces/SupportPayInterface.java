/*
 * Adds payment success with its JSON, and a payment password failure, to the authentication-check
 * callbacks. checkFail is redeclared with the same signature.
 */
package com.talrevik.app.interfaces;

import org.json.JSONObject;

public interface SupportPayInterface<T> extends CheckAuthInterface<T> {
	public void paySuccess(JSONObject result);
	public void checkPayPwdFail(String message);
	public void checkFail(String message);
}

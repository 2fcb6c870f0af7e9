/*
 * Adds code-sending outcomes to the base load callbacks, and success reports the email address
 * used.
 */
package com.talrevik.app.interfaces;

public interface BindEmailInterface<T> extends BaseLoadDataInterface<T> {
	public void loadCodeSuccess(String email);
	public void loadCodeFail(String message);
}

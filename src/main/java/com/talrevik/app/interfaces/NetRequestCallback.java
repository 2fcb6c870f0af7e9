/*
 * Receives the result of a network request: the body text, a failing response code, or an
 * exception that was thrown.
 */
package com.talrevik.app.interfaces;

public interface NetRequestCallback {
	public void onSuccess(String response);
	public void onFail(int responseCode);
	public void onException(Exception e);
}

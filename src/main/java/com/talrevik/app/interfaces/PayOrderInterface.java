/*
 * Adds the order-to-pay JSON and an access token string to the base load callbacks.
 */
package com.talrevik.app.interfaces;

import org.json.JSONObject;

public interface PayOrderInterface<T> extends BaseLoadDataInterface<T> {
	public void showOrderToPaySuccess(JSONObject result);
	public void getTokenSuccess(String access_token);
}

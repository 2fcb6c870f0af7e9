/*
 * Adds order deletion callbacks, with deleting marking the request as in progress.
 */
package com.talrevik.app.interfaces;

public interface MyOrderInterface<T> extends BaseLoadDataInterface<T> {
	public void deleting();
    public void deleteOrderSuccess();
    public void deleteOrderFail(String message);
}

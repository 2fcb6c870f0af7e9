/*
 * Non-generic callbacks for saving an address, reporting separate add and update outcomes and the
 * start of loading.
 */
package com.talrevik.app.interfaces;

public interface UpdateAddressInterface {
	public void updateSuccess();
	public void addSuccess();
	public void showLoading();
	public void updateFail(String message);
	public void addFail(String message);
}

/*
 * Adds outcomes for deleting an address and for setting the default one to the base callbacks,
 * plus a separate dataNull signal alongside showInfoNull.
 */
package com.talrevik.app.interfaces;

public interface ManageAddressInterface<T> extends BaseLoadDataInterface<T> {
	public void deleteAddrSuccess();
    public void deleteAddrFail(String message);
    public void setDefAddrSuccess();
    public void setDefAddrFail(String message);
    public void dataNull();
}

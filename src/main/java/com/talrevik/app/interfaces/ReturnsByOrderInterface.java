/*
 * Overloads each base callback with an int type so one view can tell several loads apart.
 * Implementers must still provide the untyped base versions as well.
 */
package com.talrevik.app.interfaces;

public interface ReturnsByOrderInterface<T> extends BaseLoadDataInterface<T> {
	public void showLoading(int type);
	public void hideLoading(String message, int type);
	public void showInfo2UI(T result, int type);
	public void showInfoNull(int type);
}

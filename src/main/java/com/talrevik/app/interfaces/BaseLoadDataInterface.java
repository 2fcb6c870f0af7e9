/*
 * Callbacks a view implements to show a load in progress, its data of type T, or the empty case.
 */
package com.talrevik.app.interfaces;

public interface BaseLoadDataInterface<T> {
	public void showLoading();
	public void hideLoading(String message);
	public void showInfo2UI(T data);
	public void showInfoNull();
}

/*
 * Standalone callbacks that do not extend the base interface. They report data of type T, fill a
 * selector with InfoCateModel categories, and say whether an update worked.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.InfoCateModel;

import java.util.LinkedList;

public interface InfoCategoryInterface<T> {
	public void showLoading();
	public void hideLoading(String message);
	public void showInfo2UI(T result);
	public void showInfo2Selector(LinkedList<InfoCateModel> result);
	public void updateSuccess();
	public void updateFail(String message);
}

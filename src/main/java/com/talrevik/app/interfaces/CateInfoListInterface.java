/*
 * Adds like callbacks to the base load-data view callbacks: in progress, liked, unliked and
 * failed, with messages on the last three.
 */
package com.talrevik.app.interfaces;

public interface CateInfoListInterface<T> extends
		BaseLoadDataInterface<T> {
	public void liking();

	public void likeSuccess(String msg);

	public void cancelLikeSuccess(String msg);

	public void likeFail(String msg);
}

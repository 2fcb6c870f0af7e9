/*
 * Callbacks for liking projects and information items, with liking marking a request in flight. A
 * like has both success and failure callbacks, while cancelling a like reports success only.
 */
package com.talrevik.app.interfaces;

public interface ProjectAndInformationPraiseInterface<T> extends BaseLoadDataInterface<T> {
	public void likeByProjectSuccess();
	public void likeByProjectFail(String message);
	public void cancelLikeByProjectSuccess();
	public void likeByInformationSuccess();
	public void likeByInformationFail(String message);
	public void cancelLikeByInformationSuccess();
	public void liking();
}

/*
 * Standalone callbacks for a search screen. They deliver hot keyword tags as a string array, tip
 * content as a ProjectWannaStartModel, and search types of type T. Each result is paired with a
 * failure callback that takes a message.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.ProjectWannaStartModel;

public interface ProjectSearchHotInterface<T> {
	public void loadHotKeySuccess(String[] tags);
	public void loadHotKeyFail(String message);
	public void loadWannaTipsSuccess(ProjectWannaStartModel content);
	public void loadWannaTipsFail(String message);
	public void loadSearchTypeSuccess(T types);
    public void loadSearchTypeFail(String message);
}

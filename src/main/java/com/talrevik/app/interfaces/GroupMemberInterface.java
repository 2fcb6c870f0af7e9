/*
 * Adds callbacks for exiting a group (in progress, success, failure) to the base load-data view
 * callbacks.
 */
package com.talrevik.app.interfaces;

public interface GroupMemberInterface<T> extends BaseLoadDataInterface<T> {
	public void exittingGroup();
	public void exitGroupSuccess();
	public void exitGroupFail(String msg);
}

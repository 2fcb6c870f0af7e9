/*
 * Adds posting a discussion to the base callbacks, with discussing marking the request as in
 * progress.
 */
package com.talrevik.app.interfaces;

public interface ProjectsDiscussInterface<T> extends BaseLoadDataInterface<T> {
	public void discussing();
	public void discussSuccess();
	public void discussFail(String message);
}

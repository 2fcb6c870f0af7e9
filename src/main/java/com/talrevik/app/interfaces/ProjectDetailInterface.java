/*
 * Adds joining a group to the like callbacks, with existGroup as a third outcome beside success
 * and failure.
 */
package com.talrevik.app.interfaces;

public interface ProjectDetailInterface<T> extends ProjectAndInformationPraiseInterface<T> {
	public void addGroupSuccess();
	public void addGroupFail(String message);
	public void existGroup();
}

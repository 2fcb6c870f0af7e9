/*
 * Extends the base callbacks with a second load for guess-like projects, delivered as a
 * ProjectModel wrapped in a ResultModel.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.ResultModel;

public interface MyProjectsInterface<T> extends BaseLoadDataInterface<T> {
	public void showGuestLikeInfo2UI(ResultModel<ProjectModel> result);
    public void loadGuestLikeFail(String message);
}

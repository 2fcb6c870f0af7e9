/*
 * Gives ParentPresenter the same fixed string for every request type, and when startRequest
 * receives a token it passes that token straight to the view's getTokenSuccess without sending any
 * request of its own.
 */
package com.talrevik.app.preseneter.projectPresenter;

import android.content.Context;

import com.talrevik.app.interfaces.PayOrderInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;

public class InfoDetailPresenter extends ParentPresenter<PayOrderInterface<ResultModel>> {

    private PayOrderInterface<ResultModel> viewInterface;
    public InfoDetailPresenter(Context context, PayOrderInterface<ResultModel> viewInterface) {
        super(context);
        this.viewInterface = viewInterface;
    }

    @Override
    protected String beforeTokenStr(int requestType) {
        return "WapArticledearticle_detail";
    }

    @Override
    protected void startRequest(int requestType, String token) {
        viewInterface.getTokenSuccess(token);
    }

}

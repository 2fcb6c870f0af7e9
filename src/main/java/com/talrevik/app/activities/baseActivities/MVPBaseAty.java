/*
 * Creates a presenter in onCreate, attaches this activity to it as its view, and detaches it in
 * onDestroy when one exists; subclasses supply the presenter through createPresenter.
 */
package com.talrevik.app.activities.baseActivities;

import android.os.Bundle;

import com.talrevik.app.preseneter.basePresenter.ParentPresenter;

public abstract class MVPBaseAty<V, T extends ParentPresenter<V>> extends LBaseAty {

    protected T mPst;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the result is non-null, createPresenter is called twice, and the second instance is
        // the one stored and attached.
        if (mPst == null && createPresenter() != null) {
            mPst = createPresenter();
            mPst.attachView(this);
        }
    }

    public abstract T createPresenter();

    @Override protected void onDestroy() {
        super.onDestroy();
        if (mPst != null) {
            mPst.detachView();
        }
    }
}

package com.talrevik.app.preseneter.basePresenter;

import java.lang.ref.WeakReference;

/**
 * Holds the view of a presenter between attachView and detachView. The reference is weak, so a
 * presenter never keeps a finished screen alive.
 */
public abstract class LBasePresenter<T> {
    protected WeakReference<T> mViewRef;

    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }
}

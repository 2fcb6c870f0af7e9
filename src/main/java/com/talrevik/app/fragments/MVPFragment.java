/*
 * Creates the presenter in onCreate when none exists and attaches this fragment as its view, so
 * subclasses must implement V. onDestroy detaches it.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;

import com.talrevik.app.preseneter.basePresenter.ParentPresenter;

public abstract class MVPFragment<V, T extends ParentPresenter<V>> extends TFragment {

	protected T mPst;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mPst == null && createPresenter() != null) {
			mPst = createPresenter();
			mPst.attachView((V) this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPst != null) {
			mPst.detachView();
		}
	}

	public abstract T createPresenter();

}

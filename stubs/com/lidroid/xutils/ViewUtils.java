package com.lidroid.xutils;

import android.view.View;

/**
 * Stand-in for xUtils 2's ViewUtils. The app declares no xUtils view annotations (ButterKnife
 * binds the views), so there is nothing to inject.
 */
public class ViewUtils {

    public static void inject(Object handler, View view) {
    }
}

package com.talrevik.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Common helpers.
 */
public class CommonUtils {

    /**
     * Starts the given screen with the bundle as its extras (none when null).
     */
    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}

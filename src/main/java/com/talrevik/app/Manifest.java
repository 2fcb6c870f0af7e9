/*
 * Holds a single custom permission name as a string constant under the app's package namespace.
 */
package com.talrevik.app;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.talrevik.app.permission.JPUSH_MESSAGE";
    }
}

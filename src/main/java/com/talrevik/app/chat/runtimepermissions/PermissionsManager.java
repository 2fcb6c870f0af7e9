/*
 * A singleton map from each permission name to the user's latest granted or denied answer, filled
 * from the arrays that a permission request result delivers.
 */
package com.talrevik.app.chat.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the answer the user gave to each runtime permission request.
 */
public class PermissionsManager {
    private static PermissionsManager instance;
    private final Map<String, Permissions> answers = new HashMap<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Pairs entries by index and stops at the shorter array; a name seen again keeps only its
        // latest answer.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            answers.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED);
        }
    }
}

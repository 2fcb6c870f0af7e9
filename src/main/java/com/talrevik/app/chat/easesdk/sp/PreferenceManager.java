/*
 * Keeps one private SharedPreferences file as a process-wide singleton: init creates it once from
 * a context, getInstance hands it out, and the getters and setters each read or write one key.
 */
package com.talrevik.app.chat.easesdk.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings and saved chat contacts, kept in one SharedPreferences file. init must run before
 * getInstance.
 */
public class PreferenceManager {
    private static final String PREFERENCE_NAME = "ease_info";
    private static PreferenceManager instance;
    private final SharedPreferences sp;

    private PreferenceManager(Context context) {
        sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Later calls keep the first instance, so the file opened by the first init stands.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context);
        }
    }

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PreferenceManager.init was not called");
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // An absent key gives null here, not an empty string.
        return sp.getString(key, null);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after sees the new value.
        sp.edit().putString(key, value).apply();
    }
}

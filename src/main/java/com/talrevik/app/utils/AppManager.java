package com.talrevik.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered screens, closed together at the end of a flow (payment, password reset, logout...).
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Registers a screen; screens already finished are dropped at the same time.
     */
    public synchronized void addActivity(Activity activity) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).isFinishing()) {
                activityStack.remove(i);
            }
        }
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Finishes every registered screen and empties the stack.
     */
    public synchronized void finishAllActivity() {
        for (final Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                // Callers may be on the JavaScript bridge thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                });
            }
        }
        activityStack.clear();
    }

    /**
     * Closes the screens still open (the account was removed or logged in elsewhere).
     */
    public synchronized void finishActiveAty() {
        finishAllActivity();
    }
}

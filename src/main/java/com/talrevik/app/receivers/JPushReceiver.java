/*
 * Handles an opened notification and a custom message; every other JPush action is ignored.
 */
package com.talrevik.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.talrevik.app.activities.MainAty;
import com.talrevik.app.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送: an opened notification brings MainAty to the front, whose onResume opens what the
 * notification's extras name (pushToAty/pushBundle); a custom message goes on to MainAty's
 * MessageReceiver while MainAty is in front.
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            try {
                // Empty extras are parsed as "{}", and a parse error also leaves an empty object,
                // so pushBundle is never null after this branch.
                MainAty.pushBundle = new JSONObject(TextUtils.isEmpty(extras) ? "{}" : extras);
            } catch (JSONException e) {
                e.printStackTrace();
                MainAty.pushBundle = new JSONObject();
            }
            // The static fields are set before MainAty starts, so its onResume finds them.
            MainAty.pushToAty = true;
            Intent main = new Intent(context, MainAty.class);
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP with
            // SINGLE_TOP reuses a running MainAty instead of stacking another.
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(main);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && MainAty.isForeground) {
            Intent msg = new Intent(MainAty.MESSAGE_RECEIVED_ACTION);
            msg.putExtra(MainAty.KEY_TITLE, intent.getStringExtra(JPushInterface.EXTRA_TITLE));
            msg.putExtra(MainAty.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            msg.putExtra(MainAty.KEY_EXTRAS, extras);
            context.sendBroadcast(msg);
        }
    }
}

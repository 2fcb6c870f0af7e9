/*
 * A process-wide singleton that starts the chat client, holds the app's profile provider and save
 * listener, and posts status-bar notifications for received messages. init must run first: it sets
 * appContext and creates the EaseNotifier, and until then getNotifier returns null. Profiles flow
 * two ways. getUser asks the provider and falls back to a bare EaseUser. saveUser builds a profile
 * from a message's attributes and passes it to the save listener.
 */
package com.hyphenate.easeui.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * Entry of the chat kit: starts the chat client, hands user profiles to the app's providers and
 * notifies new messages.
 */
public class EaseUI {
    private static EaseUI instance;
    private Context appContext;
    private boolean sdkInited;
    private SaveUserListener saveUserListener;
    private EaseUserProfileProvider userProvider;
    private EaseNotifier notifier;

    /**
     * Lazy creation is guarded by the class lock, so concurrent first calls still share one
     * instance.
     */
    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Starts the chat client with the options once; later calls only answer true.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        // Later calls ignore their context and options. The method answers true whether or not
        // this call started the client.
        if (!sdkInited) {
            // The application context is kept when available, so the singleton doesn't pin the
            // caller's activity.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            EMClient.getInstance().init(appContext, options);
            // EaseNotifier is an inner class that reads appContext and saveUser from this
            // instance, so it is only built once appContext is set.
            notifier = new EaseNotifier();
            sdkInited = true;
        }
        return true;
    }

    public void setSaveUserListener(SaveUserListener saveUserListener) {
        this.saveUserListener = saveUserListener;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** The profile of a chat user, from the app's provider, else one with the chat name only. */
    public EaseUser getUser(String username) {
        // Example: if no provider is set, or it returns null for "bob", the result is
        // EaseUser("bob"), whose getNick is "bob".
        EaseUser user = userProvider != null ? userProvider.getUser(username) : null;
        return user != null ? user : new EaseUser(username);
    }

    /**
     * Hands the sender's profile, carried by the message, to the app's listener.
     */
    public void saveUser(EMMessage message) {
        String uid = message.getStringAttribute(EaseConstant.MESSAGE_ATTR_SERVER_UID, null);
        // Messages without the server uid attribute are skipped. For example, messages sent while
        // the sender's fragment had no AnnounceListener carry no uid.
        if (saveUserListener == null || uid == null || message.getFrom() == null) {
            return;
        }
        EaseUser user = new EaseUser(message.getFrom());
        user.setServer_uid(uid);
        user.setNick(message.getStringAttribute(EaseConstant.MESSAGE_ATTR_NICK, null));
        user.setAvatar(message.getStringAttribute(EaseConstant.MESSAGE_ATTR_AVATAR, null));
        // The initial letter is filled in before the listener sees the user.
        EaseCommonUtils.setUserInitialLetter(user);
        saveUserListener.saveUser(user);
    }

    /**
     * Shows a received message in the status bar and keeps its sender's profile.
     */
    public class EaseNotifier {
        /**
         * The same string serves as the channel id and the visible channel name.
         */
        private static final String CHANNEL = "chat";
        /**
         * A fixed id means each new message notification replaces the previous one rather than
         * stacking.
         */
        private static final int NOTIFY_ID = 341;

        public void onNewMsg(EMMessage message) {
            // The sender's profile is stored first, so the listener sees it even if posting the
            // notification fails.
            saveUser(message);
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 26, notifications need a channel. Creating it on every message is allowed
            // because the id stays the same.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Non-text bodies, such as images, give an empty text after the name.
            String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            String nick = message.getStringAttribute(EaseConstant.MESSAGE_ATTR_NICK, null);
            // The nickname falls back to the provider's user, and then to the chat name. Example:
            // no nick attribute and no provider gives "alice: hi".
            if (nick == null) nick = getUser(message.getFrom()).getNick();
            manager.notify(NOTIFY_ID, new NotificationCompat.Builder(appContext, CHANNEL)
                    .setSmallIcon(appContext.getApplicationInfo().icon)
                    .setContentTitle(appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()))
                    .setContentText(nick + ": " + text)
                    .setAutoCancel(true)
                    .build());
        }
    }

    public interface SaveUserListener {
        void saveUser(EaseUser user);
    }

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}

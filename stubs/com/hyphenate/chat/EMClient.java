package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A stand-in for the Hyphenate chat SDK (not served; the real one needs native code and a chat
 * server): a working chat service held in this process's memory. An account is made by its first
 * login, and later logins must give the same password. One user is logged in at a time; groups
 * (EMGroupManager) and conversations (EMChatManager) are kept per user. What the SDK answers
 * asynchronously (login, logout, listeners) is answered on one worker thread.
 * Hooks for the start and tests: groupManager().createGroup, chatManager().sendMessage of a message
 * whose sender is set with setFrom, disconnect(code), flush(), reset().
 */
public class EMClient {
    private static EMClient instance;
    final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "chat-service");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map<String, String> accounts = new HashMap<>();
    private final CopyOnWriteArrayList<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private EMOptions options = new EMOptions();
    private volatile String currentUser;
    private boolean debugMode;

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    /** Test hook: forgets every account, group and message. */
    public static synchronized void reset() {
        if (instance != null) instance.worker.shutdownNow();
        instance = null;
    }

    /** Test hook: waits until the worker thread has answered everything queued so far. */
    public void flush() {
        try {
            worker.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public EMOptions getOptions() { return options; }

    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    public EMChatManager chatManager() { return chatManager; }

    public EMGroupManager groupManager() { return groupManager; }

    public String getCurrentUser() { return currentUser; }

    public boolean isLoggedInBefore() { return currentUser != null; }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.addIfAbsent(listener);
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                int code = signIn(username, password);
                if (code != 0) {
                    callback.onError(code, code == EMError.USER_AUTHENTICATION_FAILED ? "wrong password" : "login refused");
                    return;
                }
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) listener.onConnected();
            }
        });
    }

    private synchronized int signIn(String username, String password) {
        if (username == null || username.isEmpty()) return EMError.INVALID_USER_NAME;
        if (password == null || password.isEmpty()) return EMError.INVALID_PASSWORD;
        if (currentUser != null && !currentUser.equals(username)) return EMError.USER_ALREADY_LOGIN;
        String known = accounts.get(username);
        if (known == null) {
            accounts.put(username, password);
        } else if (!known.equals(password)) {
            return EMError.USER_AUTHENTICATION_FAILED;
        }
        currentUser = username;
        return 0;
    }

    public void logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
    }

    public void logout(final boolean unbindToken, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                logout(unbindToken);
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * Test hook standing for the chat server cutting the connection: USER_REMOVED deletes the
     * account, it and USER_LOGIN_ANOTHER_DEVICE log the user out; the listeners hear the code.
     */
    public void disconnect(final int error) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EMClient.this) {
                    if (error == EMError.USER_REMOVED && currentUser != null) accounts.remove(currentUser);
                    if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE) currentUser = null;
                }
                for (EMConnectionListener listener : connectionListeners) listener.onDisconnected(error);
            }
        });
    }
}

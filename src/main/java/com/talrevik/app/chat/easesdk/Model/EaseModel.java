/*
 * Each setting is read and written under its own preference key, and an unset key reads as true.
 * The contacts are stored as one JSON string of a map keyed by username. Saving reads the whole
 * map, adds or replaces one entry and writes the whole map back. The two contact methods are
 * synchronized on the instance, so calls on one EaseModel do not interleave those steps.
 */
package com.talrevik.app.chat.easesdk.Model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.talrevik.app.chat.easesdk.sp.PreferenceManager;

import java.util.Hashtable;
import java.util.Map;

/**
 * The chat settings (notification, sound, vibration, speaker, delete-on-exit) and the profiles of
 * chat contacts met in groups, kept through PreferenceManager. Every setting defaults to on.
 */
public class EaseModel {
    private static final String KEY_NOTIFICATION = "shared_key_setting_notification";
    private static final String KEY_SOUND = "shared_key_setting_sound";
    private static final String KEY_VIBRATE = "shared_key_setting_vibrate";
    private static final String KEY_SPEAKER = "shared_key_setting_speaker";
    private static final String KEY_DELETE_MESSAGES_EXIT_GROUP = "shared_key_setting_delete_messages_exit_group";
    private static final String KEY_CONTACTS = "shared_key_contacts";

    protected Context context;

    public EaseModel(Context context) {
        this.context = context;
        // PreferenceManager is initialised here, before any getter below calls getInstance.
        PreferenceManager.init(context);
    }

    public String getCurrentUsernName() {
        return EMClient.getInstance().getCurrentUser();
    }

    /**
     * Each call decodes a new map from storage. Changes made to the returned map are not stored
     * unless they go through saveContact.
     */
    public synchronized Map<String, EaseUser> getContactList() {
        String json = PreferenceManager.getInstance().getString(KEY_CONTACTS);
        // If the key is missing, the JSON is null and the result is an empty map. The type token
        // decodes into a Hashtable, which accepts no null keys or values.
        Map<String, EaseUser> contacts = json == null ? null
                : new Gson().<Map<String, EaseUser>>fromJson(json, new TypeToken<Hashtable<String, EaseUser>>() {
        }.getType());
        return contacts != null ? contacts : new Hashtable<String, EaseUser>();
    }

    /**
     * A user with a username already in the map replaces the stored profile. A null username makes
     * the Hashtable put throw.
     */
    public synchronized void saveContact(EaseUser user) {
        Map<String, EaseUser> contacts = getContactList();
        contacts.put(user.getUsername(), user);
        PreferenceManager.getInstance().setString(KEY_CONTACTS, new Gson().toJson(contacts));
    }

    public boolean getSettingMsgNotification() {
        // Every setting getter passes true as the default, so a setting that was never stored
        // reads as on.
        return PreferenceManager.getInstance().getBoolean(KEY_NOTIFICATION, true);
    }

    public void setSettingMsgNotification(boolean paramBoolean) {
        PreferenceManager.getInstance().setBoolean(KEY_NOTIFICATION, paramBoolean);
    }

    public boolean getSettingMsgSound() {
        return PreferenceManager.getInstance().getBoolean(KEY_SOUND, true);
    }

    public void setSettingMsgSound(boolean paramBoolean) {
        PreferenceManager.getInstance().setBoolean(KEY_SOUND, paramBoolean);
    }

    public boolean getSettingMsgVibrate() {
        return PreferenceManager.getInstance().getBoolean(KEY_VIBRATE, true);
    }

    public void setSettingMsgVibrate(boolean paramBoolean) {
        PreferenceManager.getInstance().setBoolean(KEY_VIBRATE, paramBoolean);
    }

    public boolean getSettingMsgSpeaker() {
        return PreferenceManager.getInstance().getBoolean(KEY_SPEAKER, true);
    }

    public void setSettingMsgSpeaker(boolean paramBoolean) {
        PreferenceManager.getInstance().setBoolean(KEY_SPEAKER, paramBoolean);
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return PreferenceManager.getInstance().getBoolean(KEY_DELETE_MESSAGES_EXIT_GROUP, true);
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        PreferenceManager.getInstance().setBoolean(KEY_DELETE_MESSAGES_EXIT_GROUP, value);
    }
}

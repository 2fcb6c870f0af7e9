package com.hyphenate.easeui.domain;

/**
 * A chat user's profile: chat name, nickname, avatar URL and the app server's user id.
 */
public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;
    private String server_uid;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** Falls back to the chat name while no nickname is known. */
    public String getNick() {
        return nick != null ? nick : username;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getServer_uid() {
        return server_uid;
    }

    public void setServer_uid(String server_uid) {
        this.server_uid = server_uid;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}

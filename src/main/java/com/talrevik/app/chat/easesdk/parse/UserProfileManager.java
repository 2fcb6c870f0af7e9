package com.talrevik.app.chat.easesdk.parse;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * The logged-in chat user's own profile. The listener fills it from the app's user; the nickname
 * and avatar last set here stand while the listener leaves them out.
 */
public class UserProfileManager {
    private CurrentUserListener currentUserListener;
    private String currentUserNick;
    private String currentUserAvatar;

    public void setCurrentUserListener(CurrentUserListener currentUserListener) {
        this.currentUserListener = currentUserListener;
    }

    public synchronized EaseUser getCurrentUserInfo() {
        String username = EMClient.getInstance().getCurrentUser();
        EaseUser user = new EaseUser(username);
        user.setNick(currentUserNick);
        user.setAvatar(currentUserAvatar);
        if (currentUserListener != null) {
            currentUserListener.setCurrentUser(user, username);
        }
        return user;
    }

    public synchronized void setCurrentUserNick(String nickname) {
        currentUserNick = nickname;
    }

    public synchronized void setCurrentUserAvatar(String avatar) {
        currentUserAvatar = avatar;
    }

    public interface CurrentUserListener {
        void setCurrentUser(EaseUser easeUser, String username);
    }
}

package com.hyphenate.chat;

/**
 * A stand-in for the Hyphenate chat SDK: the chat options the app sets. Only
 * deleteMessagesAsExitGroup changes what the in-memory service does (leaving or destroying a group
 * drops its conversation); push ids and acks have no meaning without a server.
 */
public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean deleteMessagesAsExitGroup = true;
    private boolean requireAck, requireDeliveryAck, autoLogin = true;
    private String gcmNumber, mipushAppId, mipushAppKey, huaweiPushAppId;

    public void setAcceptInvitationAlways(boolean value) { acceptInvitationAlways = value; }

    public void setDeleteMessagesAsExitGroup(boolean value) { deleteMessagesAsExitGroup = value; }

    public boolean isDeleteMessagesAsExitGroup() { return deleteMessagesAsExitGroup; }

    public void setRequireAck(boolean value) { requireAck = value; }

    public void setRequireDeliveryAck(boolean value) { requireDeliveryAck = value; }

    public void setAutoLogin(boolean value) { autoLogin = value; }

    public void setGCMNumber(String number) { gcmNumber = number; }

    public void setMipushConfig(String appId, String appKey) {
        mipushAppId = appId;
        mipushAppKey = appKey;
    }

    public void setHuaweiPushAppId(String appId) { huaweiPushAppId = appId; }
}

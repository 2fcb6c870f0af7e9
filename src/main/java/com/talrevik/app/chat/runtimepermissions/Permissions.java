package com.talrevik.app.chat.runtimepermissions;

/**
 * Package-private, so only classes in runtimepermissions can use these results.
 */
enum Permissions {
    /**
     * 用户允许
     */
    GRANTED,    // user has allowed this permission
    /**
     * 被用户拒绝
     */
    DENIED,     // user has denied this permission
    /**
     * 在AndroidManifest.xml中未找到该权限
     */
    NOT_FOUND   // permission not on AndroidManifest

}

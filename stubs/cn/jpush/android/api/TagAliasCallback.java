package cn.jpush.android.api;

import java.util.Set;

/**
 * A stand-in for the JPush SDK (not served): told the result of setting an alias (0 = done).
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

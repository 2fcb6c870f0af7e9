package com.talrevik.app.utils;

/**
 * The app's own text helpers (used in place of android.text.TextUtils).
 */
public class TextUtils {

    /**
     * True for null or a zero-length text.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null-safe comparison: two nulls are equal, a null and a text are not.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The text without leading and trailing blanks; "" for null.
     */
    public static String noneTrimStr(CharSequence str) {
        return str == null ? "" : str.toString().trim();
    }

    /**
     * The text as an int; 0 when it is empty or not a number.
     */
    public static int parseStringToInt(String str) {
        try {
            return Integer.parseInt(noneTrimStr(str));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

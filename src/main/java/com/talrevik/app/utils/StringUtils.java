/*
 * Checks the shape of mobile numbers and e-mail addresses; null gives false.
 */
package com.talrevik.app.utils;

import java.util.regex.Pattern;

/**
 * Account format checks.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    /** 11-digit mainland mobile number, e.g. 13800138000. */
    public static boolean isMobileNo(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}

package com.talrevik.app.utils;

import java.util.Locale;

/**
 * Time formatting.
 */
public class DateUtil {

    /**
     * A length in milliseconds as "mm:ss", e.g. 75000 gives "01:15".
     */
    public static String getLengthStr(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

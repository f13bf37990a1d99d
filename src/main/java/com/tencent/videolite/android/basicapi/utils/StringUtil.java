package com.tencent.videolite.android.basicapi.utils;

import android.text.TextUtils;

/**
 * Null-safe string checks and conversions.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * True when the text has something besides white space.
     */
    public static boolean hasContent(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isValidText(String text) {
        return hasContent(text);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String nonNull(String text) {
        return nullToEmpty(text);
    }

    /**
     * The text without surrounding white space; null becomes "".
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatError(int code, String result, String message) {
        return "code=" + code + " msg=" + nullToEmpty(message) + " result=" + nullToEmpty(result);
    }
}

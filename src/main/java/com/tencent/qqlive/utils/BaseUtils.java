/*
 * Null-tolerant helpers that treat null like empty, replace null or empty values with defaults,
 * and parse numbers with a fallback.
 */
package com.tencent.qqlive.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

public class BaseUtils {

    /**
     * Both null and "" give defaultStr.
     */
    public static String emptyAs(String target, String defaultStr) {
        return TextUtils.isEmpty(target) ? defaultStr : target;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<? extends Object> col) {
        return col == null || col.isEmpty();
    }

    public static boolean isEmpty(Map<? extends Object, ? extends Object> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static int nullAs(Integer obj, int defaultVal) {
        // Unboxes obj only when it is non-null.
        return obj == null ? defaultVal : obj;
    }

    public static long nullAs(Long obj, long defaultVal) {
        return obj == null ? defaultVal : obj;
    }

    public static boolean nullAs(Boolean obj, boolean defaultVal) {
        return obj == null ? defaultVal : obj;
    }

    public static String nullAs(String obj, String defaultVal) {
        return obj == null ? defaultVal : obj;
    }

    /**
     * Trims, then parses. A null str, non-digits, decimals or overflow all give defaultVal: " 42 "
     * gives 42, but "4.2" gives defaultVal.
     */
    public static int optInt(String str, int defaultVal) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static long optLong(String str, long defaultVal) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return defaultVal;
        }
    }
}

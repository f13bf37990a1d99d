/*
 * Static helpers that forward player logs to LogTools at debug, info or error level. Each variant
 * that takes a sub tag runs the message through join first.
 */
package com.tencent.videolite.android.component.player.log;

import android.text.TextUtils;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * Player trace log: a tag, an optional sub tag that prefixes the message, and the message.
 */
public class PlayerLogger {

    private static String join(String subTag, String msg) {
        // An empty or null subTag leaves msg unchanged; otherwise, e.g., subTag "seek" and msg
        // "done" give "seek: done".
        return TextUtils.isEmpty(subTag) ? msg : subTag + ": " + msg;
    }

    public static void debug(String tag, String subTag, String msg) {
        LogTools.logDebug(tag, join(subTag, msg));
    }

    /**
     * With no sub tag, msg goes to LogTools unchanged.
     */
    public static void info(String tag, String msg) {
        LogTools.logInfo(tag, msg);
    }

    public static void info(String tag, String subTag, String msg) {
        LogTools.logInfo(tag, join(subTag, msg));
    }

    public static void error(String tag, String subTag, String msg) {
        LogTools.logError(tag, join(subTag, msg));
    }
}

/*
 * Static front for the player's logging: every call goes to one shared IVMTPlayerLogger, a
 * DefaultLogger until setInstance replaces it, and the overloads that take a player context first
 * prefix the message with that player's name.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext;

public class VMTPlayerLogger {
    /**
     * Public and static, so a replacement affects every later log call from any player.
     */
    public static IVMTPlayerLogger INSTANCE = new DefaultLogger();

    public static void d(@NonNull String str, String str2) {
        INSTANCE.d(str, str2);
    }

    public static void e(@NonNull String str, String str2) {
        INSTANCE.e(str, str2);
    }

    /**
     * With a null context the message is returned unchanged; otherwise a player named main and the
     * message start give "[VMTPlayer$$main] start".
     */
    public static String getMessage(String str, IVMTPlayerContext iVMTPlayerContext) {
        if (iVMTPlayerContext == null) {
            return str;
        }
        return "[VMTPlayer$$" + iVMTPlayerContext.getPlayerName() + "] " + str;
    }

    public static void i(@NonNull String str, String str2) {
        INSTANCE.i(str, str2);
    }

    public static void setInstance(IVMTPlayerLogger iVMTPlayerLogger) {
        INSTANCE = iVMTPlayerLogger;
    }

    public static void w(@NonNull String str, String str2) {
        INSTANCE.w(str, str2);
    }

    public static void d(@NonNull String str, String str2, IVMTPlayerContext iVMTPlayerContext) {
        INSTANCE.d(str, getMessage(str2, iVMTPlayerContext));
    }

    public static void e(@NonNull String str, String str2, IVMTPlayerContext iVMTPlayerContext) {
        INSTANCE.e(str, getMessage(str2, iVMTPlayerContext));
    }

    public static void i(@NonNull String str, String str2, IVMTPlayerContext iVMTPlayerContext) {
        INSTANCE.i(str, getMessage(str2, iVMTPlayerContext));
    }

    public static void w(@NonNull String str, String str2, IVMTPlayerContext iVMTPlayerContext) {
        INSTANCE.w(str, getMessage(str2, iVMTPlayerContext));
    }

    /**
     * Unlike the context overload below, this passes the message through without a player prefix.
     */
    public static void e(@NonNull String str, String str2, Throwable th) {
        INSTANCE.e(str, str2, th);
    }

    public static void e(@NonNull String str, String str2, Throwable th, IVMTPlayerContext iVMTPlayerContext) {
        INSTANCE.e(str, getMessage(str2, iVMTPlayerContext), th);
    }
}

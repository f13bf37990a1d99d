/*
 * Holds process-wide player settings in static fields: the app context, set by building a
 * VMTInitConfig, and debug and trace flags with direct setters.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 初始化器
 */
public class VMTInitConfig {
    public static Context sAppContext;
    /**
     * Volatile, so a flag set on one thread is seen by other threads; sAppContext is not volatile.
     */
    public static volatile boolean sIsDebug = false;
    public static volatile boolean sIsOpenTrace = false;

    public static Context getAppContext() {
        return sAppContext;
    }

    public static boolean getIsDebug() {
        return sIsDebug;
    }

    public static boolean isOpenTrace() {
        return sIsOpenTrace;
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static void setIsOpenTrace(boolean isOpenTrace) {
        sIsOpenTrace = isOpenTrace;
    }

    /**
     * Each construction overwrites the static context, so the last config built wins.
     */
    public VMTInitConfig(Builder builder) {
        sAppContext = builder.mAppContext;
    }

    public static class Builder {
        public final Context mAppContext;

        public Builder(@NonNull Context appContext) {
            mAppContext = appContext;
        }

        public VMTInitConfig build() {
            return new VMTInitConfig(this);
        }
    }
}

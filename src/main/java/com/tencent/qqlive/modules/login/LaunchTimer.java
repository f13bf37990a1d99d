/*
 * Keeps one process-wide start time in a static field set by startRecord, so a later startRecord
 * overwrites an earlier one.
 */
package com.tencent.qqlive.modules.login;

public class LaunchTimer {

    public static final String TAG = "LaunchTimer";

    public static long sTime = 0;

    public static void startRecord() {
        sTime = System.currentTimeMillis();
    }

    public static void endRecord() {
        endRecord("");
    }

    public static void endRecord(String msg) {
        System.currentTimeMillis();
    }
}

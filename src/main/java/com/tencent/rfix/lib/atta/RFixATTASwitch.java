/*
 * Gates ATTA event reporting by Android version: above API 23 it is always on, and at or below 23
 * it stays on until disableBelowM sets a shared volatile flag.
 */
package com.tencent.rfix.lib.atta;

import android.os.Build;

import androidx.annotation.Keep;

import com.tencent.rfix.loader.log.RFixLog;

@Keep
public class RFixATTASwitch {

    public static final String TAG = "RFix.RFixATTASwitch";
    /**
     * Volatile so that a disable on one thread is seen by later checks on other threads.
     */
    public volatile static boolean sDisableBelowM = false;

    /**
     * 关闭Android 6.0以下（含Android 6.0）ATTA事件的上报
     */
    public static void disableBelowM() {
        RFixLog.d(TAG, "disableBelowM");
        sDisableBelowM = true;
    }

    public static boolean isATTAReportEnable() {
        // For example, SDK_INT 23 after disableBelowM gives false, while SDK_INT 24 gives true
        // whatever the flag holds.
        return Build.VERSION.SDK_INT <= 23 ? (!sDisableBelowM) : true;
    }

}

/*
 * Keeps an estimate of server time by pairing the last server timestamp with the device's
 * monotonic elapsedRealtime at that moment, and separately stores one saved time value. All state
 * lives in static fields, so every caller in the process shares one clock, and each method defers
 * to a PatchRedirectCenter redirector when one is registered.
 */
package app.ui.util;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ServerTimeClock {
    /**
     * Zero or below means no sync yet, and getCurrentTime then falls back to the device wall
     * clock.
     */
    public static long serverTime = 0;
    public static long elapsedRealtimeAtSync;
    public static long savedTime = 0;

    public ServerTimeClock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11685, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void syncServerTime(long time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11685, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, Long.valueOf(time));
        } else if (time >= serverTime) {
            serverTime = time;
            elapsedRealtimeAtSync = SystemClock.elapsedRealtime();
        }
    }

    public static long getCurrentTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11685, (short) 3);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 3)).longValue();
        }
        if (serverTime <= 0) {
            return System.currentTimeMillis();
        }
        // Example: synced to 1,000,000 when elapsedRealtime was 5,000; at elapsed 8,000 this
        // returns 1,003,000, whatever the wall clock says.
        return (SystemClock.elapsedRealtime() - elapsedRealtimeAtSync) + serverTime;
    }

    public static void setSavedTime(long time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11685, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, Long.valueOf(time));
        } else {
            savedTime = time;
        }
    }

    public static long getSavedTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11685, (short) 5);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 5)).longValue();
        }
        return savedTime;
    }
}

/*
 * Exposes two static entry points: one hands a caller's log-line callback to SdkLogger, the other
 * sends a statistics report at most once per 600 seconds of uptime, tracked in the shared static
 * lastReportTime. The static initializer, the constructor and both methods first ask
 * PatchRedirectCenter for a redirector under class id 12994 and a per-member index. When one is
 * returned, they delegate to it and skip the local body.
 */
package com.alipay.sdk.interior;

import android.content.Context;
import android.os.SystemClock;

import com.alipay.sdk.app.statistic.StatisticReporter;
import com.alipay.sdk.sys.SdkConfig;
import com.alipay.sdk.util.SdkLogger;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class Log {
    public static long lastReportTime;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12994, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            lastReportTime = 0L;
        }
    }

    public interface ISdkLogCallback {
        void onLogLine(String line);
    }

    public Log() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12994, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setupLogCallback(ISdkLogCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12994, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, callback);
            return;
        }
        SdkLogger.setLogCallback(callback);
    }

    public static boolean forcedLogReport(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12994, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, context);
        }
        try {
            SdkConfig.getInstance().init(context);
            // Seconds since boot from the monotonic clock. Because lastReportTime starts at 0, any
            // call in the first 600 seconds after boot returns false. After a report at t=1000, a
            // call at t=1300 is refused (300 < 600) and one at t=1600 proceeds.
            long t = SystemClock.elapsedRealtime() / 1000;
            // report at most once every 600 seconds
            if (t - lastReportTime < 600) {
                return false;
            }
            // Stamped before reporting, so a report that throws still holds off the next attempt
            // for 600 seconds.
            lastReportTime = t;
            StatisticReporter.report(context);
            return true;
        } catch (Exception e) {
            SdkLogger.logException(e);
            return false;
        }
    }
}

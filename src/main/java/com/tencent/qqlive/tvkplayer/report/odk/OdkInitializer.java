/*
 * Runs the one-time ODK statistics setup. It also holds a lazily created report-info object that
 * is shared across calls.
 */
package com.tencent.qqlive.tvkplayer.report.odk;

import android.content.Context;

import com.tencent.odk.player.OdkStatReportedInfo;
import com.tencent.odk.player.StatConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.NetworkUtils;

public class OdkInitializer {
    public static boolean initialized = false;
    public static OdkStatReportedInfo statInfo = null;

    /**
     * Created under the class lock, so concurrent callers always get one shared instance. It works
     * even if initStat never ran.
     */
    public static synchronized OdkStatReportedInfo getStatInfo() {
        if (statInfo == null) {
            statInfo = new OdkStatReportedInfo();
            statInfo.setAppKey("YOUR_ODK_APP_KEY");
        }
        return statInfo;
    }

    public static void initStat(Context context, boolean isDebug) {
        // The flag is set inside the lock before any configuration runs. A second caller returns
        // at once, even while the first is still configuring.
        synchronized (OdkInitializer.class) {
            if (initialized) {
                return;
            } else {
                initialized = true;
            }
        }

        StatConfig.setStatReportUrl("https://mtrace.example/mkvcollect");
        StatConfig.setBossReportUrl("https://btrace.example/kvcollect");

        // The channel value is turned into a string before it is passed on.
        StatConfig.setInstallChannel(String.valueOf(NetworkUtils.getInstallChannel(context)));

        // Store, retry and batch limits for queued events.
        StatConfig.setMaxStoreEventCount(100000);
        StatConfig.setMaxSendRetryCount(3);
        StatConfig.setMaxBatchReportCount(30);

        String uin = NetworkUtils.getUin();

        // The user id passed to StatConfig comes from NetworkUtils.getUin().
        StatConfig.setCustomUserId(context, uin);
        StatConfig.setEnbleHttps(false);

        if (isDebug) {
            StatConfig.setDebugEnable(true);
        } else {
            StatConfig.setDebugEnable(false);
        }
    }
}

/*
 * Starts the reporting stack and sends custom events to the ODK or beacon reporters. initReport
 * runs ODK and beacon init as one task on the shared executor. It then registers the download
 * quality listener on the calling thread, without waiting for that task. trackEvent drops events
 * in preview mode. Otherwise it uses the beacon path only when asked and when the config switch is
 * on. Any other event goes to the ODK service with the shared report info.
 */
package com.tencent.qqlive.tvkplayer.report.odk;

import android.content.Context;

import com.tencent.odk.player.StatService;
import com.tencent.qqlive.tvkplayer.report.ysp.quality.DownloadQualityReporter;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.Properties;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class StatTracker {
    // Lets the thread hooker take the task first and falls back to the executor otherwise.
    @HookPoint("execute")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeWithHook(ExecutorService service, Runnable runnable) {
        // The executor runs the task only when the hooker returns false.
        if (!ThreadHooker.execute(service, runnable)) {
            service.execute(runnable);
        }
    }

    public static void initReport(final Context context) {

        try {
            // The catch only covers failures to get the executor or submit the task. Exceptions
            // thrown inside run happen on another thread and are not caught here.
            executeWithHook(ThreadManager2.getInstance().getExecutorService(), new Runnable() {
                @Override
                public void run() {
                    // The task gets only the application context, never the context passed in.
                    OdkInitializer.initStat(context.getApplicationContext(), TVKCommParams
                            .isDebug());
                    BeaconReport.init(context.getApplicationContext());

                }
            });

        } catch (Throwable e) {
            LogUtil.e("TVKPlayer", "TVKReportOptions:" + e.toString());
        }

        // Runs even if submitting the init task failed, because it sits outside the try.
        DownloadQualityReporter.registerDownloadListener();
    }

    public static void trackEvent(Context context, String eventKey, Properties properties) {
        // Defaults to the ODK path.
        trackEvent(context, eventKey, properties, false);
    }

    public static void trackEvent(Context context, String eventKey, Properties properties, boolean useBeacon) {
        if (TVKCommParams.isPreviewMode()) {
            return;
        }

        // Both the argument and the config flag must be true. If either is false, the event goes
        // through ODK instead.
        if (useBeacon && TVKMediaPlayerConfig.PlayerConfig.is_beacon_report_on.getValue()) {
            BeaconReport.reportBeacon(eventKey, properties);
        } else {
            // getStatInfo creates the report info on demand, so this call works even before
            // initStat has run.
            StatService.trackCustomKVEvent(context, eventKey, properties, OdkInitializer.getStatInfo());
        }
    }
}

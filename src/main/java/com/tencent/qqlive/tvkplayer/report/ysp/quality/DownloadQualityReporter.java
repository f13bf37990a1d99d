/*
 * Receives download-quality report JSON from the download proxy listener, turns it into
 * TVKProperties on a background executor, and sends reports that carry a "report_event" key to
 * StatTracker as the "boss_download_quality" event. Control runs from the listener installed by
 * registerDownloadListener, through reportQualityJson and reportInBackground, then toProperties
 * and parseJsonProperties, and ends in reportProperties and sendBossReport. Tasks are submitted
 * through execute, which offers each runnable to ThreadHooker first. The class keeps no state of
 * its own, so reports only arrive after registerDownloadListener has been called.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.quality;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.report.odk.StatTracker;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadListener;
import com.tencent.thumbplayer.core.downloadproxy.apiinner.TPListenerManager;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadQualityReporter {

    /**
     * hook ExecutorService.execute, 包括 cachedThreadPool().execute , 和 new 出来的线程池 .execute
     *
     * @param service 执行任务的线程池
     * @param runnable 要执行的任务
     */
    @HookPoint("execute")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static void execute(ExecutorService service, Runnable runnable) {
        // The service runs the runnable here only when ThreadHooker.execute returns false, so this
        // method never submits the same task twice.
        if (!ThreadHooker.execute(service, runnable)) {
            service.execute(runnable);
        }
    }

    public static void reportProperties(TVKProperties properties) {
        sendBossReport(properties);
    }

    public static TVKProperties toProperties(String reportJson) {
        TVKProperties properties = parseJsonProperties(reportJson);
        return properties;
    }

    /**
     * Parsing and reporting run on ThreadManager2's executor, so the listener callback returns
     * before any JSON work starts.
     */
    public static void reportInBackground(final String reportJson) {
        execute(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                TVKProperties properties = DownloadQualityReporter.toProperties(reportJson);
                // Reports without a "report_event" key are dropped without logging, including
                // malformed or empty JSON, which parses to empty properties.
                if (properties.has("report_event")) {
                    DownloadQualityReporter.reportProperties(properties);
                }
            }
        });
    }

    /**
     * Never returns null: bad JSON is logged and gives an empty TVKProperties. For example,
     * {"report_event":"q","rtt":12} gives report_event="q" and rtt="12", because optString turns
     * every value into text.
     */
    public static TVKProperties parseJsonProperties(String reportString) {
        TVKProperties reportProperties = new TVKProperties();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(reportString);
        } catch (JSONException e) {
            TVKLog.printException("TVKDownloadQualityReporter", e);
        }
        if (jsonObject == null || jsonObject.length() == 0) {
            return reportProperties;
        }

        Iterator<String> it = jsonObject.keys();
        // 将JSONObject 的属性名和值放到TVKProperties里面
        while (it.hasNext()) {
            String key = it.next();
            // JSON allows "" as a key, but such entries are skipped and do not reach the report.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            String value = jsonObject.optString(key);
            reportProperties.put(key, value);
        }
        return reportProperties;
    }

    public static void sendBossReport(TVKProperties reportProperties) {
        TVKLog.i("TVKDownloadQualityReporter", "Cmd:boss_download_quality, Msg Content =>" + reportProperties.toString());
        // The whole property map from getProperties is sent under one fixed event name, and the
        // application context comes from TVKCommParams.
        StatTracker.trackEvent(TVKCommParams.getApplicationContext(), "boss_download_quality", reportProperties.getProperties());
    }

    /**
     * 上游多次调用 registerDownloadListener, 后者替代前者
     */
    public static void registerDownloadListener() {
        // Only quality updates are acted on, and both memory-release callbacks do nothing.
        TPListenerManager.getInstance().setITPDownloadListener(new ITPDownloadListener() {
            @Override
            public void onQuicQualityReportUpdate(String qualityReport) {
                reportQualityJson(qualityReport);
            }

            @Override
            public void didReleaseMemory(String s) {

            }

            @Override
            public void willReleaseMemory(String s) {

            }
        });
    }

    public static void reportQualityJson(String reportJson) {
        reportInBackground(reportJson);
    }
}

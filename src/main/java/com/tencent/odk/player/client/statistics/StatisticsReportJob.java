/*
 * Builds the query string for one pending statistics store from app info, device info and the
 * store's counters. It then hands the string to StatisticsSendJob on the shared pool, which posts
 * it and reports the result back to the manager. The static accessors let the send callback find
 * the context and store to mark as sent.
 */
package com.tencent.odk.player.client.statistics;

import android.content.Context;

import com.tencent.odk.player.client.repository.AppInfoRepository;
import com.tencent.odk.player.client.repository.ContextInfo;
import com.tencent.odk.player.client.util.IoUtils;
import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ThreadPools;

/**
 * 通知报表中心处理<br>
 *
 */
public class StatisticsReportJob implements Runnable {

    /**
     * Used for app and device info, and by the callback to reach the manager singleton.
     */
    public Context context;

    public StatisticsStore statistics;

    public static StatisticsStore getStatistics(StatisticsReportJob job) {
        return job.statistics;
    }

    public static Context getContext(StatisticsReportJob job) {
        return job.context;
    }

    @Override
    public void run() {

        try {
            // 组装通知参数
            String params = buildReportParams();

            // Posting runs on ThreadPools, so run returns quickly even though DeleteStoreJob calls
            // it on the manager's executor.
            ThreadPools.execute(new StatisticsSendJob(this, params));

        } catch (Throwable e) {
            // If building the params throws, nothing is posted and the sending flag is left as it
            // was.
            PlayerLog.error("ReportStatisticsInfoJob", e);
        }
    }

    // 组装参数
    private String buildReportParams() {

        // Only model, manufacturer and rom are URL-encoded; the other values are appended as they
        // are.
        StringBuilder sb = new StringBuilder(200).append("BossId=YOUR_BOSS_ID").append("&Pwd=YOUR_BOSS_PASSWORD")
                .append("&appkey=")
                .append(AppInfoRepository.getAppKey(context)).append("&alverex=" + AppInfoRepository.getAlveRex(context))
                .append("&omgbizid=").append(AppInfoRepository.getOmgBizId(context)).append("&model=")
                .append(IoUtils.urlEncode(ContextInfo.getModel(context))).append("&mf=")
                .append(IoUtils.urlEncode(ContextInfo.getManufacturer(context))).append("&os_ver=")
                .append(ContextInfo.getOsVersion()).append("&sdk_ver=").append(ContextInfo.getSdkVersion(context))
                .append("&app_ver=").append(AppInfoRepository.getAppVersion(context)).append("&rom=")
                .append(IoUtils.urlEncode(ContextInfo.getRom())).append("&op_date=").append(statistics.getOpDate());

        int sentVV = statistics.getConnectedCount();
        int lostLocal = statistics.getDisconnectedCount();

        // The total is the sum of the two counts: connected 8 and disconnected 2 give
        // vv_total_count 10.
        sb.append("&vv_total_count=").append(sentVV + lostLocal).append("&vv_con_count=").append(sentVV)
                .append("&vv_discon_count=").append(lostLocal);

        int realtimeUpload = statistics.getRealtimeUploadCount();
        int batchUpload = statistics.getBatchUploadCount();

        // The upload total adds realtime and batch uploads: 3 and 4 give vv_upload_count 7.
        sb.append("&realtime_upload_count=").append(realtimeUpload).append("&bath_upload_count=").append(batchUpload)
                .append("&vv_upload_count=").append(realtimeUpload + batchUpload);

        int lostByLength = statistics.getRejectCount();
        int lostByServer = statistics.getLostByServerCount();
        int lostByDb = statistics.getLostByDbCount();

        // vv_lost_total_count sums the length, server and DB losses; for example, 1 + 2 + 0 gives
        // 3. local_count is sent separately and is not part of that sum. _dc appends a random
        // value, so two posts of the same store never carry identical bodies.
        sb.append("&vv_lost_total_count=").append(lostByLength + lostByServer + lostByDb).append("&local_count=")
                .append(statistics.getLocalCount()).append("&vv_reject_count=").append(lostByLength)
                .append("&vv_lost_by_db_count=").append(lostByDb).append("&vv_lost_by_server_count=")
                .append(lostByServer).append("&db_rebuild=").append(statistics.isDbRebuild()).append("&next_init_date=")
                .append(statistics.getNextInitDate()).append("&next_init_local_count=")
                .append(statistics.getNextInitLocalCount()).append("&_dc=" + Math.random());

        return sb.toString();
    }

    /**
     * 构造函数
     */
    public StatisticsReportJob(Context context, StatisticsStore statistics) {
        this.context = context;
        this.statistics = statistics;
    }
}

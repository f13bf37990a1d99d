/*
 * Turns a report type name into a new listener for the YSP build, and supplies a new report sink
 * on request. Eight names are recognized, compared ignoring case. The live, vv, feitian and period
 * quality reports use YSP-specific classes, and two extra names create the external-link start and
 * stop reports. Any other name, null included, is logged and answered with null.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.factory;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.report.sink.ReportSinkImpl;
import com.tencent.qqlive.tvkplayer.report.boss.BossCmdLoopReport;
import com.tencent.qqlive.tvkplayer.report.capability.CapabilityReporter;
import com.tencent.qqlive.tvkplayer.report.capability.ReportProvider;
import com.tencent.qqlive.tvkplayer.report.ysp.boss.BossCmdVodReport;
import com.tencent.qqlive.tvkplayer.report.ysp.boss.VvReporter;
import com.tencent.qqlive.tvkplayer.report.ysp.boss.YspBossCmdLiveReport;
import com.tencent.qqlive.tvkplayer.report.ysp.boss.YspExternalLinkStartReport;
import com.tencent.qqlive.tvkplayer.report.ysp.boss.YspExternalLinkStopReport;
import com.tencent.qqlive.tvkplayer.report.ysp.quality.LivePeriodQualityReport;
import com.tencent.qqlive.tvkplayer.report.ysp.quality.TVKYspFeiTianQualityReportImpl;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

public class YspReportFactory implements ReportProvider {
    @Override
    public CapabilityReporter getGenerator() {
        return new ReportSinkImpl();
    }

    @Override
    public EventListener2 createReport(Context context, String reportType) {
        if ("boss_cmd_vod".equalsIgnoreCase(reportType)) {
            return new BossCmdVodReport(context);
        } else if ("boss_cmd_live".equalsIgnoreCase(reportType)) {
            // The live report built here acts only on play type 1, while both external-link
            // reports act only on play type 5.
            return new YspBossCmdLiveReport(context);
        } else if ("boss_cmd_loop".equalsIgnoreCase(reportType)) {
            return new BossCmdLoopReport(context);
        } else if ("boss_cmd_vv".equalsIgnoreCase(reportType)) {
            return new VvReporter(context);
        } else if ("feitian_report".equalsIgnoreCase(reportType)) {
            return new TVKYspFeiTianQualityReportImpl(context);
        } else if ("live_period_quality".equalsIgnoreCase(reportType)) {
            return new LivePeriodQualityReport(context);
        } else if ("external_link_start".equalsIgnoreCase(reportType)) {
            return new YspExternalLinkStartReport(context);
        } else if ("external_link_stop".equalsIgnoreCase(reportType)) {
            return new YspExternalLinkStopReport(context);
        } else {
            LogUtil.e("TVKPlayer[TVKYspReportFactory.java]",
                    "[createReportPlugin] Fail to create report plugin: invalid subType");
            return null;
        }
    }
}

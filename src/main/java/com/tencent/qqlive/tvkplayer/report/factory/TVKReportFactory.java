/*
 * Turns a report type name into a new listener that gathers one kind of playback report, and
 * supplies a new report sink on request. Names are compared ignoring case, and a name that matches
 * none of the six branches is logged and answered with null, so callers must check the result.
 */
package com.tencent.qqlive.tvkplayer.report.factory;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.report.boss.BossCmdLiveReport;
import com.tencent.qqlive.tvkplayer.report.boss.BossCmdLoopReport;
import com.tencent.qqlive.tvkplayer.report.ysp.boss.BossCmdVodReport;
import com.tencent.qqlive.tvkplayer.report.boss.BossCmdVvReport;
import com.tencent.qqlive.tvkplayer.report.sink.ReportSinkImpl;
import com.tencent.qqlive.tvkplayer.report.capability.CapabilityReporter;
import com.tencent.qqlive.tvkplayer.report.capability.ReportProvider;
import com.tencent.qqlive.tvkplayer.report.quality.PeriodQualityReport;
import com.tencent.qqlive.tvkplayer.report.quality.TVKFeiTianQualityReportImpl;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

public class TVKReportFactory implements ReportProvider {

    @Override
    public CapabilityReporter getGenerator() {
        // A new sink is built on every call; nothing is cached here.
        return new ReportSinkImpl();
    }

    @Override
    public EventListener2 createReport(Context context, String reportType) {

        // A null reportType is handled without error: equalsIgnoreCase(null) returns false, so it
        // falls through every branch to the null return.
        if ("boss_cmd_vod".equalsIgnoreCase(reportType)) {
            // Every match returns a new instance, so separate calls never share report state.
            return new BossCmdVodReport(context);
        } else if ("boss_cmd_live".equalsIgnoreCase(reportType)) {
            return new BossCmdLiveReport(context);
        } else if ("boss_cmd_loop".equalsIgnoreCase(reportType)) {
            return new BossCmdLoopReport(context);
        } else if ("boss_cmd_vv".equalsIgnoreCase(reportType)) {
            return new BossCmdVvReport(context);
        } else if ("feitian_report".equalsIgnoreCase(reportType)) {
            return new TVKFeiTianQualityReportImpl(context);
        } else if ("live_period_quality".equalsIgnoreCase(reportType)){
            return new PeriodQualityReport(context);
        }
        LogUtil.e("TVKPlayer[TVKReportFactory.java]", "[createReportPlugin] Fail to create report plugin: invalid subType");
        return null;
    }
}

/*
 * Starts reporting in a fixed order: ReportCenter.init with the provider and log name, then
 * VideoReport.startWithConfiguration, then addReporter. Last, it sets debug mode from
 * AppContextHolder.isDebug(). It is one static call with no return value.
 */
package app.report.page;

import android.app.Application;

import com.tencent.qqlive.module.videoreport.Configuration;
import com.tencent.qqlive.module.videoreport.IReporter;
import com.tencent.qqlive.module.videoreport.VideoReport;

import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

public class ReportInitializer {

    public static void init(Application context, Configuration configuration, IReporter reporter, String logReportName, ReportCenter.ReportProvider reportProvider) {
        ReportCenter.init(context, reportProvider, logReportName);
        VideoReport.startWithConfiguration(context, configuration);
        VideoReport.addReporter(reporter);
        VideoReport.setDebugMode(AppContextHolder.isDebug());
    }
}

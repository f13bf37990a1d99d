/*
 * Report info with no fields beyond those of ReportInfo.
 */
package n.z.h0.a.t0.report;

/**
 * 普通上报信息
 */
public class SimpleReportInfo extends ReportInfo {
    public SimpleReportInfo(ReportData reportData, String contentId) {
        super(reportData, contentId);
    }
}

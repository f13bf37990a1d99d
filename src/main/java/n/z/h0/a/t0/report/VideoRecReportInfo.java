/*
 * Report info that also carries the videoRecReport value, which ReportBean.copyFrom reads when
 * filling a bean.
 */
package n.z.h0.a.t0.report;

/**
 * 视频上报信息
 */
public class VideoRecReportInfo extends ReportInfo {
    public String videoRecReport;

    public VideoRecReportInfo(ReportData reportData, String contentId, String videoRecReport) {
        super(reportData, contentId);
        this.videoRecReport = videoRecReport;
    }
}

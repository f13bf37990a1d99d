/*
 * Holds the values sent with a report: a report key, an eventId field that receives the JSON from
 * ReportInfo.reportJson, and an optional videoRecReport value. It is filled either from a
 * ReportInfo through copyFrom or from an Impression, whose url-encoded params decide between
 * SimpleReportInfo and VideoRecReportInfo before copyFrom runs. New instances come from BEAN_POOL,
 * whose factory calls the private constructor.
 */
package n.z.h0.a.t0.report;

import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.eventbus.index.SingletonFactory;

/**
 * 上报参数bean
 */
public class ReportBean {
    public static final String BEAN_KEY = "REPORT_BEAN";
    public static final String PGID_KEY = "pgid";
    public static final String EID_KEY = "eid";
    /**
     * A non-empty value under this parameter makes fillFromImpression build a VideoRecReportInfo.
     */
    public static final String VIDEO_REC_REPORT_KEY = "video_rec_report";
    public static final String IMPRESSION_KEY = "impression";
    public static final String SOURCE_VID_KEY = "source_vid";

    //对于所有上报共有的
    public String reportKey;
    //视频上报独有的
    public String videoRecReport;
    public String eventId;

    public static SingletonFactory<ReportBean> BEAN_POOL = new SingletonFactory<ReportBean>() {
        @Override
        public ReportBean create(Object... argus) {
            return new ReportBean();
        }
    };

    public static ReportBean obtain() {
        return BEAN_POOL.get();
    }

    private ReportBean() {
        reportKey = "";
        videoRecReport = "";
        eventId = "";
    }


    public void clear() {
        reportKey = "";
        videoRecReport = "";
        eventId = "";
    }

    /**
     * The fields are public and can be set to null, so these getters map null to an empty string.
     */
    public String getReportKey() {
        return reportKey == null ? "" : reportKey;
    }

    public String getVideoRecReport() {
        return videoRecReport == null ? "" : videoRecReport;
    }

    public String getEventId() {
        return eventId == null ? "" : eventId;
    }


    /**
     * 上报内容填充bean
     *
     * @param reportInfo 数据对象
     */
    public void copyFrom(ReportInfo reportInfo) {
        // Clearing first means a non-video info leaves videoRecReport empty instead of keeping an
        // earlier value; a null info leaves all three fields empty.
        clear();
        if (reportInfo != null) {
            this.reportKey = reportInfo.reportKey;
            // eventId takes the whole JSON built by ReportData.toString, not the bare event id.
            this.eventId = reportInfo.reportJson;
            if (reportInfo instanceof VideoRecReportInfo) {
                this.videoRecReport = ((VideoRecReportInfo) reportInfo).videoRecReport;
            }
        }
    }

    /**
     * 按照impression内容结构填充bean
     *
     * @param impression 数据对象
     */
    public void fillFromImpression(Impression impression) {
        // A null impression or an empty reportKey leaves the bean unchanged, without clearing it.
        if (impression == null || TextUtils.isEmpty(impression.reportKey)) {
            return;
        }
        Map<String, String> params = null;
        if (!TextUtils.isEmpty(impression.reportParams)) {
            params = parseUrlParams(impression.reportParams);
        }
        //填充key,eventId,data
        ReportInfo.ReportData data = new ReportInfo.ReportData(impression.reportEventId == null ? "" : impression.reportEventId,
                impression.reportKey == null ? "" : impression.reportKey,
                impression.reportParams == null ? "" : impression.reportParams);
        String videoRecReport = "";
        if (params != null) {
            // params.get may return null, which TextUtils.isEmpty treats like an empty string.
            // Example: reportParams "a=1&video_rec_report=x%3Dy" gives "x=y" and so a
            // VideoRecReportInfo.
            videoRecReport = params.get(ReportBean.VIDEO_REC_REPORT_KEY);
        }
        this.reportKey = impression.reportKey;
        ReportInfo reportInfo;
        if (TextUtils.isEmpty(videoRecReport)) {
            reportInfo = new SimpleReportInfo(data, impression.reportKey);
        } else {
            reportInfo = new VideoRecReportInfo(data, impression.reportKey, videoRecReport);
        }
        copyFrom(reportInfo);
    }

    public static Map<String, String> parseUrlParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        } else {
            Map<String, String> map = new HashMap<>();
            String[] paris = params.split("&");
            for (String pair : paris) {
                int delimilatorIndex = pair.indexOf("=");
                //在pairs中间出现“=”号，而且不在头部尾部
                if (delimilatorIndex > 0 && delimilatorIndex < pair.length() - 1) {
                    try {
                        String key = pair.substring(0, delimilatorIndex);
                        // Only the value is decoded, with '+' turned into a space; a pair whose
                        // value fails to decode is dropped, and a repeated key keeps its last
                        // value.
                        String value = URLDecoder.decode(pair.substring(delimilatorIndex + 1), "UTF-8");
                        map.put(key, value);
                    } catch (Exception ignored) {
                    }
                }
            }
            return map;
        }
    }
}

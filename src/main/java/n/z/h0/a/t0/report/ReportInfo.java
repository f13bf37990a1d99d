/*
 * Base for report info: it stores the ReportData as a JSON string, the content id passed in as
 * reportKey, and the raw params string.
 */
package n.z.h0.a.t0.report;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上报信息包装类
 */
public abstract class ReportInfo {
    public String reportJson;
    public String reportKey;
    public String reportParams;

    public ReportInfo(ReportData reportData, String contentId) {
        // The JSON has keys reportEventId, reportKey and reportParams; its key order is not fixed
        // because it is built from a HashMap.
        this.reportJson = reportData.toString();
        // reportKey comes from contentId, not from reportData.reportKey.
        this.reportKey = contentId;
        this.reportParams = reportData.reportParams;
    }
    /**
     * 数据对象
     */
    public static class ReportData {

        public String eventId = "";
        public String reportKey = "";
        public String reportParams = "";

        public ReportData(String eventId, String reportKey, String reportParams) {
            this.eventId = eventId;
            this.reportKey = reportKey;
            this.reportParams = reportParams;
        }

        @Override
        public String toString() {
            Map<String, Object> map = new HashMap<>();
            map.put("reportEventId", this.eventId);
            map.put("reportKey", this.reportKey);
            map.put("reportParams", this.reportParams);
            return new JSONObject(map).toString();
        }
    }
}

/*
 * Turns the reportKey, reportParams and reportEventId fields of Impression records into report
 * data. parseReportParams is the shared query-string parser: it feeds report-object creation, the
 * merging of two impressions' parameters and the binding of parameters to a View. reportImpression
 * instead sends the raw fields unparsed. As in the other reporters, every method first forwards to
 * a PatchRedirectCenter redirector if one is registered.
 */
package app.impression.report;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.t0.report.ReportInfo;
import n.z.h0.a.t0.report.SimpleReportInfo;
import n.z.h0.a.t0.report.VideoRecReportInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionHelper {
    /**
     * Tag passed to LogTools when a parameter value fails to decode.
     */
    public static final String TAG = "ImpressionHelp";

    /**
     * URL-encodes one key or value as UTF-8 for the string rebuilt by mergeReportParams; if the
     * charset is reported unsupported, the stack trace is printed and an empty string is returned.
     */
    public static String encodeParam(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, (Object) value);
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null without a non-empty reportKey. Otherwise it returns a VideoRecReportInfo when
     * the parsed parameters hold a non-empty video_rec_report, else a SimpleReportInfo. For
     * "video_rec_report=abc&x=1", the result carries "abc".
     */
    public static ReportInfo createReportEvent(Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 9);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 9, (Object) impression);
        }
        if (impression == null || TextUtils.isEmpty(impression.reportKey)) {
            return null;
        }
        Map<String, String> params = null;
        if (!TextUtils.isEmpty(impression.reportParams)) {
            params = parseReportParams(impression.reportParams);
        }
        String reportKey = impression.reportKey;
        String str = "";
        // With empty reportParams, params stays null and this yields ""; a map lacking the key
        // yields null. Both count as empty below, so they lead to a SimpleReportInfo.
        String videoRecReport = params != null ? params.get("video_rec_report") : str;
        ReportInfo.ReportData reportData = new ReportInfo.ReportData(impression.reportEventId != null ? impression.reportEventId : str, impression.reportKey != null ? impression.reportKey : str, impression.reportParams != null ? impression.reportParams : str);
        if (TextUtils.isEmpty(videoRecReport)) {
            return new SimpleReportInfo(reportData, reportKey);
        }
        return new VideoRecReportInfo(reportData, reportKey, videoRecReport);
    }

    /**
     * Splits on '&' into a new map and returns an empty map for null or empty input. For example,
     * "a=1&=2&b=&c=x%2Fy" gives {a=1, c=x/y}.
     */
    public static Map<String, String> parseReportParams(String reportParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 5);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 5, (Object) reportParams);
        }
        if (TextUtils.isEmpty(reportParams)) {
            return new HashMap();
        }
        HashMap params = new HashMap();
        for (String pair : reportParams.split("&")) {
            int indexOf = pair.indexOf("=");
            // The '=' must come after the first character and before the last, which drops pairs
            // with an empty key, an empty value or no '=' at all.
            if (indexOf > 0 && indexOf < pair.length() - 1) {
                try {
                    // Only the value is URL-decoded, the key stays as written. The split is at the
                    // first '=', so "k=a=b" maps k to "a=b", and a repeated key keeps its last
                    // value.
                    params.put(pair.substring(0, indexOf), URLDecoder.decode(pair.substring(indexOf + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // A bad escape such as "%zz" makes decode throw; the failure is logged, only
                    // that pair is skipped and the loop goes on.
                    LogTools.U("SimpleTracer", TAG, "getParams", "impression Decoder#decode reportParams = " + reportParams + " error:", e);
                } catch (IllegalArgumentException e) {
                    LogTools.U("SimpleTracer", TAG, "getParams", "impression Decoder#decode reportParams = " + reportParams + " error:", e);
                } catch (Exception e) {
                    LogTools.U("SimpleTracer", TAG, "getParams", "impression Decoder#decode reportParams = " + reportParams + " error:", e);
                }
            }
        }
        return params;
    }

    /**
     * Same parsing rules as parseReportParams, returned as an Object-valued map whose values are
     * still decoded Strings.
     */
    public static Map<String, Object> parseReportParamsAsObjects(String reportParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 6);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 6, (Object) reportParams);
        }
        if (TextUtils.isEmpty(reportParams)) {
            return new HashMap();
        }
        HashMap params = new HashMap();
        for (String pair : reportParams.split("&")) {
            int indexOf = pair.indexOf("=");
            if (indexOf > 0 && indexOf < pair.length() - 1) {
                try {
                    params.put(pair.substring(0, indexOf), URLDecoder.decode(pair.substring(indexOf + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    LogTools.U("SimpleTracer", TAG, "getParams", "impression Decoder#decode reportParams = " + reportParams + " error:", e);
                } catch (IllegalArgumentException e) {
                    LogTools.U("SimpleTracer", TAG, "getParams", "impression Decoder#decode reportParams = " + reportParams + " error:", e);
                } catch (Exception e) {
                    LogTools.U("SimpleTracer", TAG, "getParams", "impression Decoder#decode reportParams = " + reportParams + " error:", e);
                }
            }
        }
        return params;
    }

    /**
     * Reads the string field reportParams from JSON text and parses it as above. Invalid JSON or a
     * missing field raises JSONException, which is printed and gives null.
     */
    public static Map<String, Object> parseReportParamsFromJson(String json) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 7);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 7, (Object) json);
        }
        try {
            return parseReportParamsAsObjects((String) new JSONObject(json).get("reportParams"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rewrites impression.reportParams as the union of both impressions' parameters; nothing
     * changes if either is null. Target "a=1&b=2" merged with "b=9&c=3" gives a=1, b=2, c=3.
     */
    public static void mergeReportParams(Impression impression, Impression other) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 3);
        String joined = "";
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) impression, (Object) other);
        } else if (other != null && impression != null) {
            Map<String, String> params1 = parseReportParams(impression.reportParams);
            Map<String, String> params2 = parseReportParams(other.reportParams);
            // Entries of the target impression win over those of the other one
            if (params1 == null || params1.isEmpty()) {
                params1 = params2;
            } else if (params2 != null && !params2.isEmpty()) {
                Map<String, String> combined = new HashMap<>();
                combined.putAll(params2);
                combined.putAll(params1);
                params1 = combined;
            }
            if (params1 != null) {
                // The builder starts with '&' and only the trailing '&' is cut off, so the stored
                // string begins with an empty pair that parseReportParams skips. Entry order
                // follows HashMap iteration, and with no entries reportParams becomes "".
                StringBuilder builder = new StringBuilder();
                builder.append("&");
                for (Map.Entry<String, String> entry : params1.entrySet()) {
                    builder.append(encodeParam((String) entry.getKey()));
                    builder.append("=");
                    builder.append(encodeParam((String) entry.getValue()));
                    builder.append("&");
                }
                if (builder.length() > 1) {
                    joined = builder.subSequence(0, builder.length() - 1).toString();
                }
            }
            impression.reportParams = joined;
        }
    }

    /**
     * Sends reportKey and the raw reportParams string only when at least one is non-empty. The
     * event id falls back to "video_jce_poster_exposure" when reportEventId is empty.
     */
    public static void reportImpression(Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) impression);
        } else if (impression != null && (!TextUtils.isEmpty(impression.reportKey) || !TextUtils.isEmpty(impression.reportParams))) {
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(impression.reportKey)) {
                params.put("reportKey", impression.reportKey);
            }
            if (!TextUtils.isEmpty(impression.reportParams)) {
                params.put("reportParams", impression.reportParams);
            }
            if (TextUtils.isEmpty(impression.reportEventId)) {
                MTAReport.reportMap("video_jce_poster_exposure", params);
            } else {
                MTAReport.reportMap(impression.reportEventId, params);
            }
        }
    }

    /**
     * Needs a non-empty reportKey: it becomes the view's element id, and the parsed parameters,
     * possibly an empty map, become its element parameters.
     */
    public static void bindImpressionToView(View view, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) view, (Object) impression);
        } else if (impression != null && !TextUtils.isEmpty(impression.reportKey)) {
            ReportCenter.getReportProvider().setElementId(view, impression.reportKey);
            Map<String, String> params = parseReportParams(impression.reportParams);
            if (params != null) {
                ReportCenter.getReportProvider().setElementParams(view, params);
            }
        }
    }

    public ImpressionHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3830, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}

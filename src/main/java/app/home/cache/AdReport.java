/*
 * Builds event reports for splash ads and their materials and sends them through MTAReport, or
 * attaches click parameters to views through ReportCenter. The sending methods nest the current
 * page into a udf_kv map and then merge ReportCenter's common params into the top-level map.
 * Material link data comes from a jump URL, and extractUrl pulls the H5 landing link out of its
 * query.
 */
package app.home.cache;

import android.text.TextUtils;
import android.view.View;

import com.tencent.videolite.android.component.mta.MTAReport;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;
import app.common.model.SplashConfig;

public class AdReport {

    /**
     * Used as the ref_pg page id in every reported cur_pg map.
     */
    public static final String SPLASH_PG_ID = "SplashActivity";

    /**
     * 上报广告相关请求以及展示结果
     */
    public static void reportAdResult(String eid, String mtaEventName, String adId, int adSucceed) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", eid);
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", SPLASH_PG_ID);
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPg);

        // udfKv is stored in params before ad_id and the other fields are added; because the map
        // is held by reference, those later puts still reach the report.
        params.put("udf_kv", udfKv);
        udfKv.put("ad_id", adId);
        udfKv.put("ad_sdk_switch", 1);
        udfKv.put("ad_succeed", adSucceed);

        // Common params are merged last, so a common key with the same name as udf_kv would
        // replace it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues(mtaEventName, params, "");
    }

    /**
     * 上报各个开屏材料 声音按钮事件
     */
    public static void reportSoundButton(View view, int adType, boolean switchOn, SplashConfig splashConfig) {
        bindElementReport(view, "sound_btn", adType, switchOn, splashConfig);
    }

    /**
     * 各开屏材料 上报曝光或者结果事件
     *
     * @param adType    广告的类型
     * @param switchOn  声音开关
     * @param splashConfig 材料的实体类，包括跳转链接
     */
    public static void reportMaterialEvent(String mtaEventName, String eid, int adType, boolean switchOn, SplashConfig splashConfig) {
        // Every failure, including a malformed escape thrown by URLDecoder inside extractUrl, is
        // caught and dropped, so a bad config just skips this report.
        try {
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> udfKv = new HashMap<>();
            udfKv.put("eid", eid);

            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> refPg = new HashMap<>();
            refPg.put("pgid", SPLASH_PG_ID);
            curPg.put("ref_pg", refPg);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", ReportCenter.getCurPageId() + "");
            udfKv.put("cur_pg", curPg);

            params.put("udf_kv", udfKv);
            String jumpUrl;
            if (splashConfig != null) {
                udfKv.put("scheme", splashConfig.jumpUrl);
                jumpUrl = splashConfig.jumpUrl;
            } else {
                jumpUrl = "";
            }
            if (!TextUtils.isEmpty(jumpUrl) && jumpUrl.contains("H5InteractActivity")) {
                udfKv.put("link_url", extractUrl(jumpUrl));
            } else {
                udfKv.put("link_url", "");
            }
            // Material id, ad flag and title come from the latest values in KvConfig, not from
            // splashConfig; splashConfig only supplies the scheme and link.
            udfKv.put("meterial_id", KvConfig.latestConfigMaterialId.getValue());
            udfKv.put("meterial_type", adType);
            udfKv.put("is_sound", switchOn ? 1 : 0);
            udfKv.put("is_ad", KvConfig.latestConfigIsAd.getValue() ? 1 : 0);
            udfKv.put("meterial_name", KvConfig.latestConfigVideoTitle.getValue());

            params.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(mtaEventName, params, "");
        } catch (Exception ignored) {
        }
    }

    /**
     * 各开屏材料 绑定View和参数 用于点击上报
     * @param adType 广告的类型
     * @param switchOn 声音开关
     * @param splashConfig 材料的实体类，包括跳转链接
     */
    public static void bindElementReport(View view, String elementId, int adType, boolean switchOn, SplashConfig splashConfig) {
        // A null view sends nothing. A null splashConfig still binds the element id with only
        // meterial_type and is_sound.
        if (view != null) {
            HashMap<String, Object> params = new HashMap<>();
            if (splashConfig != null) {
                String link = splashConfig.jumpUrl;
                if (!TextUtils.isEmpty(link) && link.contains("H5InteractActivity")) {
                    params.put("link_url", extractUrl(link));
                } else {
                    params.put("link_url", "");
                }
                params.put("scheme", splashConfig.jumpUrl);
                params.put("meterial_id", splashConfig.materialId);
                params.put("is_ad", splashConfig.isAd ? 1 : 0);
                params.put("meterial_name", splashConfig.title);
            }
            params.put("meterial_type", adType);
            params.put("is_sound", switchOn ? 1 : 0);
            ReportCenter.getReportProvider().setElementId(view, elementId);
            ReportCenter.getReportProvider().setElementParams(view, params);
        }
    }

    /**
     * 从url中提取出h5落地页链接
     */
    public static String extractUrl(String link) {
        int startIndex = link.indexOf("?");
        if (startIndex <= 0) return "";
        if (startIndex >= link.length() - 1) return "";
        link = link.substring(startIndex + 1);
        try {
            link = URLDecoder.decode(link, "UTF-8");
            if (link.contains("url")) {
                // The value is cut after the first '=' in the whole decoded query, whichever key
                // it belongs to, and the query only has to contain "url" somewhere.
                int endIndex = link.indexOf("=");
                if (endIndex > 0 && endIndex < link.length() - 1) {
                    return !TextUtils.isEmpty(link.substring(endIndex + 1)) ? link.substring(endIndex + 1) : "";
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}

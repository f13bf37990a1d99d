/*
 * Builds key-value report events and hands them to MTAReport.reportWithKeyValues. Each public
 * static method first asks the patch redirector for its own slot (class id 9427, method indices 1
 * to 5). When a redirector is returned, the arguments go to it and the local body is skipped.
 * Otherwise the method fills a udf_kv map with the event fields and a nested cur_pg map. cur_pg
 * holds the previous page id, the page depth and the current page id. udf_kv is then wrapped in
 * report_info and merged with the common params from ReportCenter's report provider before
 * sending.
 */
package report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.ai.digest.markdown.PageIdProvider;

/**
 * 一键投屏入口上报
 */
public class OneClickCastReporter {
    /**
     * Used in this class only by the error log in reportProgramListClick.
     */
    public static final String TAG = "OneClickCastReport";

    public OneClickCastReporter() {
        // The class has no fields, so the constructor only hands the new instance to redirector
        // slot 1 when one exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Always sends event type clck, with the region argument as eid and item_type fixed at "8".
     * Its cur_pg.pgid comes from ReportCenter.getCurPageId, whereas the other methods here use
     * PageIdProvider.getPageId.
     */
    public static void reportClick(String region,boolean expand,String itemId,String  state){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9427, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so all four arguments travel in one Object array. The return
            // keeps the event from also being built and sent below.
            redirector.redirect((short) 4, new Object[]{region, Boolean.valueOf(expand), itemId, state});
            return;
        }
        // Any exception while building or sending is caught and dropped without a log, so a
        // failing ReportCenter or MTAReport call loses only this one event.
        try {
            Map<String, Object> report_info = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", region);
            udf_kv.put("style", expand?"fold":"unfold");
            udf_kv.put("item_id", itemId);
            udf_kv.put("item_type", "8");
            udf_kv.put("state", state);
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            // Concatenating with "" sends the value as text: a depth of 2 goes out as "2", and a
            // null object would become the text "null".
            cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
            cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
            udf_kv.put("cur_pg", cur_pg);
            report_info.put("udf_kv", udf_kv);
            // putAll runs after udf_kv is stored, so a common param with the key udf_kv would
            // replace the map built above.
            report_info.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", report_info, "");
        } catch (Exception e) {
        }
    }
    /**
     * @param eid 上报eid
     * @param expand 是否展开
     * @param region 上报region
     */
    public static void reportEvent(String eid, String eventType, boolean expand, String region, String state, String error, String itemId) {
        // Unlike reportClick, the event type comes from the caller and becomes the first argument
        // of reportWithKeyValues.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9427, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, eid, eventType, Boolean.valueOf(expand), region, state, error, itemId);
            return;
        }
        try {
            Map<String, Object> report_info = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", eid);
            udf_kv.put("state", state);
            udf_kv.put("error",error);
            udf_kv.put("item_type", "8");
            udf_kv.put("item_id", itemId);
            udf_kv.put("style", expand ? "fold" : "unfold");
            // region is added only when both checks match. For example, eventType clck with eid
            // oneclick_cast_entrance includes it, while any other pair sends no region key.
            if("clck".equals(eventType) && "oneclick_cast_entrance".equals(eid)){
                udf_kv.put("region",region);
            }
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
            cur_pg.put("pgid", "" + PageIdProvider.getPageId());
            udf_kv.put("cur_pg", cur_pg);
            report_info.put("udf_kv", udf_kv);
            report_info.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(eventType, report_info, "");
        } catch (Exception e) {
        }
    }
    /**
     * Sends only eid and cur_pg, plus the common params, unless eventType is clck. In that case
     * the region argument is stored under the key state, not region.
     */
    public static void reportClickEvent(String eid,String eventType,String region){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9427, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, eid, eventType, region);
            return;
        }
        try {
            Map<String, Object> report_info = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", eid);
            if("clck".equals(eventType)){
                udf_kv.put("state",region);
            }
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
            cur_pg.put("pgid", "" + PageIdProvider.getPageId());
            udf_kv.put("cur_pg", cur_pg);
            report_info.put("udf_kv", udf_kv);
            report_info.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(eventType,report_info, "");
        }catch (Exception e){}
    }
    /**
     * Always sends eid column_info as a clck event with item_type "8". Unlike the other methods, a
     * caught exception is logged under TAG.
     */
    public static void reportProgramListClick(String itemId,String state){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9427, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, itemId, state);
            return;
        }
        try {
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", "column_info");
            udf_kv.put("item_id", itemId);
            udf_kv.put("item_type", "8");
            udf_kv.put("state", state);
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
            cur_pg.put("pgid", "" + PageIdProvider.getPageId());
            udf_kv.put("cur_pg", cur_pg);
            Map<String, Object> report_info = new HashMap<>();
            report_info.put("udf_kv", udf_kv);
            report_info.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", report_info, "");
        }catch (Exception e){
            LogTools.logInfo2(TAG,"reportProgramListClick err");
        }
    }
}

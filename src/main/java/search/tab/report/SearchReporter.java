/*
 * Builds analytics reports for search filters, search responses and result tabs. Each reporting
 * method nests an eid, pass-through keys parsed from the item's impression reportParams and a
 * cur_pg block (previous page id, page depth, current page id) under udf_kv, then merges the
 * provider's common params at top level before sending via MTAReport. reportTabExposure instead
 * attaches its element id and params to the tab's view. Every method catches and prints any
 * exception, so a malformed item never reaches the caller.
 */
package search.tab.report;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.framework.model.item.SearchTopTabModel;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.model.SearchParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchReporter {

    /**
     * Sends a "clck" event when selected and an "imp" event otherwise; keyword_all is added only
     * for the click.
     */
    public static void reportFilterBar(FilterOption filterOption, boolean selected) {
        Map<String, Object> reportMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("keyword", filterOption.optionName);
            if (selected) {
                // 选中传
                params.put("keyword_all", filterOption.optionName);
            }

            params.put("eid", "query_filter_bar");
            // 透传的内容
            Map<String, String> paramsMap = ImpressionHelper.parseReportParams(filterOption.impression.reportParams);
            // Pass-through keys are merged after keyword and eid, so a same-named key from
            // reportParams replaces them; filter_bar_belong is put afterwards and always stays
            // "2".
            params.putAll(paramsMap);
            params.put("filter_bar_belong", "2");

            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> refPgMap = new HashMap<>();
            refPgMap.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", refPgMap);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", PageIdProvider.getPageId());
            params.put("cur_pg", curPg);
            reportMap.put("udf_kv", params);


            // 公共跟页面有关的参数由上层提供
            reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());

            MTAReport.reportWithKeyValues(selected ? "clck" : "imp", reportMap, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The event id comes from the response's own impression reportKey rather than a fixed string.
     */
    public static void reportSearchRequest(SearchResponse respose) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("eid", respose.impression.reportKey);
            // 透传的内容
            Map<String, String> paramsMap = ImpressionHelper.parseReportParams(respose.impression.reportParams);
            params.putAll(paramsMap);

            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> refPgMap = new HashMap<>();
            refPgMap.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", refPgMap);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", PageIdProvider.getPageId());
            params.put("cur_pg", curPg);

            Map<String, Object> reportMap = new HashMap<>();
            reportMap.put("udf_kv", params);


            // 公共跟页面有关的参数由上层提供
            reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("search_request", reportMap, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent here: the element id and params are attached to the item view for the report
     * provider. Missing qid or result_num become the string "null" because of the "" +
     * concatenation.
     */
    public static void reportTabExposure(RecyclerView.ViewHolder viewHolder, int position, List<SearchTopTabModel> searchTopTabModels, SearchParams searchParams) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("tabid", ((NavTabInfo) searchTopTabModels.get(position).mOriginData).tabDataKey);
            Map<String, String> imparams = ImpressionHelper.parseReportParams(((NavTabInfo) searchTopTabModels.get(position).mOriginData).impression.reportParams);
            params.put("qid", "" + imparams.get("qid"));
            params.put("result_num", "" + imparams.get("result_num"));
            params.put("query", searchParams.keyWord);
            ReportCenter.getReportProvider().setElementId(viewHolder.itemView, "search_result_tab");
            ReportCenter.getReportProvider().setElementParams(viewHolder.itemView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportTabClick(SearchTopTabModel searchTopTabModel) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("click_target", "1");

            // Pass-through entries are copied after click_target, so they can replace it, while
            // eid is set afterwards and always stays "video_bar".
            Map<String, String> imparams = ImpressionHelper.parseReportParams(((NavTabInfo) searchTopTabModel.mOriginData).impression.reportParams);
            for (Map.Entry<String, String> entry : imparams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }

            params.put("eid", "video_bar");
            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> refPgMap = new HashMap<>();
            refPgMap.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", refPgMap);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            // Uses ReportCenter's current page id, whereas the other methods take it from
            // PageIdProvider.
            curPg.put("pgid", ReportCenter.getCurPageId());
            params.put("cur_pg", curPg);
            Map<String, Object> reportMap = new HashMap<>();
            reportMap.put("udf_kv", params);
            // 公共跟页面有关的参数由上层提供
            reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", reportMap, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reportTabImpression(NavTabInfo navTabInfo, SearchParams searchParams) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("tabid", navTabInfo.tabDataKey);
            Map<String, String> imparams = ImpressionHelper.parseReportParams(navTabInfo.impression.reportParams);
            // Values are stored as returned, so a missing qid or result_num is put as null rather
            // than the string "null".
            params.put("qid", imparams.get("qid"));
            params.put("result_num", imparams.get("result_num"));
            params.put("query", searchParams.keyWord);
            params.put("eid", "search_result_tab");
            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> refPgMap = new HashMap<>();
            refPgMap.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", refPgMap);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", PageIdProvider.getPageId());
            params.put("cur_pg", curPg);
            Map<String, Object> reportMap = new HashMap<>();
            reportMap.put("udf_kv", params);
            // 公共跟页面有关的参数由上层提供
            reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("imp", reportMap, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

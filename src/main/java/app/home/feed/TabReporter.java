/*
 * Static helpers that send home-tab analytics. The two click reports are built as nested maps and
 * sent through MTAReport. The sort, bubble-exposure and edit reports instead tag a View with an
 * element id and parameters on ReportCenter's report provider. The click reports describe the
 * current page by its id, its depth and the previous page id, then merge in the provider's common
 * parameters. No state is kept between calls.
 */
package app.home.feed;

import android.view.View;

import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.VideoReport;
import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.ChannelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class TabReporter {

    /**
     * Sends a "clck" event whose udf_kv holds the element id and a cur_pg map of pgid, pg_stp and
     * ref_pg.pgid, with depth and current id turned into strings by concatenation. Common
     * parameters are merged last, so any same-named key from them, including udf_kv, replaces the
     * one set here.
     */
    public static void reportElementClick(String eid) {
        // hotfix hook: an installed patch takes over the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15948, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, eid);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", eid);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, String> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        udf_kv.put("cur_pg", cur_pg);
        map.put("udf_kv", udf_kv);
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", map, "");
    }

    /**
     * Tags the view as "top_dot" and sends the same "clck" page payload as reportElementClick, but
     * with no eid in udf_kv.
     */
    public static void reportTopDotClick(View view){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15948, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, view);
            return;
        }
        ReportCenter.getReportProvider().setElementId(view,"top_dot");
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        // udf_kv is put into the outer map before it is filled; cur_pg added below still appears
        // in the report because the same map object is referenced.
        map.put("udf_kv",udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, String> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid",ReportCenter.getCurPageId() + "");
        udf_kv.put("cur_pg",cur_pg);
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck",map,"");
    }

    /**
     * Reports the channel order as a "sort" event on the view, after first turning off automatic
     * element reporting for that view.
     */
    public static void reportTabSort(ArrayList<ChannelItem> list,View view){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15948, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, list, view);
            return;
        }
        VideoReport.setElementReportPolicy(view, ReportPolicy.REPORT_POLICY_NONE);
        HashMap<String,Object> map = new HashMap<>();
        HashMap<String , Object> map1 = new HashMap<>();
        ArrayList<ChannelBean> channelBeans = new ArrayList<>();
        // Each bean gets the channel id, a 1-based position, lock as 1 or 0, and is_edit. For
        // example, [A locked, B unlocked] becomes A with number 1 and is_lock 1, and B with number
        // 2 and is_lock 0.
        for (int i = 0; i < list.size(); i ++) {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(list.get(i).id);
            channelBean.setNumber(i+1);
            if (list.get(i).lock) {
                channelBean.setIs_lock(1);
            } else {
                channelBean.setIs_lock(0);
            }
            channelBean.setIs_edit(list.get(i).is_edit);
            channelBeans.add(channelBean);
        }
        map1.put("data",channelBeans);
        // Gson turns {data: [...]} into one JSON string, stored under tab_sort with event
        // cold_start; an empty list yields an empty data array.
        String str = new Gson().toJson(map1);
        map.put("tab_sort",str);
        map.put("event","cold_start");
        ReportCenter.getReportProvider().setElementId(view,"tab_sort");
        ReportCenter.getReportProvider().setElementParams(view,map);
        ReportCenter.getReportProvider().reportEvent("sort",view,map);
    }

    public static void reportTabBubbleExposure(View bubbleView){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15948, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, bubbleView);
            return;
        }
        // Tags the bubble as "tab_bubble" with empty params and reports an "imp" exposure event at
        // once.
        ReportCenter.getReportProvider().setElementId(bubbleView,"tab_bubble");
        ReportCenter.getReportProvider().setElementParams(bubbleView,new HashMap<>());
        ReportCenter.getReportProvider().reportEvent("imp",bubbleView,new HashMap<>());
    }

    /**
     * Only sets the element id and params on editView; no event is sent here.
     */
    public static void reportTabEdit(View bubbleView,View editView){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15948, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, bubbleView, editView);
            return;
        }
        HashMap<String , Object > map = new HashMap<>();
        // is_bubble is "1" only for a non-null bubble that is VISIBLE; INVISIBLE, GONE or null all
        // give "0".
        if (bubbleView != null && bubbleView.getVisibility() == View.VISIBLE){
            map.put("is_bubble","1");
        } else {
            map.put("is_bubble","0");
        }
        ReportCenter.getReportProvider().setElementId(editView,"tab_edit");
        ReportCenter.getReportProvider().setElementParams(editView,map);
    }

    public TabReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

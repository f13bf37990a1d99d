/*
 * Sends analytics events for a floating "listen" capsule through MTAReport. Each method builds its
 * event on its own, always in the same shape: an event map with an "eid", and a nested "cur_pg"
 * page map holding "ref_pg", "pg_stp", "pgid", "item_id" and "item_type". The event goes under
 * "udf_kv" in a root map, with ReportCenter's common parameters merged at the top level. Unlike
 * ArticleReporter, the item fields go into the page map rather than the event map. Each static
 * method first checks PatchRedirectCenter and returns after redirecting when it finds a
 * redirector.
 */
package app.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class ListenCapsuleReporter {
  /**
   * Reports the capsule's display style for article str: z true sends "fold" and false sends
   * "unfold". The page id is the current page from ReportCenter, not a fixed value.
   */
  public static void reportCapsuleStyle(String str, boolean z) {
    // 热补丁存在时转交补丁实现
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, str, z);
      return;
    }
    HashMap eventMap = new HashMap<>();
    eventMap.put("eid", "listen_capsule");

    HashMap pgMap = new HashMap<>();

    HashMap refpgMap = new HashMap();
    refpgMap.put("pgid", ReportCenter.getPrePageId());
    pgMap.put("ref_pg", refpgMap);

    // The page depth is sent as a string, so a depth of 2 becomes "2".
    pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
    pgMap.put("pgid", ReportCenter.getCurPageId());
    pgMap.put("item_id", str);
    pgMap.put("item_type", "article_id");
    eventMap.put("cur_pg", pgMap);  // 当前页

    eventMap.put("style", z ? "fold" : "unfold");

    HashMap<String, Object> rootMap = new HashMap<String, Object>();
    rootMap.put("udf_kv", eventMap);
    // The common parameters are merged after "udf_kv" is set, so a common parameter with that key
    // would replace the event.
    Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
    // 加上公共字段
    rootMap.putAll(curStaticParams);
    MTAReport.reportWithKeyValues("clck", rootMap, "");
  }

  /**
   * Reports closing the capsule for article str, with the same page block as reportCapsuleStyle
   * and no extra event field.
   */
  public static void reportCapsuleClose(String str) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 4);
      if (redirector != null) {
        redirector.redirect((short) 4, str);
        return;
      }
      HashMap eventMap = new HashMap<>();
      eventMap.put("eid", "listen_capsule_close");

      HashMap pgMap = new HashMap<>();

      HashMap refpgMap = new HashMap();
      refpgMap.put("pgid", ReportCenter.getPrePageId());
      pgMap.put("ref_pg", refpgMap);

      pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
      pgMap.put("pgid", ReportCenter.getCurPageId());
      pgMap.put("item_id", str);
      pgMap.put("item_type", "article_id");
      eventMap.put("cur_pg", pgMap);  // 当前页

      HashMap<String, Object> rootMap = new HashMap<String, Object>();
      rootMap.put("udf_kv", eventMap);
      Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
      // 加上公共字段
      rootMap.putAll(curStaticParams);
      MTAReport.reportWithKeyValues("clck", rootMap, "");
    }

    /**
     * Reports a fold: z true sends state "manual" and false sends "auto". Here "pgid" is the fixed
     * "page_article" instead of the current page id.
     */
    public static void reportCapsuleFold(String str, boolean z) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, str, z);
      return;
    }
    HashMap eventMap = new HashMap<>();
    eventMap.put("eid", "listen_capsule_fold");

    HashMap pgMap = new HashMap<>();

    HashMap refpgMap = new HashMap();
    refpgMap.put("pgid", ReportCenter.getPrePageId());
    pgMap.put("ref_pg", refpgMap);

    pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
    pgMap.put("pgid", "page_article");
    pgMap.put("item_id", str);
    pgMap.put("item_type", "article_id");
    eventMap.put("cur_pg", pgMap);  // 当前页

    eventMap.put("state", z ? "manual" : "auto");

    HashMap<String, Object> rootMap = new HashMap<String, Object>();
    rootMap.put("udf_kv", eventMap);
    Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
    // 加上公共字段
    rootMap.putAll(curStaticParams);
      MTAReport.reportWithKeyValues("clck", rootMap, "");
  }

  /**
   * Reports starting playback from the capsule for article str, using the current page id.
   */
  public static void reportCapsulePlay(String str) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, str);
      return;
    }
    HashMap eventMap = new HashMap<>();
    eventMap.put("eid", "listen_capsule_play");

    HashMap pgMap = new HashMap<>();

    HashMap refpgMap = new HashMap();
    refpgMap.put("pgid", ReportCenter.getPrePageId());
    pgMap.put("ref_pg", refpgMap);

    pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
    pgMap.put("pgid", ReportCenter.getCurPageId());
    pgMap.put("item_id", str);
    pgMap.put("item_type", "article_id");
    eventMap.put("cur_pg", pgMap);  // 当前页

    HashMap<String, Object> rootMap = new HashMap<String, Object>();
    rootMap.put("udf_kv", eventMap);
    Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
    // 加上公共字段
    rootMap.putAll(curStaticParams);
      MTAReport.reportWithKeyValues("clck", rootMap, "");
  }

  /**
   * Here the eid field is always "listen", while the eid argument becomes the MTAReport event key,
   * so the caller chooses the kind of event, not the element id.
   */
  public static void reportListenEvent(String eid,String articleId) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, eid, articleId);
      return;
    }
    HashMap eventMap = new HashMap<>();
    eventMap.put("eid", "listen");

    HashMap pgMap = new HashMap<>();

    HashMap refpgMap = new HashMap();
    // No previous page id is put into "ref_pg" in this method, so it is sent as an empty map.
    pgMap.put("ref_pg", refpgMap);

    pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
    pgMap.put("pgid", "page_article");
    pgMap.put("item_id", articleId);
    pgMap.put("item_type", "article_id");
    eventMap.put("cur_pg", pgMap);  // 当前页

    HashMap<String, Object> rootMap = new HashMap<String, Object>();
    rootMap.put("udf_kv", eventMap);
    Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
    // 加上公共字段
    rootMap.putAll(curStaticParams);
      MTAReport.reportWithKeyValues(eid, rootMap, "");
  }

  /**
   * Takes no article argument: "item_id" is ArticlePlayerMgr's current article id at call time,
   * and the page id is the fixed "page_article".
   */
  public static void reportCapsulePaused() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8);
      return;
    }
    HashMap eventMap = new HashMap<>();
    eventMap.put("eid", "listen_capsule_paused");

    HashMap pgMap = new HashMap<>();

    HashMap refpgMap = new HashMap();
    refpgMap.put("pgid", ReportCenter.getPrePageId());
    pgMap.put("ref_pg", refpgMap);

    pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
    pgMap.put("pgid", "page_article");
    pgMap.put("item_id", ArticlePlayerMgr.getInstance().getArticleID());
    pgMap.put("item_type", "article_id");
    eventMap.put("cur_pg", pgMap);  // 当前页

    HashMap<String, Object> rootMap = new HashMap<String, Object>();
    rootMap.put("udf_kv", eventMap);
    Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
    // 加上公共字段
    rootMap.putAll(curStaticParams);
      MTAReport.reportWithKeyValues("clck", rootMap, "");
  }

    /**
     * Same as reportCapsulePaused, but with eid "listen_capsule_stopped".
     */
    public static void reportCapsuleStopped() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 7);
      if (redirector != null) {
        redirector.redirect((short) 7);
        return;
      }
      HashMap eventMap = new HashMap<>();
      eventMap.put("eid", "listen_capsule_stopped");

      HashMap pgMap = new HashMap<>();

      HashMap refpgMap = new HashMap();
      refpgMap.put("pgid", ReportCenter.getPrePageId());
      pgMap.put("ref_pg", refpgMap);

      pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
      pgMap.put("pgid", "page_article");
      pgMap.put("item_id", ArticlePlayerMgr.getInstance().getArticleID());
      pgMap.put("item_type", "article_id");
      eventMap.put("cur_pg", pgMap);  // 当前页

      HashMap<String, Object> rootMap = new HashMap<String, Object>();
      rootMap.put("udf_kv", eventMap);
      Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
      // 加上公共字段
      rootMap.putAll(curStaticParams);
      MTAReport.reportWithKeyValues("clck", rootMap, "");
    }

  /**
   * All methods are static and there are no fields, so the constructor only performs the
   * redirector check.
   */
  public ListenCapsuleReporter() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9731, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }
}

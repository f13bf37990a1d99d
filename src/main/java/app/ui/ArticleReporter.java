/*
 * Sends audio-article analytics events through MTAReport. Every static method first asks
 * PatchRedirectCenter for a redirector; if it gets one, it hands its arguments over and returns
 * without running its own body. Otherwise a report method builds an event map with an "eid" and
 * gets a new page map from buildPageInfo. fillArticleInfo then nests that page map and adds the
 * current article and album ids from ArticlePlayerMgr. The event is wrapped under "udf_kv" in a
 * root map, ReportCenter's common parameters are merged in, and the root map is sent under the
 * caller's type or the fixed "clck".
 */
package app.ui;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class ArticleReporter {

    /**
     * Builds the page block shared by every event here: "ref_pg" holds the previous page id,
     * "pg_stp" the page depth, and "pgid" the fixed value "page_audioplay". A new map is built on
     * each call, so callers can add to it freely. The redirected branch casts the redirector's
     * result to Map without a check.
     */
    @NonNull
    public static Map<String, Object> buildPageInfo() {
        // 热补丁存在时转交补丁实现
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 13);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 13);
        }
        Map pgMap = new HashMap<String, Object>();

        Map refpgMap = new HashMap();
        refpgMap.put("pgid", ReportCenter.getPrePageId());
        pgMap.put("ref_pg", refpgMap);

        // Concatenating with "" turns the depth into a string, so a depth of 3 is sent as "3"
        // rather than the number 3.
        pgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        pgMap.put("pgid", "page_audioplay");
        return pgMap;
    }

    /**
     * Changes eventMap in place and returns nothing: it stores pgMap under "cur_pg" and adds
     * "item_type", "item_id" and "tv_poster". Any of these four keys the caller set earlier is
     * overwritten, so callers add their own fields under other names, before or after this call.
     */
    public static void fillArticleInfo(Map<String, Object> eventMap,Map<String, Object> pgMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, eventMap, pgMap);
            return;
        }
        eventMap.put("cur_pg", pgMap);  // 当前页

        eventMap.put("item_type", "article_id");
        // Both ids are read from the article read bean at the moment of the call, so the event
        // carries whichever article and album are current then.
        eventMap.put("item_id", ArticlePlayerMgr.getInstance().getArticleReadBean().getCurrentArticleId());
        eventMap.put("tv_poster", ArticlePlayerMgr.getInstance().getArticleReadBean().getCurrentAlbumId());
        return ;
    }

    /**
     * Reports the "article_cover" event; type is passed straight through as the MTAReport event
     * key.
     */
    public static void reportArticleCover( String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, type);
            return;
        }

        HashMap eventMap = new HashMap<>();
        eventMap.put("eid", "article_cover");

        Map pgMap = buildPageInfo();
        fillArticleInfo(eventMap,pgMap);
        // The event fields sit one level down under "udf_kv", while the common parameters sit
        // beside it at the top level of the root map.
        HashMap<String, Object> rootMap = new HashMap<String, Object>();
        rootMap.put("udf_kv", eventMap);
        // The common parameters are merged after "udf_kv" is set, so a common parameter with that
        // same key would replace the event map.
        Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
        // 加上公共字段
        rootMap.putAll(curStaticParams);
        MTAReport.reportWithKeyValues(type, rootMap, "");
    }

    /**
     * Same flow as reportArticleCover, with eid "article_title".
     */
    public static void reportArticleTitle( String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, type);
            return;
        }
        HashMap eventMap = new HashMap<>();
        eventMap.put("eid", "article_title");

        Map pgMap = buildPageInfo();
        fillArticleInfo(eventMap,pgMap);
        HashMap<String, Object> rootMap = new HashMap<String, Object>();
        rootMap.put("udf_kv", eventMap);
        Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
        // 加上公共字段
        rootMap.putAll(curStaticParams);
        MTAReport.reportWithKeyValues(type, rootMap, "");
    }

    /**
     * Reports "cp_profile" and is the only method here that adds "cpid".
     */
    public static void reportCpProfile( String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, type);
            return;
        }

        HashMap eventMap = new HashMap<>();
        eventMap.put("eid", "cp_profile");

        Map pgMap = buildPageInfo();
        fillArticleInfo(eventMap,pgMap);
        // The content provider id is read from the article read bean at call time; "cpid" is not
        // one of the keys fillArticleInfo writes, so doing this after that call keeps the value.
        eventMap.put("cpid",ArticlePlayerMgr.getInstance().getArticleReadBean().getCurrentCPID());
        eventMap.put("cur_pg", pgMap);  // 当前页

        HashMap<String, Object> rootMap = new HashMap<String, Object>();
        rootMap.put("udf_kv", eventMap);
        Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
        // 加上公共字段
        rootMap.putAll(curStaticParams);
        MTAReport.reportWithKeyValues(type, rootMap, "");
    }

    /**
     * General version in which the caller supplies both the event key and the eid, so any eid can
     * be sent with the audio page block and the current article fields.
     */
    public static void reportArticleEvent( String type,String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, type, eid);
            return;
        }
        HashMap eventMap = new HashMap<>();
        eventMap.put("eid", eid);

        Map pgMap = buildPageInfo();
        fillArticleInfo(eventMap,pgMap);
        HashMap<String, Object> rootMap = new HashMap<String, Object>();
        rootMap.put("udf_kv", eventMap);
        Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
        // 加上公共字段
        rootMap.putAll(curStaticParams);
        MTAReport.reportWithKeyValues(type, rootMap, "");
      }

    /**
     * The event key is fixed to "clck", so this method can only report a click; the speed and
     * timer methods below work the same way.
     */
    public static void reportPlaylist() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10);
                return;
            }
            HashMap eventMap = new HashMap<>();
            eventMap.put("eid", "playlist");
            Map pgMap = buildPageInfo();
            fillArticleInfo(eventMap,pgMap);
            HashMap<String, Object> rootMap = new HashMap<String, Object>();
            rootMap.put("udf_kv", eventMap);
            Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
            // 加上公共字段
            rootMap.putAll(curStaticParams);
            MTAReport.reportWithKeyValues("clck", rootMap, "");
          }

    /**
     * Reports one playlist entry: idx picks the target article and album through the read bean,
     * and type serves both as the event key and as the switch for the "location" field.
     */
    public static void reportPlaylistItem( String type,int idx,String location) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11, type, idx, location);
                return;
            }
            HashMap eventMap = new HashMap<>();
            eventMap.put("eid", "playlist_item");

            Map pgMap = buildPageInfo();
            eventMap.put("t_article_id", ArticlePlayerMgr.getInstance().getArticleReadBean().getTargetArticleId(idx));
            eventMap.put("t_tv_poster", ArticlePlayerMgr.getInstance().getArticleReadBean().getTargetAlbumId(idx));
                 // "state" marks whether the reported entry is the one now playing: with current
                 // index 2, idx 2 gives 1 and idx 3 gives 0.
                 eventMap.put("state", (ArticlePlayerMgr.getInstance().getArticleReadBean().getCurrentIdx() == idx) ? 1 : 0);

            // "location" is added only for click events; for any other type the location argument
            // is dropped. type.equals dereferences type, so a null type throws
            // NullPointerException here.
            if (type.equals("clck")) {
                eventMap.put("location",location);
            }


            // The "t_" keys, "state" and "location" do not overlap with what fillArticleInfo
            // writes, so calling it last still leaves them all in place.
            fillArticleInfo(eventMap,pgMap);
            HashMap<String, Object> rootMap = new HashMap<String, Object>();
            rootMap.put("udf_kv", eventMap);
            Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
            // 加上公共字段
            rootMap.putAll(curStaticParams);
           MTAReport.reportWithKeyValues(type, rootMap, "");
          }

    /**
     * Reports a click on the speed control; no speed value is attached.
     */
    public static void reportSpeed() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 8);
    if (redirector != null) {
        redirector.redirect((short) 8);
        return;
    }
    HashMap eventMap = new HashMap<>();
    eventMap.put("eid", "speed");
    Map pgMap = buildPageInfo();
    fillArticleInfo(eventMap,pgMap);
    HashMap<String, Object> rootMap = new HashMap<String, Object>();
    rootMap.put("udf_kv", eventMap);
    Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
    // 加上公共字段
    rootMap.putAll(curStaticParams);
      MTAReport.reportWithKeyValues("clck", rootMap, "");
  }

	/**
	 * Reports a chosen playback speed; the speed string is sent unchanged under "speed_rate".
	 */
	public static void reportSpeedSetting(String speed) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, speed);
                return;
            }
            HashMap eventMap = new HashMap<>();
            eventMap.put("eid", "speed_setting");
            Map pgMap = buildPageInfo();
            eventMap.put("speed_rate", speed);
            fillArticleInfo(eventMap,pgMap);
            HashMap<String, Object> rootMap = new HashMap<String, Object>();
            rootMap.put("udf_kv", eventMap);
            Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
            // 加上公共字段
            rootMap.putAll(curStaticParams);
            MTAReport.reportWithKeyValues("clck", rootMap, "");
          }

    /**
     * Reports a click on the timer control, with no duration attached.
     */
    public static void reportTimer() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5);
                    return;
                }
                HashMap eventMap = new HashMap<>();
                eventMap.put("eid", "timer");
                Map pgMap = buildPageInfo();
                fillArticleInfo(eventMap,pgMap);
                HashMap<String, Object> rootMap = new HashMap<String, Object>();
                rootMap.put("udf_kv", eventMap);
                Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
                // 加上公共字段
                rootMap.putAll(curStaticParams);
                MTAReport.reportWithKeyValues("clck", rootMap, "");
              }
        /**
         * Reports cancelling the timer, also as a fixed "clck" event.
         */
        public static void reportTimerCancel() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 7);
                    if (redirector != null) {
                        redirector.redirect((short) 7);
                        return;
                    }
                    HashMap eventMap = new HashMap<>();
                    eventMap.put("eid", "timer_cancel");
                    Map pgMap = buildPageInfo();
                    fillArticleInfo(eventMap,pgMap);
                    HashMap<String, Object> rootMap = new HashMap<String, Object>();
                    rootMap.put("udf_kv", eventMap);
                    Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
                    // 加上公共字段
                    rootMap.putAll(curStaticParams);
                    MTAReport.reportWithKeyValues("clck", rootMap, "");
                  }
        /**
         * Reports a chosen timer duration under "duration"; it is added after fillArticleInfo,
         * which does not write that key.
         */
        public static void reportTimerSetting(String duration) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 6);
                        if (redirector != null) {
                            redirector.redirect((short) 6, duration);
                            return;
                        }
                        HashMap eventMap = new HashMap<>();
                        eventMap.put("eid", "timer_setting");
                        Map pgMap = buildPageInfo();
                        fillArticleInfo(eventMap,pgMap);
                        eventMap.put("duration", duration);
                        HashMap<String, Object> rootMap = new HashMap<String, Object>();
                        rootMap.put("udf_kv", eventMap);
                        Map curStaticParams = ReportCenter.getReportProvider().getCommonParams();
                        // 加上公共字段
                        rootMap.putAll(curStaticParams);
                        MTAReport.reportWithKeyValues("clck", rootMap, "");
                      }

    /**
     * The class has no fields and all its other methods are static, so the constructor does
     * nothing beyond the redirector check.
     */
    public ArticleReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9736, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

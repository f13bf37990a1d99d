/*
 * Static helpers that build nested key-value maps for audio sync analytics events and send them
 * with MTAReport.reportWithKeyValues as an impression ("imp") or a click ("clck"). Most methods
 * put an eid and item fields into a udf_kv map. Inside udf_kv they nest a cur_pg map holding the
 * previous page id, the page depth and the current page id. They then merge the report provider's
 * common parameters into the top-level map. Item ids come from the VideoInfo held by
 * WelsaRenPlayerMgr: the pid for live content, the vid otherwise. reportEntrance and the two toast
 * reports depart from this shape, as noted at each.
 */
package app.welsaren;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerState;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;

public class WelsaRenReporter {

   /**
    * The class holds no state; the constructor only notifies a redirector if one is returned.
    */
   public WelsaRenReporter() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      }
   }

   /**
    * Uses the video passed in rather than the one in WelsaRenPlayerMgr. openMode true sends a
    * click and false sends an impression; show sets state to "1" or "0".
    */
   public static void reportEntrance(VideoInfo videoInfo, boolean show, boolean openMode,
                                     String location) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 2);
      if (redirector != null) {
         // The primitive arguments are boxed into an Object[] for the redirector.
         redirector.redirect((short) 2, new Object[]{videoInfo, Boolean.valueOf(show),
                                                     Boolean.valueOf(openMode), location});
         return;
      }
      Map<String, Object> report = new HashMap<>();
      report.put("eid", "audio_sync_entrance");
      report.put("state", show ? "1" : "0");
      String itemId = null;
      // item_type defaults to "1" and becomes "8" only for a live video. With a null videoInfo,
      // item_id is put as null and item_type stays "1".
      String itemType = "1";
      if (videoInfo != null) {
         if (videoInfo.isLive()) {
            itemId = videoInfo.getPid();
            itemType = "8";
         } else {
            itemId = videoInfo.getVid();
         }
      }
      report.put("item_id", itemId);
      report.put("item_type", itemType);
      // Sent as Integer 1 or 0, unlike the string state above.
      report.put("is_fullscr", PlayerScreenStyleObserver.isFullScreen() ? 1 : 0);
      // location is left out entirely when null or empty, not sent blank.
      if (!TextUtils.isEmpty(location)) {
         report.put("location", location);
      }


      // Here the entrance fields themselves become the udf_kv value, with cur_pg nested among
      // them. The common parameters are merged into the outer map next to udf_kv.
      Map<String, Object> udfKvMap = new HashMap<>();
      udfKvMap.put("udf_kv", report);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      // String concatenation turns the depth into text, e.g. depth 3 becomes "3". The previous
      // page id is stored as returned.
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      report.put("cur_pg", curPg);
      // putAll runs last, so a common parameter whose key matches an entry already in the map
      // replaces that entry.
      udfKvMap.putAll(ReportCenter.getReportProvider().getCommonParams());

      if (openMode) {
         MTAReport.reportWithKeyValues("clck", udfKvMap, "");
      } else {
         MTAReport.reportWithKeyValues("imp", udfKvMap, "");
      }
   }

   /**
    * Reads the current video from WelsaRenPlayerMgr instead of taking it as a parameter.
    */
   public static void reportPanelImpression(WelsaRenPlayerState state) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, state);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();

      udfKvMap.put("eid", "audio_sync_panel");
      String itemId = null;
      VideoInfo videoInfo = WelsaRenPlayerMgr.getInstance().getVideoInfo();
      if (videoInfo != null) {
         if (videoInfo.isLive()) {
            itemId = videoInfo.getPid();
         } else {
            itemId = videoInfo.getVid();
         }
      }

      String playerState = null;
      // Only these three states map to a string. Any other state, or null, leaves playerState
      // null, and HashMap stores that null value.
      if (state == WelsaRenPlayerState.LOADING_VIDEO) {
         playerState = "loading";
      } else if (state == WelsaRenPlayerState.PAUSE) {
         playerState = "pause";
      } else if (state == WelsaRenPlayerState.PLAYING) {
         playerState = "play";
      }

      udfKvMap.put("item_id", itemId);
      // item_type here comes from hasVideoVid, not from isLive, so it is decided separately from
      // which id was picked above.
      udfKvMap.put("item_type", WelsaRenPlayerMgr.getInstance().hasVideoVid() ? "1" : "8");
      udfKvMap.put("state", playerState);
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      // Common parameters are merged into the outer map next to udf_kv.
      report.putAll(ReportCenter.getReportProvider().getCommonParams());

      MTAReport.reportWithKeyValues("imp", report, "");
   }

   /**
    * view is passed only to the redirector. fold selects style "fold" or "unfold".
    */
   public static void reportPanelFold(View view, boolean fold) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, view, fold);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();

      udfKvMap.put("eid", "audio_sync_panel_fold");
      String itemId = null;
      VideoInfo videoInfo = WelsaRenPlayerMgr.getInstance().getVideoInfo();
      if (videoInfo != null) {
         if (videoInfo.isLive()) {
            itemId = videoInfo.getPid();
         } else {
            itemId = videoInfo.getVid();
         }
      }
      udfKvMap.put("item_id", itemId);
      udfKvMap.put("item_type", WelsaRenPlayerMgr.getInstance().hasVideoVid() ? "1" : "8");
      udfKvMap.put("style", fold ? "fold" : "unfold");
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());

      MTAReport.reportWithKeyValues("clck", report, "");


   }

   /**
    * view is passed only to the redirector. forward selects state "forward" or "back".
    */
   public static void reportAdjustClick(View view, boolean forward) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6, view, forward);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();

      udfKvMap.put("eid", "audio_sync_adjust");
      String itemId = null;
      VideoInfo videoInfo = WelsaRenPlayerMgr.getInstance().getVideoInfo();
      if (videoInfo != null) {
         if (videoInfo.isLive()) {
            itemId = videoInfo.getPid();
         } else {
            itemId = videoInfo.getVid();
         }
      }
      udfKvMap.put("item_id", itemId);
      udfKvMap.put("item_type", WelsaRenPlayerMgr.getInstance().hasVideoVid() ? "1" : "8");
      udfKvMap.put("state", forward ? "forward" : "back");
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());

      MTAReport.reportWithKeyValues("clck", report, "");
   }

   /**
    * Same shape as the panel reports, with no state or style key.
    */
   public static void reportPlayClick() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();

      udfKvMap.put("eid", "audio_sync_play");
      String itemId = null;
      VideoInfo videoInfo = WelsaRenPlayerMgr.getInstance().getVideoInfo();
      if (videoInfo != null) {
         if (videoInfo.isLive()) {
            itemId = videoInfo.getPid();
         } else {
            itemId = videoInfo.getVid();
         }
      }
      udfKvMap.put("item_id", itemId);
      udfKvMap.put("item_type", WelsaRenPlayerMgr.getInstance().hasVideoVid() ? "1" : "8");
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());

      MTAReport.reportWithKeyValues("clck", report, "");
   }

   /**
    * Same contents as reportPlayClick except for the eid.
    */
   public static void reportCloseClick() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 8);
      if (redirector != null) {
         redirector.redirect((short) 8);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();

      udfKvMap.put("eid", "audio_sync_close");
      String itemId = null;
      VideoInfo videoInfo = WelsaRenPlayerMgr.getInstance().getVideoInfo();
      if (videoInfo != null) {
         if (videoInfo.isLive()) {
            itemId = videoInfo.getPid();
         } else {
            itemId = videoInfo.getVid();
         }
      }
      udfKvMap.put("item_id", itemId);
      udfKvMap.put("item_type", WelsaRenPlayerMgr.getInstance().hasVideoVid() ? "1" : "8");
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());

      MTAReport.reportWithKeyValues("clck", report, "");
   }

   /**
    * view is passed only to the redirector. The payload matches reportCloseClick apart from the
    * eid.
    */
   public static void reportResetClick(View view) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, view);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();

      udfKvMap.put("eid", "audio_sync_reset");
      String itemId = null;
      VideoInfo videoInfo = WelsaRenPlayerMgr.getInstance().getVideoInfo();
      if (videoInfo != null) {
         if (videoInfo.isLive()) {
            itemId = videoInfo.getPid();
         } else {
            itemId = videoInfo.getVid();
         }
      }
      udfKvMap.put("item_id", itemId);
      udfKvMap.put("item_type", WelsaRenPlayerMgr.getInstance().hasVideoVid() ? "1" : "8");
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());

      MTAReport.reportWithKeyValues("clck", report, "");
   }

   /**
    * display true sends an impression with no state. Otherwise a click is sent with state "0" when
    * closePanel is true and "1" when it is false. Neither branch adds item fields.
    */
   public static void reportCloseDialog(View view, boolean closePanel, boolean display) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9, new Object[]{view, Boolean.valueOf(closePanel),
                                                     Boolean.valueOf(display)});
         return;
      }
      if (display) {
         Map<String, Object> report = new HashMap<>();
         Map<String, Object> udfKvMap = new HashMap<>();

         udfKvMap.put("eid", "dialog_audio_sync_close");
         report.put("udf_kv", udfKvMap);
         Map<String, Object> curPg = new HashMap<>();
         Map<String, Object> refPg = new HashMap<>();
         refPg.put("pgid", ReportCenter.getPrePageId());
         curPg.put("ref_pg", refPg);
         curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
         curPg.put("pgid", "" + PageIdProvider.getPageId());
         udfKvMap.put("cur_pg", curPg);
         report.putAll(ReportCenter.getReportProvider().getCommonParams());
         MTAReport.reportWithKeyValues("imp", report, "");
      } else {
         Map<String, Object> report = new HashMap<>();
         Map<String, Object> udfKvMap = new HashMap<>();

         udfKvMap.put("eid", "dialog_audio_sync_close");
         udfKvMap.put("state", closePanel ? "0" : "1");
         report.put("udf_kv", udfKvMap);
         Map<String, Object> curPg = new HashMap<>();
         Map<String, Object> refPg = new HashMap<>();
         refPg.put("pgid", ReportCenter.getPrePageId());
         curPg.put("ref_pg", refPg);
         curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
         curPg.put("pgid", "" + PageIdProvider.getPageId());
         udfKvMap.put("cur_pg", curPg);
         report.putAll(ReportCenter.getReportProvider().getCommonParams());

         MTAReport.reportWithKeyValues("clck", report, "");
      }
   }

   /**
    * from is sent unchanged as scene, including when it is null, as an impression with no item
    * fields.
    */
   public static void reportCut(String from) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 11);
      if (redirector != null) {
         redirector.redirect((short) 11, from);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();

      udfKvMap.put("eid", "audio_sync_cut");
      udfKvMap.put("scene", from);
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());
      MTAReport.reportWithKeyValues("imp", report, "");
   }

   /**
    * The toast reports carry no cur_pg map and no item fields.
    */
   public static void reportUpgradeToast() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 13);
      if (redirector != null) {
         redirector.redirect((short) 13);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();
      udfKvMap.put("eid", "toast_audio_sync_error");
      udfKvMap.put("content", "need_upgrade");
      report.put("udf_kv", udfKvMap);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());
      MTAReport.reportWithKeyValues("imp", report, "");
   }

   /**
    * Only the eid and the common parameters are sent.
    */
   public static void reportSyncToast() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 14);
      if (redirector != null) {
         redirector.redirect((short) 14);
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();
      udfKvMap.put("eid", "toast_audio_sync");
      report.put("udf_kv", udfKvMap);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());
      MTAReport.reportWithKeyValues("imp", report, "");
   }

   /**
    * time_consuming is stored as a boxed Long, not converted to a string; it keeps whatever unit
    * the caller measured.
    */
   public static void reportLoadingTime(long time) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 10);
      if (redirector != null) {
         redirector.redirect((short) 10, new Object[]{Long.valueOf(time)});
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();
      udfKvMap.put("eid", "audio_loading_time");
      udfKvMap.put("time_consuming", time);
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());
      MTAReport.reportWithKeyValues("imp", report, "");
   }

   /**
    * comeFromPrompt selects the event type: true sends "imp", false sends "clck". The contents are
    * otherwise identical.
    */
   public static void reportEarphonePrompt(boolean comeFromPrompt) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9713, (short) 12);
      if (redirector != null) {
         redirector.redirect((short) 12, new Object[]{Boolean.valueOf(comeFromPrompt)});
         return;
      }
      Map<String, Object> report = new HashMap<>();
      Map<String, Object> udfKvMap = new HashMap<>();
      udfKvMap.put("eid", "dialog_earphone_prompt");
      report.put("udf_kv", udfKvMap);
      Map<String, Object> curPg = new HashMap<>();
      Map<String, Object> refPg = new HashMap<>();
      refPg.put("pgid", ReportCenter.getPrePageId());
      curPg.put("ref_pg", refPg);
      curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
      curPg.put("pgid", "" + PageIdProvider.getPageId());
      udfKvMap.put("cur_pg", curPg);
      report.putAll(ReportCenter.getReportProvider().getCommonParams());
      MTAReport.reportWithKeyValues(comeFromPrompt ? "imp" : "clck", report, "");
   }
}

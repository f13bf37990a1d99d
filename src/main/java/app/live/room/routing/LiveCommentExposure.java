/*
 * Remembers which live comments have been shown under each string key and sends a single
 * impression report per comment. It also offers a generic event reporter that attaches the same
 * page context. markAndReport checks exposedComments through isExposed, marks the comment, then
 * reports it; removeExposed drops a key so that key's comments can be reported again. Both
 * reporters build udf_kv with eid and cur_pg, which holds the current page id, the page depth, and
 * ref_pg with the previous page id. They then merge the report provider's common params and pass
 * the result to MTAReport.
 */
package app.live.room.routing;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class LiveCommentExposure {

    /**
     * Static and shared by all callers. Each inner map works as a set: only its keys are read, and
     * the shown code stores only true as a value. Key matching follows LiveComment's equals and
     * hashCode.
     */
    public static final Map<String, Map<LiveComment, Boolean>> exposedComments;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5984, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            exposedComments = null;
        } else {
            exposedComments = new HashMap<>();
        }
    }

    public LiveCommentExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5984, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns false when the key has never been marked or has been removed; otherwise returns true
     * only if this comment was stored under that key.
     */
    public static boolean isExposed(String lsId, LiveComment comment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5984, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, lsId, comment);
        }
        if (!exposedComments.containsKey(lsId)) {
            return false;
        }
        Map<LiveComment, Boolean> commentList = exposedComments.get(lsId);
        return commentList != null && commentList.containsKey(comment);
    }

    /**
     * Forgets every comment marked under lsId, so later markAndReport calls for those comments
     * report again.
     */
    public static void removeExposed(String lsId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5984, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, lsId);
            return;
        }
        exposedComments.remove(lsId);
    }

    public static void markAndReport(String lsId, LiveComment comment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5984, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, lsId, comment);
            return;
        }
        // Null comments are ignored, and a comment already seen under lsId returns before any
        // report, so each key and comment pair reports at most once until removeExposed runs.
        if (comment == null) return;
        try {
            if (isExposed(lsId, comment)) return;
            Map<LiveComment, Boolean> commentList = null;
            if (exposedComments.containsKey(lsId)) {
                commentList = exposedComments.get(lsId);
            }
            if (commentList == null) {
                commentList = new HashMap<>();
            }
            // The comment is marked before the report is built, so if building or sending throws,
            // the comment still counts as exposed and is not reported on a later call.
            commentList.put(comment, true);
            exposedComments.put(lsId, commentList);

            Map<String, Object> udfKv = new HashMap<>();
            // Uses a fixed event id for these comments, with the comment's pid attached; the bot
            // name is added only when userinfo is present.
            udfKv.put("eid", "ai_comment");
            udfKv.put("pid", comment.pid);
            if (comment.userinfo != null) {
                udfKv.put("bot", comment.userinfo.nickname);
            }
            Map<String, Object> curPage = new HashMap<>();
            Map<String, Object> refPg = new HashMap<>();
            refPg.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPg);
            curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPage.put("pgid", ReportCenter.getCurPageId() + "");
            udfKv.put("cur_pg", curPage);

            Map<String, Object> eventData = new HashMap<>();
            eventData.put("udf_kv", udfKv);
            // The common params are merged after udf_kv is set, so a common param with that same
            // key would replace the map built above.
            eventData.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("imp", eventData, "");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the event with eid set to key and then copies params in, so a params entry named eid
     * replaces key. A null params throws inside the try block; the exception is caught and
     * printed, and nothing is sent.
     */
    public static void reportEvent(String key, String event, Map<String, String> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5984, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, key, event, params);
            return;
        }
        try {
            Map<String, Object> udfKv = new HashMap<>();
            udfKv.put("eid", key);
            udfKv.putAll(params);
            Map<String, Object> curPage = new HashMap<>();
            Map<String, Object> refPg = new HashMap<>();
            refPg.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPg);
            curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPage.put("pgid", ReportCenter.getCurPageId() + "");
            udfKv.put("cur_pg", curPage);

            Map<String, Object> eventData = new HashMap<>();
            eventData.put("udf_kv", udfKv);
            eventData.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(event, eventData, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

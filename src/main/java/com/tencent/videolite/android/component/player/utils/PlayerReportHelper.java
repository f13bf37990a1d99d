/*
 * Builds key-value maps for player impression and click reports and sends them through MTAReport.
 * report and portraitMoreReport each build a base map and then merge the caller's params on top,
 * so caller keys override base keys. The base map holds the eid, player fields chosen by player
 * style, and page fields. reportByMTA then nests the result under "udf_kv" beside ReportCenter's
 * common params. The portrait "more" panel path differs only in its page block: it adds scene "3"
 * and uses a fixed "page_share" pgid instead of the current page id.
 */
package com.tencent.videolite.android.component.player.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import n.z.h0.a.v2.report.ReportCenter;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;

public class PlayerReportHelper {

    /**
     * isImp true sends the "imp" event and false sends "clck"; overloads without params send only
     * the base map.
     */
    public static void reportImp(String eid, PlayerContext playerContext) {
        report(eid, playerContext, null, true);
    }

    public static void reportClick(String eid, PlayerContext playerContext) {
        report(eid, playerContext, null, false);
    }

    public static void reportImp(String eid, PlayerContext playerContext, Map<String, Object> parmas) {
        report(eid, playerContext, parmas, true);
    }

    public static void reportClick(String eid, PlayerContext playerContext, Map<String, Object> parmas) {
        report(eid, playerContext, parmas, false);
    }

    /**
     * 上报竖版更多面板上报，曝光
     */
    public static void portraitMoreDialogImp(String eid, PlayerContext playerContext, Map<String, Object> extra) {
        portraitMoreReport(eid, playerContext, extra, true);
    }

    /**
     * 上报竖版更多面板上报，点击Item
     */
    public static void portraitMoreDialogClick(String eid, PlayerContext playerContext, Map<String, Object> extra) {
        portraitMoreReport(eid, playerContext, extra, false);
    }

    /**
     * 根据页面的私有化上报参数来规范参数的设置
     */
    public static void addPageParams(@Nullable PlayerContext playerContext, Map<String, Object> params) {
        // Overwrites any existing cur_pg. location is set only for a non-null context: "playontv"
        // while casting, otherwise an empty string.
        params.put("cur_pg", getPageParams());
        if (playerContext != null) {
            params.put("location", playerContext.isCasting() ? "playontv" : "");
        }
    }

    /**
     * 获取播放器通用上报参数（不含eid）
     */
    public static Map<String, Object> getPlayerCommonReportParams(PlayerContext playerContext) {
        // Same content as getPlayerCommonReportMap except that no eid key is added.
        HashMap<String, Object> params = new HashMap<>();
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            addPlayerOnlyParams(playerContext, params);
        }
        addPageParams(playerContext, params);
        return params;
    }


    /**
     * 上报竖版更多面板的获取参数
     * cur_pg = 竖版更多面板的对应参数
     * scene = 3
     * AppParams = eid 上报事件
     */
    public static Map<String, Object> getPortraitMorePlayerCommonReportMap(String eid, PlayerContext playerContext) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            addPlayerOnlyParams(playerContext, params);
        }
        //场景信息上报
        params.put("scene", "3");
        //上报模块的页面参数信息：当前谁上报就设置为该模块的pgid
        Map<String, Object> curPg = new HashMap<>();
        // ref_pg is a nested map holding only the previous page id; pg_stp is the page depth as a
        // string.
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        // Unlike getPageParams, pgid here does not follow the current page.
        curPg.put("pgid", "page_share");//竖版更多默认固定为分享面板，这个id不随页面切换
        params.put("cur_pg", curPg);
        return params;
    }

    @NonNull
    public static Map<String, Object> getCommonPageParams() {
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> referPg = new HashMap<>();
        referPg.put("pgid", ReportCenter.getPrePageId());
        params.put("ref_pg", referPg);
        params.put("pg_stp", ReportCenter.getPageDepth() + "");
        params.put("pgid", ReportCenter.getCurPageId());
        return params;
    }

    @NonNull
    public static Map<String, Object> getPageParams() {
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> referPg = new HashMap<>();
        referPg.put("pgid", ReportCenter.getPrePageId());
        params.put("ref_pg", referPg);
        params.put("pg_stp", ReportCenter.getPageDepth() + "");
        params.put("pgid", PageIdProvider.getPageId());

        return params;
    }

    public static void addPlayerOnlyParams(@NonNull PlayerContext playerContext, Map<String, Object> params) {
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // Branches are tried in order, so isTvLive is reached only when the style matches none of
        // the earlier checks. A style that matches no branch adds no player fields. Example:
        // LIVE_VIDEO with column id "c1" puts column_id "c1", then the live fields.
        if (playerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO
                || playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            addOnDemandPlayerParams(playerContext, params, videoInfo);
        } else if (playerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO ||
                playerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            // Only LIVE_VIDEO and MOMENT_LIVE add column_id at this level; the portrait live
            // branch does not.
            if (!TextUtils.isEmpty(videoInfo.getColumnId())) {
                params.put("column_id", videoInfo.getColumnId());
            }
            addLivePlayerParams(playerContext, params, videoInfo);
        } else if (playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO) {
            addPortraitLivePlayerParams(playerContext, params, videoInfo);
        } else if (playerContext.isTvLive()) {
            addTVPlayerParams(playerContext, params, videoInfo);
        } else if (playerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
            addZalreZoParams(playerContext, params, videoInfo);
        }
    }

    public static void addOnDemandPlayerParams(@NonNull PlayerContext playerContext, Map<String, Object> params, VideoInfo videoInfo) {
        params.put("item_id", videoInfo.getVid());
        params.put("item_type", 1);
        params.put("cid", videoInfo.getCid());
        // Player info must be non-null here. is_fullscr is "1" only for LANDSCAPE_LW, whereas the
        // live, feed and TV helpers mark every style except PORTRAIT_SW as "1".
        params.put("is_fullscr", playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW ? "1" : "0");
    }

    public static void addLivePlayerParams(@NonNull PlayerContext playerContext, Map<String, Object> params, VideoInfo videoInfo) {
        addCommonLivePlayerParams(params, videoInfo);
        // With an empty vid, pid becomes item_id with item_type 8 when a column id exists and 2
        // otherwise. A non-empty vid gives item_id = vid and item_type 1. Example: empty vid and
        // empty column id give item_type 2.
        if (TextUtils.isEmpty(videoInfo.getVid())) {
            params.put("item_id", videoInfo.getPid());
            if (!TextUtils.isEmpty(videoInfo.getColumnId())) {
                params.put("item_type", 8);
            } else {
                params.put("item_type", 2);
            }
        } else {
            params.put("item_id", videoInfo.getVid());
            params.put("item_type", 1);
        }
        // 1 when the live progress bar status is set or the live status equals 5, otherwise 2.
        int seekBack = (playerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5) ? 1 : 2;
        params.put("hasSeekBack", seekBack);
        params.put("is_fullscr", playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW ? "0" : "1");
    }

    public static void addZalreZoParams(@NonNull PlayerContext playerContext, Map<String, Object> params,
                                            VideoInfo videoInfo) {
        params.put("is_fullscr", playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW ? "0" : "1");
        // Added after is_fullscr, so on a key clash the parsed feed params win.
        params.putAll(ImpressionHelper.parseReportParamsAsObjects(videoInfo.getFeedReportParams()));
    }

    public static void addTVPlayerParams(@NonNull PlayerContext playerContext, Map<String, Object> params,
                                          VideoInfo videoInfo) {
        // item_id is the pid and column_id repeats the stream id; item_type is always 8 here, and
        // hasSeekBack follows isSeekBackStatus instead of the live status.
        params.put("item_id", videoInfo.getPid());
        params.put("stream_id", videoInfo.getStreamId());
        params.put("hasSeekBack", playerContext.isSeekBackStatus() ? 1 : 2);

        params.put("column_id", videoInfo.getStreamId());
        params.put("item_type", 8);

        params.put("owner_id", AccountManager.getInstance().getInnerId());
        params.put("is_fullscr", playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW ? "0" : "1");
    }

    public static void addPortraitLivePlayerParams(@NonNull PlayerContext playerContext, Map<String, Object> params, VideoInfo videoInfo) {
        addCommonLivePlayerParams(params, videoInfo);
        params.put("is_fullscr", playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW ? "0" : "1");
        // "0" when isLandscapeStreamRatio accepts the stream ratio, otherwise "1".
        params.put("is_vertical", VideoInfo.isLandscapeStreamRatio(videoInfo.getStreamRatio()) ? "0" : "1");
        if (TextUtils.isEmpty(videoInfo.getVid())) {
            params.put("item_id", videoInfo.getPid());
            if (!TextUtils.isEmpty(videoInfo.getColumnId())) {
                params.put("item_type", 8);
            } else {
                params.put("item_type", 2);
            }
        } else {
            params.put("item_id", videoInfo.getVid());
            params.put("item_type", 1);
        }
    }

    public static void addCommonLivePlayerParams(Map<String, Object> params, VideoInfo videoInfo) {
        // Shared base for the live and portrait live helpers; their later puts go on top of these
        // keys.
        params.put("pid", videoInfo.getPid());
        params.put("stream_id", videoInfo.getStreamId());
        params.put("owner_id", AccountManager.getInstance().getInnerId());
        params.put("status", videoInfo.getLiveStatus());
    }

    public static void report(String eid, PlayerContext playerContext, Map<String, Object> params, boolean isImp) {
        // A null context sends nothing, even when caller params are given.
        if (playerContext == null) {
            return;
        }
        Map<String, Object> reportParams = getPlayerCommonReportMap(eid, playerContext);
        if (null != params) {
            // Caller params are merged last, overriding eid or any generated field with the same
            // key.
            reportParams.putAll(params);
        }
        reportByMTA(isImp, reportParams);
    }

    public static Map<String, Object> getPlayerCommonReportMap(String eid, PlayerContext playerContext) {
        Map<String, Object> reportParams = new HashMap<>();
        // eid is always put first; player fields are added only when video info is present, and
        // page fields are always added.
        reportParams.put("eid", eid);
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            addPlayerOnlyParams(playerContext, reportParams);
        }
        addPageParams(playerContext, reportParams);
        return reportParams;
    }

    public static void portraitMoreReport(String eid, PlayerContext playerContext, Map<String, Object> params, boolean isImp) {
        if (playerContext == null) {
            return;
        }
        Map<String, Object> reportParams = getPortraitMorePlayerCommonReportMap(eid, playerContext);
        if (null != params) {
            reportParams.putAll(params);
        }

        reportByMTA(isImp, reportParams);
    }

    public static void reportByMTA(boolean isImp, Map<String, Object> params) {
        reportByMTA(isImp, params, "");
    }

    public static void reportByMTA(boolean isImp, Map<String, Object> params, String biz) {
        // A null map sends nothing.
        if (params == null) {
            return;
        }
        Map<String, Object> reportParams = new HashMap<>();
        // The whole map is nested under "udf_kv"; common params are then added at the top level,
        // so a "udf_kv" key among them would replace it.
        reportParams.put("udf_kv", params);
        reportParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        //上报MTA
        MTAReport.reportWithKeyValues(isImp ? "imp" : "clck", reportParams, biz);
    }
}

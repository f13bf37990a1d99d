/*
 * Builds parameter maps for picture-in-picture reporting and hands them to the report provider
 * from PageReportHelper. It also passes a PIP state value to the media player for playback
 * reports. getCommonReportMap picks its keys from the player style, and reportEntryClick attaches
 * that map to a clicked view. reportExitPip builds a smaller map of its own and also fires a
 * "clck" event. getPipStatus and both reportPipPlay overloads share a one-based encoding of the
 * PipStatus ordinal, and getPipStatus returns 0 for a null context.
 */
package com.tencent.videolite.android.component.player.utils;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.AppLifecycleNotifier;
import app.account.AccountManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/**
 * 窗口播放相关上报
 */
public class PipReportHelper {

    /**
     * 上报进入点击事件
     */
    public static void reportEntryClick(View view, PlayerContext playerContext) {
        // The map may be empty when the context is null, the video info is missing or the style
        // matches no branch; the view still gets its element id and the empty params.
        Map<String, Object> paramsMap = getCommonReportMap(playerContext);
        PageReportHelper.getReportProvider().setElementView(view);
        PageReportHelper.getReportProvider().setElementId(view, "pip_entrance");
        PageReportHelper.getReportProvider().setElementParams(view, paramsMap);
    }

    /**
     * 上报退出PIP事件
     */
    public static void reportExitPip(PlayerContext playerContext) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Without a context or video info nothing is bound or reported. Live content is identified
        // by pid with item_type 2 and anything else by vid with item_type 1, which is a simpler
        // rule than the style switch in getCommonReportMap.
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            paramsMap.put("item_id",
                    playerContext.isLive() ? playerContext.getVideoInfo().getPid() : playerContext.getVideoInfo().getVid());
            paramsMap.put("item_type", playerContext.isLive() ? 2 : 1);

            // The exit element is the player container, so the id and params are bound to it
            // before the click event is sent with the same map.
            ViewGroup view = playerContext.getPlayerContainerView();
            PageReportHelper.getReportProvider().setElementView(view);
            PageReportHelper.getReportProvider().setElementId(view, "pip_exit");
            PageReportHelper.getReportProvider().setElementParams(view, paramsMap);

            PageReportHelper.getReportProvider().reportEvent("clck", view, paramsMap);
        }
    }

    /**
     * 根据playerContext返回上报的公共map
     */
    public static Map<String, Object> getCommonReportMap(PlayerContext playerContext) {
        Map<String, Object> paramsMap = new HashMap<>();
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            // Branches are tried in order, so isTvLive is only consulted when the style is none of
            // the three listed, and an unmatched style yields an empty map. In each branch
            // is_fullscr is "1" for any screen style other than PORTRAIT_SW, so a landscape full
            // screen gives "1".
            if (playerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO || playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                paramsMap.put("item_id", videoInfo.getVid());
                paramsMap.put("item_type", 1);
                paramsMap.put("is_fullscr",
                        playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW ?
                                "1" : "0");
                paramsMap.put("location", "");
            } else if (playerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
                // Live branches put the pid under both pid and item_id, and add the stream id, the
                // account's inner id as owner_id, and the live status.
                paramsMap.put("pid", videoInfo.getPid());
                paramsMap.put("item_id", videoInfo.getPid());
                paramsMap.put("stream_id", videoInfo.getStreamId());
                paramsMap.put("item_type", 2);
                paramsMap.put("owner_id", AccountManager.getInstance().getInnerId());
                paramsMap.put("is_fullscr",
                        playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW
                        ? "1" : "0");
                paramsMap.put("location", "");
                paramsMap.put("status", videoInfo.getLiveStatus());
            } else if (playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO) {
                paramsMap.put("pid", videoInfo.getPid());
                paramsMap.put("item_id", videoInfo.getPid());
                paramsMap.put("stream_id", videoInfo.getStreamId());
                paramsMap.put("item_type", 2);
                paramsMap.put("owner_id", AccountManager.getInstance().getInnerId());
                paramsMap.put("is_fullscr",
                        playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW
                        ? "1" : "0");
                paramsMap.put("location", "");
                paramsMap.put("status", videoInfo.getLiveStatus());
                // Only the portrait live branch adds is_vertical, which is "1" when
                // VideoInfo.isLandscapeStreamRatio says the stream ratio is not landscape.
                paramsMap.put("is_vertical", !VideoInfo.isLandscapeStreamRatio(videoInfo.getStreamRatio()) ? "1" : "0");
            } else if (playerContext.isTvLive()) {
                paramsMap.put("item_id", videoInfo.getPid());
                paramsMap.put("stream_id", videoInfo.getStreamId());
                // TV live uses item_type 8 and, unlike the other live branches, sends no separate
                // pid or status key.
                paramsMap.put("item_type", 8);
                paramsMap.put("owner_id", AccountManager.getInstance().getInnerId());
                paramsMap.put("is_fullscr",
                        playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW
                        ? "1" : "0");
                paramsMap.put("location", "");
            }
        }
        return paramsMap;
    }

    public static int getPipStatus(PlayerContext playerContext) {
        if (playerContext == null) {
            return 0;
        }
        // The status stays NONE unless isInPip2 reports the player in PIP; in that case the app
        // being in the foreground or background picks APP_IN or APP_OUT.
        PipStatus pipStatusInternal = PipStatus.NONE;
        if (PipControllerUtils.isInPip2(playerContext)) {
            if (AppLifecycleNotifier.getInstance().isForeground()) {
                pipStatusInternal = PipStatus.APP_IN;
            } else {
                pipStatusInternal = PipStatus.APP_OUT;
            }
        }
        // Adding one keeps every real state above the 0 returned for a null context, so this path
        // never returns 0.
        return pipStatusInternal.ordinal() + 1;
    }

    /**
     * 根据当前PIP状态设置播放上报值
     */
    public static void reportPipPlay(PlayerContext playerContext) {
        if (playerContext == null) {
            return;
        }
        int pipStatus = getPipStatus(playerContext);
        playerContext.getMediaPlayerApi().setPipStatusForReport(pipStatus);
    }


    /**
     * 以指定的PIP状态设置播放上报值
     */
    public static void reportPipPlay(PlayerContext playerContext, int pipStatus) {
        if (playerContext == null) {
            return;
        }

        // The caller passes a zero-based value, and it is shifted by one to match the ordinal+1
        // encoding of getPipStatus.
        playerContext.getMediaPlayerApi().setPipStatusForReport(pipStatus + 1);
    }

}

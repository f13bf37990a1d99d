/*
 * Builds the analytics parameter maps for live pages and sends element and event reports through
 * ReportCenter and PageReporter2. buildLiveParams fills its map from a LiveDetailResponse and
 * hands it to putVerticalFlag for the is_vertical key. buildPlayerParams reads the same kinds of
 * values from a PlayerContext and computes is_vertical itself. reportElement attaches an element
 * id and a factory-built map to a reporting object, and reportEvent sends an imp or clck event
 * under the current page id. Every method, the constructor too, first asks PatchRedirectCenter for
 * a redirector; when one is returned, it passes its arguments to it and skips its own body.
 */
package app.live.comment.ui2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReviewInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.live.comment.portrait.ReportParamsFactory;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public final class LiveReportHelper {

    // Sets is_vertical to 1 when the stream of the current live phase is not landscape.
    public static void putVerticalFlag(Map<String, Object> map, LiveDetailResponse response) {
        // The same short index goes to getRedirector and to redirect, and each method in this
        // class uses a different one, so a new method needs its own unused index.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6134, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, map, response);
        } else if (map != null && response != null) {
            int liveStatus = response.liveStatus;
            // Each status reads streamRatio from a different part of the response: 1 from
            // liveBeforeInfo.beforeVideoInfo, 2 from liveOnInfo.streamInfo, 4 from
            // liveReviewInfo.videoInfo, 5 from liveShiftInfo.streamInfo. Example: status 2 with a
            // landscape ratio in liveOnInfo.streamInfo puts is_vertical 0.
            if (liveStatus == 1) {
                LiveBeforeInfo liveBeforeInfo = response.liveBeforeInfo;
                VideoStreamInfo beforeVideoInfo;
                if (liveBeforeInfo != null && (beforeVideoInfo = liveBeforeInfo.beforeVideoInfo) != null) {
                    map.put("is_vertical", !VideoInfo.isLandscapeStreamRatio(beforeVideoInfo.streamRatio) ? 1 : 0);
                }
            } else if (liveStatus == 2) {
                LiveOnInfo liveOnInfo = response.liveOnInfo;
                LiveStreamInfo onStreamInfo;
                if (liveOnInfo != null && (onStreamInfo = liveOnInfo.streamInfo) != null) {
                    map.put("is_vertical", !VideoInfo.isLandscapeStreamRatio(onStreamInfo.streamRatio) ? 1 : 0);
                }
            } else if (liveStatus == 4) {
                LiveReviewInfo liveReviewInfo = response.liveReviewInfo;
                VideoStreamInfo reviewVideoInfo;
                if (liveReviewInfo != null && (reviewVideoInfo = liveReviewInfo.videoInfo) != null) {
                    map.put("is_vertical", !VideoInfo.isLandscapeStreamRatio(reviewVideoInfo.streamRatio) ? 1 : 0);
                }
            } else if (liveStatus == 5) {
                LiveShiftInfo liveShiftInfo = response.liveShiftInfo;
                LiveStreamInfo shiftStreamInfo;
                if (liveShiftInfo != null && (shiftStreamInfo = liveShiftInfo.streamInfo) != null) {
                    map.put("is_vertical", !VideoInfo.isLandscapeStreamRatio(shiftStreamInfo.streamRatio) ? 1 : 0);
                }
            }
        }
    }

    /**
     * is_fullscr is always set; when playerContext or its VideoInfo is null the returned map holds
     * only that key.
     */
    public static Map<String, Object> buildPlayerParams(int fullScreen, PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6134, (short) 3);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 3, Integer.valueOf(fullScreen), playerContext);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("is_fullscr", fullScreen);
        // With a VideoInfo present, pid and status are always added, and is_vertical is 1 unless
        // the ratio counts as landscape, the same rule putVerticalFlag applies.
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            hashMap.put("pid", playerContext.getPid());
            hashMap.put("status", videoInfo.getLiveStatus());
            if (VideoInfo.isLandscapeStreamRatio(videoInfo.getStreamRatio())) {
                hashMap.put("is_vertical", 0);
            } else {
                hashMap.put("is_vertical", 1);
            }
            // A null stream id is left out rather than stored as a null value.
            if (videoInfo.getStreamId() != null) {
                hashMap.put("stream_id", videoInfo.getStreamId());
            }
            // owner_id needs both the follow item and its followInfo; getFollowActorItem is called
            // again for each step.
            if (!(videoInfo.getFollowActorItem() == null || videoInfo.getFollowActorItem().followInfo == null)) {
                hashMap.put("owner_id", videoInfo.getFollowActorItem().followInfo.dataKey);
            }
            // audio and defn are written only when a current definition exists; audio is
            // audio_vivid when isAudioVivid() is true and default otherwise.
            if (playerContext.getCurrentDefinition() != null) {
                if (playerContext.getCurrentDefinition().isAudioVivid()) {
                    hashMap.put("audio", "audio_vivid");
                } else {
                    hashMap.put("audio", "default");
                }
                hashMap.put("defn", playerContext.getCurrentDefinition().getFn());
            }
        }
        return hashMap;
    }

    /**
     * str serves as both pid and item_id, and item_type is always the string "2". These four keys
     * are present even when liveDetailResponse is null, in which case the map is returned at once.
     */
    public static Map<String, Object> buildLiveParams(int fullScreen, String str, LiveDetailResponse liveDetailResponse) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6134, (short) 2);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 2, Integer.valueOf(fullScreen), str, liveDetailResponse);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("pid", str);
        hashMap.put("is_fullscr", fullScreen);
        hashMap.put("item_type", "2");
        hashMap.put("item_id", str);
        if (liveDetailResponse == null) {
            return hashMap;
        }
        hashMap.put("status", liveDetailResponse.liveStatus);
        // is_vertical comes from the per-status lookup in putVerticalFlag, so a status without
        // matching stream info leaves it out.
        putVerticalFlag(hashMap, liveDetailResponse);
        LiveStreamInfo onStreamInfo;
        LiveStreamInfo shiftStreamInfo;
        // stream_id only comes from status 2 (liveOnInfo) or status 5 (liveShiftInfo). Example:
        // status 5 with liveShiftInfo.streamInfo present yields status 5, stream_id from that
        // info, and is_vertical from the same info's ratio.
        if (liveDetailResponse.liveStatus == 2) {
            LiveOnInfo liveOnInfo = liveDetailResponse.liveOnInfo;
            if (!(liveOnInfo == null || (onStreamInfo = liveOnInfo.streamInfo) == null)) {
                hashMap.put("stream_id", onStreamInfo.streamId);
            }
        } else if (liveDetailResponse.liveStatus == 5 && liveDetailResponse.liveShiftInfo != null
                && (shiftStreamInfo = liveDetailResponse.liveShiftInfo.streamInfo) != null) {
            hashMap.put("stream_id", shiftStreamInfo.streamId);
        }
        // owner_id is the dataKey of the response's actor item, added only when both actorItem and
        // its followInfo exist.
        FollowActorItem followActorItem = liveDetailResponse.actorItem;
        if (!(followActorItem == null || followActorItem.followInfo == null)) {
            hashMap.put("owner_id", followActorItem.followInfo.dataKey);
        }
        return hashMap;
    }

    /**
     * Binds the element id before the params. reportParamsFactory is dereferenced without a check,
     * so it must be non-null on the local path, and createParamsMap is called once per call.
     */
    public static void reportElement(Object obj, String str, ReportParamsFactory reportParamsFactory) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6134, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, obj, str, reportParamsFactory);
            return;
        }
        ReportCenter.getReportProvider().setElementId(obj, str);
        Map<String, Object> params = reportParamsFactory.createParamsMap();
        ReportCenter.getReportProvider().setElementParams(obj, params);
    }

    /**
     * isImpression picks the event key: true sends imp, false sends clck. The page id is read from
     * PageIdProvider at call time, so the event goes under whichever page is current then.
     */
    public static void reportEvent(String str, boolean isImpression, Map<String, Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6134, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, str, Boolean.valueOf(isImpression), map);
        } else {
            PageReporter2.reportEvent(isImpression ? "imp" : "clck", str, PageIdProvider.getPageId(), map);
        }
    }

    /**
     * Does nothing beyond the redirector check.
     */
    public LiveReportHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6134, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}

/*
 * Turns a player VideoInfo into a DlnaVideoInfo or a WatchRecord, and maps integer state codes
 * between two numbering schemes. makeDlnaVideoInfo calls getSkipStart and getSkipEnd, which apply
 * the skipVideo config flag. Every method first asks PatchRedirectCenter for a redirector keyed by
 * id 6572 and its own index. When one is returned, the call is handed to it and the body is
 * skipped. The class keeps no state.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;

public class DlnaPlayUtils {

    /**
     * videoInfo must be non-null: unlike the skip getters, nothing guards it before getVid is
     * called.
     */
    public static WatchRecord createWatchRecord(VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6572, (short) 2);
        if (iPatchRedirector != null) {
            return (WatchRecord) iPatchRedirector.redirect((short) 2, (Object) videoInfo);
        }
        WatchRecordV1 watchRecordV1 = new WatchRecordV1();
        // Ids are copied only when non-empty, so a blank id leaves the WatchRecordV1 default in
        // place.
        if (!Utils.isEmpty(videoInfo.getVid())) {
            watchRecordV1.vid = videoInfo.getVid();
        }
        if (!Utils.isEmpty(videoInfo.getCid())) {
            watchRecordV1.cid = videoInfo.getCid();
        }
        if (!Utils.isEmpty(videoInfo.getLid())) {
            watchRecordV1.lid = videoInfo.getLid();
        }
        if (!Utils.isEmpty(videoInfo.getPid())) {
            watchRecordV1.pid = videoInfo.getPid();
        }
        // Dividing by 1000 and casting truncates: a position of 65432 gives 65, and totalWatchTime
        // below gets the same value.
        watchRecordV1.videoTime = (int) (videoInfo.getCurrentPosition() / 1000);
        watchRecordV1.viewDate = System.currentTimeMillis();
        watchRecordV1.fromContext = ReportCenter.getPrePageId();
        watchRecordV1.recordType = 0;
        watchRecordV1.playFrom = 3;
        watchRecordV1.totalWatchTime = (int) (videoInfo.getCurrentPosition() / 1000);
        return new WatchRecord(watchRecordV1, 0);
    }

    public DlnaPlayUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6572, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * A null videoInfo or a disabled skipVideo flag both give 0; otherwise the video's skip end is
     * returned unchanged.
     */
    public static long getSkipEnd(VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6572, (short) 5);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 5, (Object) videoInfo)).longValue();
        }
        if (videoInfo == null) {
            return 0L;
        }
        return ((Boolean) KvConfig.skipVideo.getValue()).booleanValue() ? videoInfo.getVideoSkipEnd() : 0L;
    }

    /**
     * Takes the larger of jumpStart and the skip start, and the skip start counts only while
     * skipVideo is on. Example: jumpStart 30000 and videoSkipStart 90000 give 90000 with the flag
     * on and 30000 with it off.
     */
    public static long getSkipStart(VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6572, (short) 4);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 4, (Object) videoInfo)).longValue();
        }
        if (videoInfo == null) {
            return 0L;
        }
        return Math.max(videoInfo.getJumpStart(), ((Boolean) KvConfig.skipVideo.getValue()).booleanValue() ? videoInfo.getVideoSkipStart() : 0L);
    }

    /**
     * videoInfo must be non-null because its getters are called directly. Duration and skip points
     * are divided by 1000 and truncated, so a duration of 125999 becomes 125.
     */
    public static DlnaVideoInfo makeDlnaVideoInfo(String videoPlayUrl, VideoInfo videoInfo, boolean isHls, boolean useHighBitrate) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6572, (short) 3);
        if (iPatchRedirector != null) {
            return (DlnaVideoInfo) iPatchRedirector.redirect((short) 3, new Object[]{videoPlayUrl, videoInfo, Boolean.valueOf(isHls), Boolean.valueOf(useHighBitrate)});
        }
        DlnaVideoInfo dlnaVideoInfo = new DlnaVideoInfo();
        dlnaVideoInfo.videoId = videoInfo.getVid();
        dlnaVideoInfo.isHls = isHls;
        dlnaVideoInfo.duration = (int) (videoInfo.getDuration() / 1000);
        // The id is videoInfo's hash code as a decimal string, so objects with equal hash codes
        // share the same id.
        dlnaVideoInfo.id = String.valueOf(videoInfo.hashCode());
        dlnaVideoInfo.isLive = videoInfo.isLive();
        dlnaVideoInfo.isTvLive = videoInfo.isTvLive();
        dlnaVideoInfo.skipEnd = (int) (getSkipEnd(videoInfo) / 1000);
        dlnaVideoInfo.skipStart = (int) (getSkipStart(videoInfo) / 1000);
        dlnaVideoInfo.videoPlayUrl = videoPlayUrl;
        dlnaVideoInfo.title = videoInfo.getTitle();
        dlnaVideoInfo.posterUrl = videoInfo.getAudioPosterUrl();
        // Set only when both the follow-actor item and its actorItem exist; otherwise
        // circlePosterUrl keeps its default.
        if (videoInfo.getFollowActorItem() != null && videoInfo.getFollowActorItem().actorItem != null) {
            dlnaVideoInfo.circlePosterUrl = videoInfo.getFollowActorItem().actorItem.headUrl;
        }
        dlnaVideoInfo.tvTitle = videoInfo.getTvTitle();
        dlnaVideoInfo.channelId = videoInfo.getChannelId();
        dlnaVideoInfo.pid = videoInfo.getPid();
        // highBitrateId needs all three: the caller's request, a play device reporting itself as
        // CCTV, and no seek-back state. Because of short-circuiting, the device is queried only
        // when useHighBitrate is true.
        if (useHighBitrate && DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) {
            dlnaVideoInfo.highBitrateId = videoInfo.getHighBitrateId();
        }
        return dlnaVideoInfo;
    }

    /**
     * Maps 0 to 0, 1 through 8 to one more than themselves, 9 and 14 to 10, 10 to 11, 11 to 13,
     * and anything else, such as 12 or 13, to 0.
     */
    public static int convertState(int state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6572, (short) 6);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 6, new Object[]{Integer.valueOf(state)})).intValue();
        }
        if (state != 0) {
            if (state == 1) {
                return 2;
            }
            if (state == 2) {
                return 3;
            }
            if (state == 3) {
                return 4;
            }
            if (state == 4) {
                return 5;
            }
            if (state == 5) {
                return 6;
            }
            if (state == 6) {
                return 7;
            }
            if (state == 7) {
                return 8;
            }
            if (state == 8) {
                return 9;
            }
            if (state != 9) {
                if (state == 10) {
                    return 11;
                }
                if (state == 11) {
                    return 13;
                }
                if (state != 14) {
                    return 0;
                }
            }
            return 10;
        }
        return 0;
    }

    /**
     * Maps the other way: 0 and 1 to themselves, 3 through 10 to one less, 11 and 14 to 10, 13 to
     * 11, and anything else, including 2, to 0. Given convertState's output, it returns the
     * original input for 0 and for 2 through 11; for example, convertState(5) is 6 and this gives
     * back 5.
     */
    public static int convertToDlnaState(int state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6572, (short) 7);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 7, new Object[]{Integer.valueOf(state)})).intValue();
        }
        if (state != 0) {
            if (state == 1) {
                return 1;
            }
            if (state == 3) {
                return 2;
            }
            if (state == 4) {
                return 3;
            }
            if (state == 5) {
                return 4;
            }
            if (state == 6) {
                return 5;
            }
            if (state == 7) {
                return 6;
            }
            if (state == 8) {
                return 7;
            }
            if (state == 9) {
                return 8;
            }
            if (state == 10) {
                return 9;
            }
            if (state != 11) {
                if (state == 13) {
                    return 11;
                }
                if (state != 14) {
                    return 0;
                }
            }
            return 10;
        }
        return 0;
    }
}

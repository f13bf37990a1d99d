/*
 * Builds WatchRecord objects from a player's VideoInfo, and string keys that identify a record by
 * one of its ids. Each build method fills a new WatchRecordV1 with the ids that are non-empty, the
 * current time, the previous page id from ReportCenter, recordType 0 and playFrom 3, then wraps it
 * in a WatchRecord. The variants differ in whether pid is copied, whether videoTime gets the
 * playback position or -2, and whether the duration is also passed to the WatchRecord. The key
 * builders choose one id by priority and prefix it. Every member first consults
 * PatchRedirectCenter under class id 9854 and returns the redirector's result when one exists.
 */
package app.watchrecord;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import n.z.h0.a.v2.report.ReportCenter;

public class WatchRecordFactory {

    /**
     * Start record without pid: empty ids are skipped, so those WatchRecordV1 fields keep whatever
     * the class gives them by default.
     */
    public static WatchRecord buildStartRecord(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 11);
        if (redirector != null) {
            return (WatchRecord) redirector.redirect((short) 11, videoInfo);
        }
        WatchRecordV1 watchRecordV1 = new WatchRecordV1();
        if (!Utils.isEmpty(videoInfo.getVid())) {
            watchRecordV1.vid = videoInfo.getVid();
        }
        if (!Utils.isEmpty(videoInfo.getCid())) {
            watchRecordV1.cid = videoInfo.getCid();
        }
        if (!Utils.isEmpty(videoInfo.getLid())) {
            watchRecordV1.lid = videoInfo.getLid();
        }
        // Fixed value -2 rather than a position, unlike the progress builders.
        watchRecordV1.videoTime = -2;
        watchRecordV1.viewDate = System.currentTimeMillis();
        watchRecordV1.fromContext = ReportCenter.getPrePageId();
        watchRecordV1.recordType = 0;
        watchRecordV1.playFrom = 3;
        // Integer division truncates: a duration of 125,400 ms gives 125 s; the duration is then
        // also passed whole to the three-argument WatchRecord constructor.
        watchRecordV1.totalWatchTime = (int) (videoInfo.getDuration() / 1000);
        WatchRecord watchRecord = new WatchRecord(watchRecordV1, 0, videoInfo.getDuration());
        return watchRecord;
    }

    /**
     * Same fields as buildStartRecord plus pid, but the WatchRecord is built with the two-argument
     * constructor, so the duration is not passed separately.
     */
    public static WatchRecord buildStartRecordWithPid(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 9);
        if (redirector != null) {
            return (WatchRecord) redirector.redirect((short) 9, videoInfo);
        }
        WatchRecordV1 watchRecordV1 = new WatchRecordV1();
        if (!Utils.isEmpty(videoInfo.getVid())) {
            watchRecordV1.vid = videoInfo.getVid();
        }
        if (!Utils.isEmpty(videoInfo.getCid())) {
            watchRecordV1.cid = videoInfo.getCid();
        }
        if (!Utils.isEmpty(videoInfo.getLid())) {
            watchRecordV1.lid = videoInfo.getLid();
        }
        if(!Utils.isEmpty(videoInfo.getPid())) {
            watchRecordV1.pid = videoInfo.getPid();
        }
        watchRecordV1.videoTime = -2;
        watchRecordV1.viewDate = System.currentTimeMillis();
        watchRecordV1.fromContext = ReportCenter.getPrePageId();
        watchRecordV1.recordType = 0;
        watchRecordV1.playFrom = 3;
        watchRecordV1.totalWatchTime = (int) (videoInfo.getDuration() / 1000);
        return new WatchRecord(watchRecordV1, 0);
    }

    /**
     * Sets the same fields from the same sources as buildProgressRecord; only the order of the id
     * copies differs, which does not change the result.
     */
    public static WatchRecord buildProgressRecordWithPid(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 8);
        if (redirector != null) {
            return (WatchRecord) redirector.redirect((short) 8, videoInfo);
        }
        WatchRecordV1 watchRecordV1 = new WatchRecordV1();
        if (!Utils.isEmpty(videoInfo.getPid())) {
            watchRecordV1.pid = videoInfo.getPid();
        }
        if (!Utils.isEmpty(videoInfo.getVid())) {
            watchRecordV1.vid = videoInfo.getVid();
        }
        if (!Utils.isEmpty(videoInfo.getCid())) {
            watchRecordV1.cid = videoInfo.getCid();
        }
        if (!Utils.isEmpty(videoInfo.getLid())) {
            watchRecordV1.lid = videoInfo.getLid();
        }
        // Position in whole seconds: 95,800 ms becomes 95; totalWatchTime below gets the same
        // value, not the duration.
        watchRecordV1.videoTime = (int) (videoInfo.getCurrentPosition() / 1000);
        watchRecordV1.viewDate = System.currentTimeMillis();
        watchRecordV1.fromContext = ReportCenter.getPrePageId();
        watchRecordV1.recordType = 0;
        watchRecordV1.playFrom = 3;
        watchRecordV1.totalWatchTime = (int) (videoInfo.getCurrentPosition() / 1000);
        WatchRecord watchRecord = new WatchRecord(watchRecordV1, 0);
        return watchRecord;
    }

    /**
     * Progress record without pid that, unlike the other progress builders, passes the full
     * duration to the WatchRecord.
     */
    public static WatchRecord buildProgressRecordWithDuration(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 10);
        if (redirector != null) {
            return (WatchRecord) redirector.redirect((short) 10, videoInfo);
        }
        WatchRecordV1 watchRecordV1 = new WatchRecordV1();
        if (!Utils.isEmpty(videoInfo.getVid())) {
            watchRecordV1.vid = videoInfo.getVid();
        }
        if (!Utils.isEmpty(videoInfo.getCid())) {
            watchRecordV1.cid = videoInfo.getCid();
        }
        if (!Utils.isEmpty(videoInfo.getLid())) {
            watchRecordV1.lid = videoInfo.getLid();
        }
        watchRecordV1.videoTime = (int) (videoInfo.getCurrentPosition() / 1000);
        watchRecordV1.viewDate = System.currentTimeMillis();
        watchRecordV1.fromContext = ReportCenter.getPrePageId();
        watchRecordV1.recordType = 0;
        watchRecordV1.playFrom = 3;
        watchRecordV1.totalWatchTime = (int) (videoInfo.getCurrentPosition() / 1000);
        WatchRecord watchRecord = new WatchRecord(watchRecordV1, 0, videoInfo.getDuration());
        return watchRecord;
    }

    /**
     * Progress record with all four ids; this is the variant VideoInfoRecordConverter uses.
     */
    public static WatchRecord buildProgressRecord(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 7);
        if (redirector != null) {
            return (WatchRecord) redirector.redirect((short) 7, videoInfo);
        }
        WatchRecordV1 watchRecordV1 = new WatchRecordV1();
        if (!Utils.isEmpty(videoInfo.getVid())) {
            watchRecordV1.vid = videoInfo.getVid();
        }
        if (!Utils.isEmpty(videoInfo.getCid())) {
            watchRecordV1.cid = videoInfo.getCid();
        }
        if (!Utils.isEmpty(videoInfo.getLid())) {
            watchRecordV1.lid = videoInfo.getLid();
        }
        if(!Utils.isEmpty(videoInfo.getPid())) {
            watchRecordV1.pid = videoInfo.getPid();
        }
        watchRecordV1.videoTime = (int) (videoInfo.getCurrentPosition() / 1000);
        watchRecordV1.viewDate = System.currentTimeMillis();
        watchRecordV1.fromContext = ReportCenter.getPrePageId();
        watchRecordV1.recordType = 0;
        watchRecordV1.playFrom = 3;
        watchRecordV1.totalWatchTime = (int) (videoInfo.getCurrentPosition() / 1000);
        WatchRecord watchRecord = new WatchRecord(watchRecordV1, 0);
        return watchRecord;
    }

    /**
     * Passes the record's fields in the builder's lid, cid, vid, pid parameter order.
     */
    public static String buildVidFirstKeyFromRecord(@NonNull WatchRecordV1 record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, record);
        }
        return buildVidFirstKey(record.lid, record.cid, record.vid, record.pid);
    }

    // Key order: pid, then vid, then cid, else lid
    public static String buildVidFirstKey(String lid, String cid, String vid, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, lid, cid, vid, pid);
        }
        // TextUtils.isEmpty treats null and "" alike; nulls are turned into "" so the length
        // checks cannot throw. Example: lid null, cid "c1", vid "", pid null gives "cid_c1"; with
        // every id empty the result is "lid_".
        if (TextUtils.isEmpty(pid)) {
            lid = lid != null ? lid : "";
            cid = cid != null ? cid : "";
            vid = vid != null ? vid : "";

            if (vid.length() > 0) {
                return "vid_" + vid;
            }
            if (cid.length() > 0) {
                return "cid_" + cid;
            }

            return "lid_" + lid;
        }
        // When pid is set the other three ids are ignored entirely.
        return String.format("p=%s", pid);
    }

    /**
     * Passes "" as pid, so this key never takes the p= form even when the VideoInfo carries a pid.
     */
    public static String buildCidFirstKeyFromInfo(VideoInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, info);
        }
        return buildCidFirstKey(info.getLid(), info.getCid(), info.getVid(), "");
    }

    public static String buildCidFirstKeyFromRecord(@NonNull WatchRecordV1 record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, record);
        }
        return buildCidFirstKey(record.lid, record.cid, record.vid, record.pid);
    }

    // Key order: pid, then cid, then lid, else vid
    public static String buildCidFirstKey(String lid, String cid, String vid, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, lid, cid, vid, pid);
        }
        // Same null handling as buildVidFirstKey but a different priority, so ids with both vid
        // and cid set give "cid_..." here and "vid_..." there. Example: cid "", lid "L", vid "V"
        // gives "lid_L"; all empty gives "vid_".
        if (TextUtils.isEmpty(pid)) {
            lid = lid != null ? lid : "";
            cid = cid != null ? cid : "";
            vid = vid != null ? vid : "";

            if (cid.length() > 0) {
                return "cid_" + cid;
            }

            if (lid.length() > 0) {
                return "lid_" + lid;
            }

            return "vid_" + vid;
        }
        return String.format("p=%s", pid);
    }

    public WatchRecordFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9854, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

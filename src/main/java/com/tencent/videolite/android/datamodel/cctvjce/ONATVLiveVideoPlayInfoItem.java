/*
 * Bundles a live stream entry, a video stream description, a follow item and a match score state,
 * and serializes them as JCE tags 0 to 3. Unlike the panel wrapper, every tag here is optional on
 * read, so bytes with no tags decode to null objects and leave matchScoreState at its current
 * value. The constructors, the static block and both stream methods go to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 直播视频播放信息Item
 */
public final class ONATVLiveVideoPlayInfoItem extends JceStruct {
    public static ONATVLiveStreamInfo cache_liveStreamInfo;
    public static VideoStreamInfo cache_videoStreamInfo;
    public static FollowActorItem cache_followActorItem;

    public ONATVLiveStreamInfo liveStreamInfo;
    public VideoStreamInfo videoStreamInfo;
    public FollowActorItem followActorItem;
    // 赛事比分状态
    public int matchScoreState;

    // 读取时使用的模板对象，补丁生效时由补丁负责初始化
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12369, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_liveStreamInfo = new ONATVLiveStreamInfo();
            cache_videoStreamInfo = new VideoStreamInfo();
            cache_followActorItem = new FollowActorItem();
        }
    }

    /**
     * Object fields start null and matchScoreState 0, the value readFrom keeps when tag 3 is
     * absent.
     */
    public ONATVLiveVideoPlayInfoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12369, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.liveStreamInfo = null;
        this.videoStreamInfo = null;
        this.followActorItem = null;
        this.matchScoreState = 0;
    }

    public ONATVLiveVideoPlayInfoItem(ONATVLiveStreamInfo liveStreamInfo, VideoStreamInfo videoStreamInfo, FollowActorItem followActorItem, int matchScoreState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12369, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, liveStreamInfo, videoStreamInfo, followActorItem, Integer.valueOf(matchScoreState));
            return;
        }
        this.liveStreamInfo = null;
        this.videoStreamInfo = null;
        this.followActorItem = null;
        this.matchScoreState = 0;
        this.liveStreamInfo = liveStreamInfo;
        this.videoStreamInfo = videoStreamInfo;
        this.followActorItem = followActorItem;
        this.matchScoreState = matchScoreState;
    }

    /**
     * Tag 0 is optional here, so the nested entry may be missing; when present, its own required
     * tags still apply while it is decoded.
     */
    public void readFrom(JceInputStream _ix) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12369, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ix);
            return;
        }
        this.liveStreamInfo = (ONATVLiveStreamInfo) _ix.read(cache_liveStreamInfo, 0, false);
        this.videoStreamInfo = (VideoStreamInfo) _ix.read(cache_videoStreamInfo, 1, false);
        this.followActorItem = (FollowActorItem) _ix.read(cache_followActorItem, 2, false);
        // Example: reading bytes without tag 3 into an object whose matchScoreState is 2 leaves it
        // at 2.
        this.matchScoreState = _ix.read(this.matchScoreState, 3, false);
    }

    /**
     * Each object field is written only when non-null, while matchScoreState is always written, so
     * tag 3 is present in every output this method produces.
     */
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12369, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        ONATVLiveStreamInfo liveStreamInfo = this.liveStreamInfo;
        if (liveStreamInfo != null) {
            _os.write(liveStreamInfo, 0);
        }
        VideoStreamInfo videoStreamInfo = this.videoStreamInfo;
        if (videoStreamInfo != null) {
            _os.write(videoStreamInfo, 1);
        }
        FollowActorItem followActorItem = this.followActorItem;
        if (followActorItem != null) {
            _os.write(followActorItem, 2);
        }
        _os.write(this.matchScoreState, 3);
    }
}

/*
 * Pairs a required string at tag 0 with an optional VideoStreamInfo struct at tag 1 and moves them
 * through the JCE tagged format. Every method and the static initializer check for a redirector
 * keyed by 12108 and defer to it when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveReviewInfo extends JceStruct {

    public static VideoStreamInfo cache_videoInfo;
    public String vid;
    public VideoStreamInfo videoInfo;

    /**
     * Method index 1. vid starts as "" so that the unconditional write of tag 0 has a value.
     */
    public LiveReviewInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12108, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.vid = "";
        this.videoInfo = null;
    }

    public LiveReviewInfo(String vid, VideoStreamInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12108, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vid, videoInfo);
            return;
        }
        this.vid = "";
        this.videoInfo = null;
        this.vid = vid;
        this.videoInfo = videoInfo;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12108, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so input without it fails. Tag 1 is decoded against the
        // prototype cache_videoInfo.
        this.vid = jceInputStream.readString(0, true);
        this.videoInfo = (VideoStreamInfo) jceInputStream.read(cache_videoInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12108, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // vid is written without a null check because readFrom treats tag 0 as required. videoInfo
        // is written only when set.
        jceOutputStream.write(this.vid, 0);
        if (this.videoInfo != null) {
            jceOutputStream.write(this.videoInfo, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12108, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Builds the shared VideoStreamInfo prototype once, used only to tell readFrom which
            // struct type tag 1 holds.
            cache_videoInfo = new VideoStreamInfo();
        }
    }
}

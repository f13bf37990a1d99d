/*
 * Carries the answer to a basic playback request at JCE tags 0 to 5: error code, message, the
 * three id strings vid, lid and cid, and a nested VideoData. Only errCode at tag 0 is required;
 * the other five fields are optional, and writeTo skips any that are null. A static VideoData made
 * once in the static block is the type template that readFrom passes for tag 5. All members,
 * including the static block, yield to a redirector when the redirect center returns one for this
 * class id.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DetailPagePlayBasicResponse extends JceStruct {
    /**
     * Shared by every instance; readFrom passes it only to tell the decoder which struct type tag
     * 5 holds.
     */
    public static VideoData cache_videoData;
    public String cid;
    public int errCode;
    public String errMsg;
    public String lid;
    public VideoData videoData;
    public String vid;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11937, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoData = new VideoData();
        }
    }

    public DetailPagePlayBasicResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11937, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.vid = "";
        this.lid = "";
        this.cid = "";
        this.videoData = null;
    }

    /**
     * The id order here is vid, lid, cid, matching tags 2, 3 and 4, whereas the request class
     * takes lid, cid, vid.
     */
    public DetailPagePlayBasicResponse(int errCode, String errMsg, String vid, String lid, String cid, VideoData videoData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11937, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, vid, lid, cid, videoData);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.vid = "";
        this.lid = "";
        this.cid = "";
        this.videoData = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.vid = vid;
        this.lid = lid;
        this.cid = cid;
        this.videoData = videoData;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11937, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The prior errCode is passed as the value to use if the tag is absent, though tag 0 is
        // required; in a fresh object that value is 0.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.vid = stream.readString(2, false);
        this.lid = stream.readString(3, false);
        this.cid = stream.readString(4, false);
        this.videoData = (VideoData) stream.read(cache_videoData, 5, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11937, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // errCode is a primitive, so it is always written; the reference fields below each need a
        // null check.
        stream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            stream.write(errMsg, 1);
        }
        String vid = this.vid;
        if (vid != null) {
            stream.write(vid, 2);
        }
        String lid = this.lid;
        if (lid != null) {
            stream.write(lid, 3);
        }
        String cid = this.cid;
        if (cid != null) {
            stream.write(cid, 4);
        }
        VideoData videoData = this.videoData;
        if (videoData != null) {
            stream.write(videoData, 5);
        }
    }
}

/*
 * Carries an error code, an error message and a list of CachedVideoInfo records as optional JCE
 * tags 0 to 2. Each method hands off to a redirector under class id 11865 when PatchRedirectCenter
 * returns one. Every tag here is optional, but each CachedVideoInfo element requires its own tags
 * 0 to 6. A response with no list therefore decodes, while a list element missing those tags does
 * not.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CachedVideoInfoResponse extends JceStruct {

    /**
     * The single default element tells the reader to decode each entry as CachedVideoInfo. The
     * list is static and shared across instances.
     */
    public static ArrayList<CachedVideoInfo> cache_videoList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11865, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            CachedVideoInfo videoInfo = new CachedVideoInfo();
            cache_videoList.add(videoInfo);
        }
    }

    public int errCode;

    public String errMsg;

    public ArrayList<CachedVideoInfo> videoList;

    public CachedVideoInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11865, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.videoList = null;
    }

    /**
     * The arguments are passed to the redirector in an explicit Object array. Otherwise they are
     * stored as given after the defaults.
     */
    public CachedVideoInfoResponse(int errCode, String errMsg, ArrayList<CachedVideoInfo> videoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11865, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, videoList});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.videoList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.videoList = videoList;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11865, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode keeps its current value when tag 0 is absent, so it reads as 0 on a new object.
        // errMsg takes whatever readString returns.
        this.errCode = stream.read(this.errCode, 0, false);
        this.errMsg = stream.readString(1, false);
        // Tag 2 is optional as a whole, but each element present is decoded through
        // CachedVideoInfo.readFrom with its required tags.
        this.videoList = (ArrayList) stream.read(cache_videoList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11865, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // errCode is always written. The message and list are written only when non-null, and
        // readFrom accepts their absence.
        stream.write(this.errCode, 0);
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }

        if (this.videoList != null) {
            stream.write(this.videoList, 2);
        }
    }
}

/*
 * Wraps a list of content/video id pairs as one required JCE tag 0 whose elements are
 * CachedVideoIdInfo. Each method defers to a redirector under class id 11864 when one is returned.
 * The static one-element template gives readFrom the element type.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CachedVideoInfoRequest extends JceStruct {

    /**
     * Its single default element tells the JCE reader to decode each entry as CachedVideoIdInfo.
     * The list is static and shared by every instance.
     */
    public static ArrayList<CachedVideoIdInfo> cache_videoList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11864, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            CachedVideoIdInfo idInfo = new CachedVideoIdInfo();
            cache_videoList.add(idInfo);
        }
    }

    public ArrayList<CachedVideoIdInfo> videoList;

    public CachedVideoInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11864, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.videoList = null;
    }

    /**
     * The given list reference is stored directly, so it stays shared with the caller.
     */
    public CachedVideoInfoRequest(ArrayList<CachedVideoIdInfo> videoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11864, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoList);
            return;
        }
        this.videoList = null;
        this.videoList = videoList;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11864, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is required, so a stream without it fails the read. Each decoded element goes
        // through CachedVideoIdInfo.readFrom, which also requires both of its tags.
        this.videoList = (ArrayList) stream.read(cache_videoList, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11864, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Written without a null check to match the required read, though the default constructor
        // leaves videoList null.
        stream.write(this.videoList, 0);
    }
}

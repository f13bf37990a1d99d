/*
 * Wraps a VipDecorPoster with a line count and, optionally, a TVChannelInfo as one Serializable
 * item. Only the two-argument constructor and getPoster consult PatchRedirectCenter.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.TVChannelInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import java.io.Serializable;

public class VipPictureItemBean implements Serializable {

    public VipDecorPoster poster;

    public int lineCount;

    public TVChannelInfo tvChannelInfo;

    public VipPictureItemBean(VipDecorPoster poster, int lineCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2268, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, poster, lineCount);
            return;
        }
        // lineCount is stored as passed, with no range check, so zero or negative values go
        // through.
        this.lineCount = lineCount;
        this.poster = poster;
    }

    public VipPictureItemBean(VipDecorPoster poster, int lineCount, TVChannelInfo tvChannelInfo) {
        // Chains to the two-argument constructor and then sets tvChannelInfo even if that
        // constructor was redirected and returned early, so this field is filled on both paths.
        this(poster, lineCount);
        this.tvChannelInfo = tvChannelInfo;
    }

    /**
     * Only poster has a getter; lineCount and tvChannelInfo are read as public fields, with no
     * redirector lookup.
     */
    public VipDecorPoster getPoster() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2268, (short) 2);
        if (redirector != null) {
            return (VipDecorPoster) redirector.redirect((short) 2, this);
        }
        return poster;
    }
}

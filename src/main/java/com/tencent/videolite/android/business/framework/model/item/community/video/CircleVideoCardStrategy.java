/*
 * Declares the contract a video card delegates to: a playable card type, video info extracted from
 * a JSON-style map, and feed report info. CommunityCircleMockVideoCardItem picks
 * UgcVideoItemStrategy or PgcVideoItemStrategy for it, depending on the component type.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import n.z.h0.a.t0.report.ReportInfo;

abstract public class CircleVideoCardStrategy {

    /**
     * The constructor only consults the patch redirector, so it holds no state for subclasses.
     */
    public CircleVideoCardStrategy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3306, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract int getPlayableCardType();

    public abstract Object getVideoInfo(HashMap<String, Object> videoJson);

    public abstract ReportInfo getFeedReportInfo();
}

/*
 * Holds the event id, key and parameter strings of one video report impression as a serializable
 * value object.
 */
package com.tencent.videolite.android.feedplayerapi.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class VideoReportImpression implements Serializable {
    public String reportParams;
    public String reportEventId;

    public String reportKey;

    public VideoReportImpression(String reportEventId, String reportKey, String reportParams) {
        // When the patch center returns a redirector, construction is handed to it and returns
        // early, so the three fields keep their default null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9902, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, reportEventId, reportKey, reportParams);
            return;
        }
        // These empty defaults are overwritten at once, so a null argument still leaves its field
        // null.
        this.reportEventId = "";
        this.reportKey = "";
        this.reportParams = "";
        this.reportEventId = reportEventId;
        this.reportKey = reportKey;
        this.reportParams = reportParams;
    }
}

/*
 * Feed filter that accepts only items implementing FeedReportProvider. RefreshVideoInfosTask
 * passes it to the data manager's filterItems() to choose the items whose video info it gathers.
 */
package com.tencent.videolite.android.business.videodetail.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.feed.model.ItemFilter;
import app.feed.model.SimpleItem;
import n.z.h0.a.t0.report.FeedReportProvider;

public class RefreshItemFilter implements ItemFilter {
    public final RefreshVideoInfosTask owner;

    public RefreshItemFilter(RefreshVideoInfosTask owner) {
        this.owner = owner;
        // The owner is assigned before the redirector check, and this branch does not return, so
        // the field is set whether or not a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5771, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }

    @Override
    public boolean accept(SimpleItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5771, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, item);
        }
        // Rejects every other item, including null, because instanceof is false for null.
        return item instanceof FeedReportProvider;
    }
}

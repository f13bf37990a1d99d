/*
 * Wraps an ONAActivityItem and creates an ActivityItem for it in createItem. Both the constructor
 * and createItem consult PatchRedirectCenter under this class's key first, and hand the call to a
 * returned redirector instead of running the local code.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.ActivityItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityItem;

import app.feed.model.SimpleItem;

public class ActivityModel extends SimpleModel<ONAActivityItem> {

    public ActivityModel(ONAActivityItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2391, (short) 1);
        // The redirector receives this and data; no early return is needed because nothing else
        // follows in this constructor.
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2391, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new ActivityItem(this);
    }
}

/*
 * Holds an ONALiveCircleHeaderItem plus three identifier strings and builds a LiveCircleHeaderItem
 * from it. Each method first checks PatchRedirectCenter under class id 2418.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.LiveCircleHeaderItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveCircleHeaderItem;

import app.feed.model.SimpleItem;

public class LiveCircleHeaderModel extends SimpleModel<ONALiveCircleHeaderItem> {
    /**
     * No code here sets pid, circleId or ownerId, so they stay null until a caller assigns these
     * public fields after construction.
     */
    public String pid;
    public String circleId;
    public String ownerId;

    public LiveCircleHeaderModel(ONALiveCircleHeaderItem t) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2418, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }

    @Override
    public SimpleItem createItem() {
        // The redirector's result is cast to SimpleItem, so it must return a SimpleItem or null;
        // any other object throws ClassCastException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2418, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new LiveCircleHeaderItem(this);
    }
}

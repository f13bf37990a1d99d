/*
 * Deprecated model that wraps an ONAMatchGameListItem, copies its two timestamps into startTime
 * and endTime, and builds a PeltaVioListItem for itself in createItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameListItem;

import app.feed.model.SimpleItem;

/**
 * 赛程页列表model
 */
@Deprecated
public class PeltaVioListModel extends SimpleModel<ONAMatchGameListItem> {
    /**
     * Copied from data.firstTimestamp. It stays 0 when the constructor hands over to a redirector,
     * because that path returns before the copy.
     */
    public long startTime;
    public long endTime;

    public PeltaVioListModel(ONAMatchGameListItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2809, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
        // data must be non-null here because its fields are read directly.
        startTime = data.firstTimestamp;
        endTime = data.secondTimestamp;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2809, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call makes a new item bound to this model.
        return new PeltaVioListItem(this);
    }


}

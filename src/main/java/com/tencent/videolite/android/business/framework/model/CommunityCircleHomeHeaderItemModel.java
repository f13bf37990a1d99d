/*
 * Wraps an ONACommunityCircleHomeHeaderItem and builds a CommunityCircleHomeHeaderItem from it.
 * The constructor never sets the public isFromActivity flag, so it stays false until a caller
 * assigns it. Both methods yield to a PatchRedirectCenter redirector whenever one is returned for
 * this class.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CommunityCircleHomeHeaderItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleHomeHeaderItem;

import app.feed.model.SimpleItem;

public class CommunityCircleHomeHeaderItemModel extends SimpleModel<ONACommunityCircleHomeHeaderItem> {

    public boolean isFromActivity;

    public CommunityCircleHomeHeaderItemModel(ONACommunityCircleHomeHeaderItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2398, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2398, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The item is given this model itself, so changes to isFromActivity made later are still
        // reachable through it.
        return new CommunityCircleHomeHeaderItem(this);
    }
}

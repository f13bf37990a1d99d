/*
 * Wraps a FollowingRelateInfo and makes a CommunityListItem for it from createItem. Before running
 * its own body, each method checks PatchRedirectCenter for a redirector keyed by this class and a
 * method index. If one is returned, the constructor hands it the instance and data, and createItem
 * returns its result.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CommunityListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;

import app.feed.model.SimpleItem;

public class CommunityListModel extends SimpleModel<FollowingRelateInfo> {

    public CommunityListModel(FollowingRelateInfo data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2399, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2399, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CommunityListItem(this);
    }
}

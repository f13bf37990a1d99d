/*
 * Model for a medal list row. It adds no state beyond the ONAOWGGetMedalItemList payload and only
 * decides which view item renders it, a MedalItemListItem. The constructor and createItem each
 * check PatchRedirectCenter first and hand the call to any redirector found.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAOWGGetMedalItemList;

import app.feed.model.SimpleItem;
import app.videodetail.item.MedalItemListItem;

/**
 * 勋章组件
 */
public class OWGGetMedalItemListModel extends SimpleModel<ONAOWGGetMedalItemList> {

    public OWGGetMedalItemListModel(ONAOWGGetMedalItemList mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5435, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5435, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new list item bound to this model.
        return new MedalItemListItem(this);
    }
}

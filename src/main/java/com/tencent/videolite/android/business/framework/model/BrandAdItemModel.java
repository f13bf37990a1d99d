/*
 * Wraps an ONABrandAdItem so the list can build a BrandAdItem for it. The constructor passes the
 * data to SimpleModel and then lets a redirector from PatchRedirectCenter, when present, receive
 * the new instance and data. createItem returns the redirector's result instead of a new
 * BrandAdItem whenever a redirector exists.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.BrandAdItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONABrandAdItem;

import app.feed.model.SimpleItem;

public class BrandAdItemModel extends SimpleModel<ONABrandAdItem> {

    public BrandAdItemModel(ONABrandAdItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2393, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2393, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Without a redirector, each call builds a fresh BrandAdItem bound to this model; nothing
        // is cached.
        return new BrandAdItem(this);
    }
}

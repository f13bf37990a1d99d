/*
 * Wraps an ONASearchH5BannerItem record as a list model whose createItem builds the
 * SearchH5BannerItem row for it; both the constructor and createItem hand control to a redirector
 * whenever PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchH5BannerItem;

import app.feed.model.SimpleItem;

public class SearchH5BannerItemModel extends SimpleModel<ONASearchH5BannerItem> {

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2955, (short) 2);
        // A fresh item tied to this model is built on every call; when a redirector is registered,
        // its return value is cast to SimpleItem and returned instead.
        return iPatchRedirector == null ? new SearchH5BannerItem(this) : (SimpleItem) iPatchRedirector.redirect((short) 2, this);
    }

    public SearchH5BannerItemModel(ONASearchH5BannerItem oNASearchH5BannerItem) {
        super(oNASearchH5BannerItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2955, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, oNASearchH5BannerItem);
        }
    }
}

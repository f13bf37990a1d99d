/*
 * Wraps one VipDecorPoster as a feed model; its poster field carries the PosterInfo and the decor
 * list that the item reads. createItem builds the HomeVipThreePosterItem that binds it, unless a
 * redirector under class id 2736 returns an item instead.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import app.feed.model.SimpleItem;

public class HomeVipThreePosterModel extends SimpleModel<VipDecorPoster> {

    public HomeVipThreePosterModel(VipDecorPoster data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2736, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2736, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // A new item per call, reading this model's data when bound.
        return new HomeVipThreePosterItem(this);
    }

}

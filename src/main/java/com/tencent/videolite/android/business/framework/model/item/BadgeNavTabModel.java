/*
 * Wraps one NavTabInfo as a list model and creates the BadgeNavItem that renders it, unless
 * redirector 2839 returns the item instead. The NavTabInfo is handed to the SimpleModel
 * constructor, and BadgeNavItem reads it back from mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.feed.model.SimpleItem;

public class BadgeNavTabModel extends SimpleModel<NavTabInfo> {

    public BadgeNavTabModel(NavTabInfo navTabInfo) {
        super(navTabInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, navTabInfo);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2839, (short) 2);
        // Each call builds a fresh item bound to this model.
        return redirector != null ? (SimpleItem) redirector.redirect((short) 2, this) : new BadgeNavItem(this);
    }
}

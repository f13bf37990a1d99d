/*
 * Pairs a NavTabInfo with a selected flag and creates a NavTabFavoriteItem for it. Each method
 * defers to a PatchRedirectCenter redirector under class id 2425 when one is present.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.NavTabFavoriteItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.feed.model.SimpleItem;

public class NavTabFavoriteModel extends SimpleModel<NavTabInfo> {
    public boolean isSelected;

    /**
     * isSelected is set only here, from the argument; a redirected construction returns before
     * that and leaves it false. Later selection changes must write the public field directly.
     */
    public NavTabFavoriteModel(NavTabInfo tabInfo, boolean isSelected) {
        super(tabInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2425, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, tabInfo, Boolean.valueOf(isSelected)});
            return;
        }
        this.isSelected = isSelected;
    }

    @Override
    public SimpleItem createItem() {
        // The cast requires the redirector to return a SimpleItem; otherwise a new
        // NavTabFavoriteItem is built per call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2425, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new NavTabFavoriteItem(this);
    }
}

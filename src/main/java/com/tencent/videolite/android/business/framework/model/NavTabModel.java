/*
 * Models one navigation tab: a NavTabInfo plus whether it is selected, turned into a NavTabItem by
 * createItem. Each method checks PatchRedirectCenter under class id 2426 first.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.NavTabItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.feed.model.SimpleItem;

public class NavTabModel extends SimpleModel<NavTabInfo> {

    public boolean isSelected;

    /**
     * Stores the selected argument unless a redirector takes the call. In that case the
     * constructor returns early and isSelected keeps its default of false.
     */
    public NavTabModel(NavTabInfo navTabInfo, boolean selected) {
        super(navTabInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, navTabInfo, Boolean.valueOf(selected)});
            return;
        }
        isSelected = selected;
    }

    @Override
    public SimpleItem createItem() {
        // When not redirected, returns a new NavTabItem on every call; the model keeps no
        // reference to it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2426, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new NavTabItem(this);
    }
}

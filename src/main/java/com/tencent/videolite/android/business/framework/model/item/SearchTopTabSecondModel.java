/*
 * Wraps one tab's NavTabInfo for the secondary tab row and adds no state of its own.
 * SearchTopTabSecondItem reads tabName and select straight from this wrapped data. Both methods
 * defer to a redirector under class id 3103 when one is registered.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.feed.model.SimpleItem;

public class SearchTopTabSecondModel extends SimpleModel<NavTabInfo> {

    public SearchTopTabSecondModel(NavTabInfo navTabInfo) {
        super(navTabInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3103, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, navTabInfo);
        }
    }

    /**
     * Creates a new SearchTopTabSecondItem on each call, each one bound to this same model.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3103, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchTopTabSecondItem(this);
    }
}

/*
 * Wraps an ONACPCidListItem and creates a CPCidListItem for it. The constructor and createItem
 * both check PatchRedirectCenter under this class's own key. A non-null redirector takes over the
 * call and, in createItem, supplies the returned SimpleItem.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CPCidListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCidListItem;

import app.feed.model.SimpleItem;

public class CPCidListItemModel extends SimpleModel<ONACPCidListItem> {

    public CPCidListItemModel(ONACPCidListItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2395, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2395, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Reached only when getRedirector returned null; a new CPCidListItem is made on every
        // call, none is cached.
        return new CPCidListItem(this);
    }
}

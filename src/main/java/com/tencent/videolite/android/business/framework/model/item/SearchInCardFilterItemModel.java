/*
 * Wraps an ONASearchInCardFilterItem record as a list model whose createItem produces a
 * SearchInCardFilterItem bound to it; construction and item creation are each passed to a
 * redirector when PatchRedirectCenter has one.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchInCardFilterItem;

import app.feed.model.SimpleItem;

public class SearchInCardFilterItemModel extends SimpleModel<ONASearchInCardFilterItem> {

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2969, (short) 2);
        // A new item is created on every call rather than cached, so each call returns a distinct
        // object unless a redirector supplies the result.
        return iPatchRedirector == null ? new SearchInCardFilterItem(this) : (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this);
    }

    public SearchInCardFilterItemModel(ONASearchInCardFilterItem oNASearchInCardFilterItem) {
        super(oNASearchInCardFilterItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2969, (short) 1);
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 1, (Object) this, (Object) oNASearchInCardFilterItem);
    }
}

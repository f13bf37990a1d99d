/*
 * Wraps one ONASearchMatchItem as an adapter model and creates a SearchMatchItem, handing it this
 * model. Both methods check PatchRedirectCenter under id 2996. createItem returns the redirector's
 * result instead when one exists, while the constructor stores the record through super and then
 * calls the redirector too.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchMatchItem;

import app.feed.model.SimpleItem;

/**
 * 赛程item
 */
public class SearchMatchItemModel extends SimpleModel<ONASearchMatchItem> {
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2996, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchMatchItem(this);
    }

    public SearchMatchItemModel(ONASearchMatchItem item) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2996, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }
}

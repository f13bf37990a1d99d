/*
 * Wraps one ONASearchMatchGameListItem as an adapter model and builds the SearchMatchGameListItem
 * that renders it, passing itself so the item reads the record through mOriginData. Both methods
 * check PatchRedirectCenter under id 2982 first. createItem hands the call over entirely when a
 * redirector exists, while the constructor stores the record through super and then also calls the
 * redirector.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchMatchGameListItem;

import app.feed.model.SimpleItem;

/**
 * 赛程单场列表item
 */
public class SearchMatchGameListItemModel extends SimpleModel<ONASearchMatchGameListItem> {
    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2982, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchMatchGameListItem(this);
    }

    public SearchMatchGameListItemModel(ONASearchMatchGameListItem item) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2982, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }
}

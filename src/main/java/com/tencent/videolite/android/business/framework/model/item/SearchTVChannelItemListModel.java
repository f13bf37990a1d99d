/*
 * Wraps an ONASearchTVChannelItemList for the feed adapter. Through createItem it builds the
 * SearchTVChannelItemListItem that renders this data, passing itself so the item reads it as
 * mModel.mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVChannelItemList;

import app.feed.model.SimpleItem;

public class SearchTVChannelItemListModel extends SimpleModel<ONASearchTVChannelItemList> {
    public SearchTVChannelItemListModel(ONASearchTVChannelItemList originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3068, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    /**
     * A new item is made on each call, unless a returned redirector supplies the item instead.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3068, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchTVChannelItemListItem(this);
    }
}

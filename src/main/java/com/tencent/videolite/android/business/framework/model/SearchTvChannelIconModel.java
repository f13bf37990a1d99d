/*
 * Wraps one SearchTVChannelInfo as a list model whose createItem builds the
 * SearchTvChannelIconItem that draws it. Redirector lookups use class id 2448, with index 1 for
 * the constructor and 2 for createItem.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVChannelInfo;

import app.feed.model.SimpleItem;

public class SearchTvChannelIconModel extends SimpleModel<SearchTVChannelInfo> {
    public boolean mIsSelect;

    public SearchTvChannelIconModel(SearchTVChannelInfo originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2448, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    /**
     * Each call makes a new item around this model. That item's bindView reads the select flag,
     * icon and decoration URL from the origin data.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2448, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchTvChannelIconItem(this);
    }
}

/*
 * Adapts a search TV record into a list model that creates a SearchTVItem when the adapter asks
 * for its view item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVItem;

import app.feed.model.SimpleItem;

public class SearchTVItemModel extends SimpleModel<ONASearchTVItem> {
    /**
     * The superclass stores the record before any redirector runs, and a redirect here does not
     * stop the constructor, so the model holds its data either way.
     */
    public SearchTVItemModel(ONASearchTVItem onaSearchTVItem) {
        super(onaSearchTVItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3075, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onaSearchTVItem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3075, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchTVItem(this);
    }
}

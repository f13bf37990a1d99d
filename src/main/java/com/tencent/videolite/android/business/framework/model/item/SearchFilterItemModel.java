/*
 * Wraps ONASearchFilterItem data for the list and creates the SearchFilterItem that renders it;
 * that item reads the data back through mOriginData when binding. A redirector under class id 2943
 * can take over either the constructor or createItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchFilterItem;

import app.feed.model.SimpleItem;

public class SearchFilterItemModel extends SimpleModel<ONASearchFilterItem> {

    public SearchFilterItemModel(ONASearchFilterItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2943, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2943, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this model, so every item starts with its own empty
        // filterResult and debounce state.
        return new SearchFilterItem(this);
    }
}

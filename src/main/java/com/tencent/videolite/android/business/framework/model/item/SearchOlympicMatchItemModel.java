/*
 * Wraps one ONASearchOlympicMatchItem for the list adapter and makes a SearchOlympicMatchItem that
 * reads it back as mModel. The constructor and createItem both consult PatchRedirectCenter under
 * class id 3028; when a redirector is present it is called with the same arguments, and for
 * createItem its return value replaces the new item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchOlympicMatchItem;

import app.feed.model.SimpleItem;

public class SearchOlympicMatchItemModel extends SimpleModel<ONASearchOlympicMatchItem> {
    public SearchOlympicMatchItemModel(ONASearchOlympicMatchItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3028, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3028, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchOlympicMatchItem(this);
    }
}

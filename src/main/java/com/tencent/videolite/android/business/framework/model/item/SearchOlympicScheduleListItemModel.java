/*
 * Wraps one ONASearchOlympicScheduleListItem for the list adapter and creates the
 * SearchOlympicScheduleListItem that shows its title and match rows. The constructor and
 * createItem each check PatchRedirectCenter under class id 3045; a redirector, when present, is
 * called with the same arguments, and createItem then returns its result instead of a new item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchOlympicScheduleListItem;

import app.feed.model.SimpleItem;

@Deprecated
public class SearchOlympicScheduleListItemModel  extends SimpleModel<ONASearchOlympicScheduleListItem> {
    public SearchOlympicScheduleListItemModel(ONASearchOlympicScheduleListItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3045, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3045, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchOlympicScheduleListItem(this);
    }
}

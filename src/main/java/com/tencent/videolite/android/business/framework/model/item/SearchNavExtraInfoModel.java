/*
 * Wraps one FilterOption for the list adapter and makes the item that renders it, so the adapter
 * gets a SearchNavExtraInfoItem from each model. The constructor and createItem both first check
 * PatchRedirectCenter under class id 3015, and a registered redirector supplies createItem's
 * result in place of the new item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;

import app.feed.model.SimpleItem;

public class SearchNavExtraInfoModel extends SimpleModel<FilterOption> {

    public SearchNavExtraInfoModel(FilterOption mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3015, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3015, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchNavExtraInfoItem(this);
    }
}

/*
 * Holds an ONASearchTvProgramListItem as the tag of a SimpleModel and creates the
 * SearchTvProgramListItem that displays it. Without a redirector, each createItem call returns a
 * new item wrapping this model. The constructor and createItem both defer to a PatchRedirectCenter
 * redirector when one is registered.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTvProgramListItem;

import app.feed.model.SimpleItem;

public class SearchTvProgramListModel extends SimpleModel<ONASearchTvProgramListItem> {

    public SearchTvProgramListModel(ONASearchTvProgramListItem tag) {
        super(tag);
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3434, (short)1);
        if (redirector != null) {
            // No early return is needed here, since nothing follows the redirect in this
            // constructor.
            redirector.redirect((short)1, this, tag);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3434, (short)2);
        return redirector != null ? (SimpleItem)redirector.redirect((short)2, this) : new SearchTvProgramListItem(this);
    }
}

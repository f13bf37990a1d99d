/*
 * Holds one search big-video record and builds its SearchBigVideoItem, passing this model to the
 * item, which reads mOriginData from it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchBigVideoItem;

import app.feed.model.SimpleItem;

public class SearchBigVideoItemModel extends SimpleModel<ONASearchBigVideoItem> {

    public String topBgColor;

    public SearchBigVideoItemModel(ONASearchBigVideoItem itemData) {
        super(itemData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2923, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2923, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Runs only when no redirector for key 2923, index 2 exists.
        return new SearchBigVideoItem(this);
    }
}

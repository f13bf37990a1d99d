/*
 * Wraps an ONADetailsTwoRecommendItem as a feed model whose createItem returns a new
 * DetailsTwoRecommendItem bound to it. Both the constructor and createItem first check
 * PatchRedirectCenter under 5424 and hand the call to a redirector when one exists.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsTwoRecommendItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsTwoRecommendItem;

import app.feed.model.SimpleItem;

public class DetailsTwoRecommendModel extends SimpleModel<ONADetailsTwoRecommendItem> {

    public DetailsTwoRecommendModel(ONADetailsTwoRecommendItem sourceData) {
        // The source object is kept by the superclass constructor, which runs before the redirect
        // check, so the data is stored on both paths.
        super(sourceData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5424, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, sourceData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5424, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsTwoRecommendItem(this);
    }
}

/*
 * Wraps an ONA4KTwoPictureItem and builds a K4TwoPictureItem from the model. The constructor and
 * createItem each defer to a PatchRedirectCenter redirector when one is returned, and otherwise
 * run the plain code below.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.K4TwoPictureItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KTwoPictureItem;

public class K4TwoPictureModel extends SimpleModel<ONA4KTwoPictureItem> {


    public K4TwoPictureModel(ONA4KTwoPictureItem onA4KTwoPictureItem) {
        super(onA4KTwoPictureItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2416, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onA4KTwoPictureItem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2416, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The model itself is passed to the item, so the ONA4KTwoPictureItem it wraps is reached
        // through the model rather than handed over directly.
        return new K4TwoPictureItem(this);
    }
}

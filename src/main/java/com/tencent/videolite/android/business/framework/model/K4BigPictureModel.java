/*
 * Wraps an ONA4KBigPictureItem and builds a K4BigPictureItem from the model. The constructor and
 * createItem each hand the call to a PatchRedirectCenter redirector when one is returned, and
 * otherwise take the plain path.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.K4BigPictureItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KBigPictureItem;

public class K4BigPictureModel extends SimpleModel<ONA4KBigPictureItem> {


    public K4BigPictureModel(ONA4KBigPictureItem onA4KBigPictureItem) {
        super(onA4KBigPictureItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2415, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onA4KBigPictureItem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2415, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The item is given the model rather than the raw ONA4KBigPictureItem, so it reaches the
        // wrapped data through the model.
        return new K4BigPictureItem(this);
    }
}

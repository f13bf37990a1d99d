/*
 * Wraps an ONASpaceItem as a feed model whose createItem produces the LocalSpaceItem that draws
 * it. The item reads height and background colour fields from this model's wrapped data.
 */
package com.tencent.videolite.android.minetab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;

import app.feed.model.SimpleItem;

public class LocalSpaceModel extends SimpleModel<ONASpaceItem> {

    public LocalSpaceModel(ONASpaceItem mData) {
        super(mData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16523, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16523, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // A new item is built on each call, with this model passed so bindView can reach the data.
        return new LocalSpaceItem(this);
    }
}

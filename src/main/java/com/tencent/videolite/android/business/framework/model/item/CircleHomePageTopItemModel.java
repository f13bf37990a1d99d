/*
 * Wraps a CircleHomeInfoItem as a list model whose createItem builds the matching
 * CircleHomePageTopItem. Both the constructor and createItem first check for a patch redirector
 * and hand the call to it when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeInfoItem;

import app.feed.model.SimpleItem;

public class CircleHomePageTopItemModel extends SimpleModel<CircleHomeInfoItem> {
    public CircleHomePageTopItemModel(CircleHomeInfoItem item) {
        super(item);
        // A loaded hotfix patch takes over the call when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2629, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2629, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The new item gets this model, so it reads its data from here.
        return new CircleHomePageTopItem(this);
    }
}

/*
 * Wraps an ONACircleInfoCardItem and, through createItem, hands it to a new CircleInfoCardItem.
 * Each of the two methods asks PatchRedirectCenter for a redirector keyed by this class and a
 * method index, and when one exists the redirector runs instead.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CircleInfoCardItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACircleInfoCardItem;

import app.feed.model.SimpleItem;

public class CircleInfoCardItemModel extends SimpleModel<ONACircleInfoCardItem> {

    public CircleInfoCardItemModel(ONACircleInfoCardItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2397, (short) 1);
        if (redirector != null) {
            // The constructor has no state of its own, so the redirector only gets this and data
            // to act on.
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2397, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CircleInfoCardItem(this);
    }
}

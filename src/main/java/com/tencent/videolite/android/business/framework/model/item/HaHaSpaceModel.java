/*
 * Wraps an ONASpaceItem as the feed model for a spacer row. createItem builds the HaHaSpaceItem
 * that reads this data in bindView, unless a redirector registered under class id 2728 supplies
 * the item instead.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;

import app.feed.model.SimpleItem;

public class HaHaSpaceModel extends SimpleModel<ONASpaceItem> {

    public HaHaSpaceModel(ONASpaceItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2728, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2728, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item tied to this model.
        return new HaHaSpaceItem(this);
    }
}

/*
 * List model for an ONASubChannelListItem that also implements StickyModel by exposing curPosition
 * through getCurPosition. createItem builds a SubChannelListItem around this model. The public
 * fields hold the selection state the model carries: the current SubChannelItem, its position and
 * a hide flag. Each member first checks a redirector keyed by id 2452.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.SubChannelListItem;
import com.tencent.videolite.android.business.framework.model.sticky.StickyModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubChannelListItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import app.feed.model.SimpleItem;

public class SubChannelListModel extends SimpleModel<ONASubChannelListItem> implements StickyModel {
    public SubChannelItem curSubChannelItem;
    /**
     * Returned by getCurPosition. It starts at 0 because no constructor sets it.
     */
    public int curPosition;
    public boolean needHideWhenSize1;

    public SubChannelListModel(ONASubChannelListItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2452, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // Defaults to true. When the constructor is redirected, this assignment is skipped and the
        // flag stays false.
        needHideWhenSize1 = true;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2452, (short) 2);
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 2, this);
        return new SubChannelListItem(this);
    }


    @Override
    public int getCurPosition() {
        // With no redirector this returns the field as is, with no bounds check against the item
        // list.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2452, (short) 3);
        if (redirector != null)
            return (int) redirector.redirect((short) 3, this);
        return curPosition;
    }

}

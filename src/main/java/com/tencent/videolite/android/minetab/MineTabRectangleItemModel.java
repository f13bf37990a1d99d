/*
 * Wraps one MineRectangleItem for the grid adapter and records whether it comes from local data.
 * createItem turns the model into a MineTabRectangleItem that renders it. There, isLocal selects a
 * bundled drawable by type instead of loading the poster image URL.
 */
package com.tencent.videolite.android.minetab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MineRectangleItem;

import app.feed.model.SimpleItem;

public class MineTabRectangleItemModel extends SimpleModel<MineRectangleItem> {
    /**
     * Stays false unless the two-argument constructor is given true.
     */
    public boolean isLocal = false;

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16532, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        return new MineTabRectangleItem(this);
    }

    public MineTabRectangleItemModel(MineRectangleItem mineRectangleItem) {
        super(mineRectangleItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mineRectangleItem);
            return;
        }
        this.isLocal = false;
    }

    /**
     * Used by MineTabRectangleListItem to pass the list model's isLocal flag down to every tile.
     */
    public MineTabRectangleItemModel(MineRectangleItem mineRectangleItem, boolean isLocal) {
        super(mineRectangleItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16532, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, mineRectangleItem, Boolean.valueOf(isLocal)});
            return;
        }
        this.isLocal = isLocal;
    }
}

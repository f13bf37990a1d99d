/*
 * Feed model that wraps a MineGridItem and creates a MineTabGridItem for it. It carries an isLocal
 * flag chosen at construction.
 */
package com.tencent.videolite.android.minetab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MineGridItem;

import app.feed.model.SimpleItem;

public class MineTabGridItemModel extends SimpleModel<MineGridItem> {

    /**
     * Stays false when the one-argument constructor is used; only the two-argument constructor
     * assigns it.
     */
    public boolean isLocal;

    public MineTabGridItemModel(MineGridItem mData) {
        super(mData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16514, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mData);
        }
    }

    public MineTabGridItemModel(MineGridItem mData, boolean isLocal) {
        super(mData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16514, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, mData, Boolean.valueOf(isLocal)});
            // When a redirector handles this constructor, isLocal is not assigned here and keeps
            // its default of false unless the redirector sets it.
            return;
        }
        this.isLocal = isLocal;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16514, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        // Passes this model, including isLocal, to the new item.
        return new MineTabGridItem(this);
    }
}

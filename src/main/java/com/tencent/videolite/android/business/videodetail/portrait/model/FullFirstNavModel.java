/*
 * Model for a first-level navigation row: it wraps a NavItem, which may be null, and holds a
 * selection flag. createItem returns a new FullFirstNavItem bound to this model on each call.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.videolite.android.business.videodetail.portrait.item.FullFirstNavItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;

import app.feed.model.SimpleItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FullFirstNavModel extends SimpleModel<NavItem> {
    /**
     * Public as well as exposed through isSelect and setSelect, so a direct write and the setter
     * change the same state.
     */
    public boolean isSelect;

    public FullFirstNavModel(@Nullable NavItem navItem) {
        super(navItem);
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    @NotNull
    public SimpleItem<?> createItem() {
        return new FullFirstNavItem(this);
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

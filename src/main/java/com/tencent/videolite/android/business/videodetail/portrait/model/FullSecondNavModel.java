/*
 * Model for a second-level navigation row: it wraps a PortraitSecondNavItem, which may be null, as
 * origin data and keeps a separate selection flag. Each createItem call builds a new
 * FullSecondNavItem that holds this model.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.videolite.android.business.videodetail.portrait.item.FullSecondNavItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitSecondNavItem;

import app.feed.model.SimpleItem;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FullSecondNavModel extends SimpleModel<PortraitSecondNavItem> {
    /**
     * Selection state that starts false; it is written by setSelect or directly, since the field
     * is public.
     */
    public boolean isSelect;

    public FullSecondNavModel(@Nullable PortraitSecondNavItem portraitSecondNavItem) {
        super(portraitSecondNavItem);
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    @NotNull
    public SimpleItem<?> createItem() {
        return new FullSecondNavItem(this);
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

/*
 * Wraps a ChannelItem as a model for the simple recycler adapter and carries a selection flag;
 * createItem builds a CurrentRegionItem bound to this model.
 */
package com.tencent.videolite.android.business.framework.model.location;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CurrentRegionModel extends SimpleModel<ChannelItem> {
    /**
     * Only stored and read in this class; it is never set from the ChannelItem.
     */
    public boolean isSelected;

    public CurrentRegionModel(@NotNull ChannelItem channelItem) {
        super(channelItem);
        // Rejects a null item with a message naming the parameter "tag".
        Intrinsics.checkNotNullParameter(channelItem, "tag");
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    @NotNull
    public SimpleItem<?> createItem() {
        return new CurrentRegionItem(this);
    }
}

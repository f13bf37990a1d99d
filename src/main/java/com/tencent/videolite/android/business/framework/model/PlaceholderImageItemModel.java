/*
 * Wraps a placeholder image record for a recycler list; it keeps no state of its own, and each
 * createItem call returns a new PlaceholderImageItem bound to this model.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.PlaceholderImageItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPlaceholderImageItem;

public class PlaceholderImageItemModel extends SimpleModel<ONAPlaceholderImageItem> {

    public PlaceholderImageItemModel(ONAPlaceholderImageItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new PlaceholderImageItem(this);
    }

}

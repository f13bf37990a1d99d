/*
 * Wraps one icon entry as a list model whose createItem returns a CubeIconItem bound to this
 * model.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;

import app.feed.model.SimpleItem;

public class CubeIconModel extends SimpleModel<IconItem> {
    public CubeIconModel(IconItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new CubeIconItem(this);
    }
}

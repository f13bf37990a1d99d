/*
 * Wraps one ONAInteractiveMsgItem so that the list framework can hold it and turn it into an
 * InteractiveMsgItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAInteractiveMsgItem;

import app.feed.model.SimpleItem;

public class InteractiveMsgItemModel extends SimpleModel<ONAInteractiveMsgItem> {

    public InteractiveMsgItemModel(ONAInteractiveMsgItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        // Each call builds a new item that is bound to this model.
        return new InteractiveMsgItem(this);
    }
}

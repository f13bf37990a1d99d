/*
 * Wraps a single Integer value as a list row drawn by MyOfflineVideoCountItem. Unlike the editable
 * models, it carries no edit-mode or selection state.
 */
package com.tencent.videolite.android.offlinevideo.personal.models;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.offlinevideo.personal.items.MyOfflineVideoCountItem;

public class MyOfflineVideoCountModel extends SimpleModel<Integer> {

    public MyOfflineVideoCountModel(Integer originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new MyOfflineVideoCountItem(this);
    }
}

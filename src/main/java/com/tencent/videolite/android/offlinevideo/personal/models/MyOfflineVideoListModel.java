/*
 * Wraps a raw, untyped List as one row drawn by MyOfflineVideoListItem. Any element type passes
 * through unchecked, so the item decides how to read the entries.
 */
package com.tencent.videolite.android.offlinevideo.personal.models;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.offlinevideo.personal.items.MyOfflineVideoListItem;

import java.util.List;

public class MyOfflineVideoListModel extends SimpleModel<List> {

    public MyOfflineVideoListModel(List originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new MyOfflineVideoListItem(this);
    }
}

/*
 * Wraps a list of watch records as a model, and creates a WatchRecordHoriListItem from this model
 * when asked.
 */
package com.tencent.videolite.android.data.model;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.WatchRecordHoriListItem;

import java.util.List;

public class WatchRecordHoriListModel extends SimpleModel<List> {

    /**
     * The list is raw-typed, so its element type is not checked here.
     */
    public WatchRecordHoriListModel(List datas) {
        super(datas);
    }

    @Override
    public SimpleItem createItem() {
        return new WatchRecordHoriListItem(this);
    }
}

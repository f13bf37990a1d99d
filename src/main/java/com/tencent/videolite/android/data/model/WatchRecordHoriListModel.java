package com.tencent.videolite.android.data.model;

import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.WatchRecordHoriListItem;

import java.util.List;

/**
 * Raw List: element types are unchecked, so producer and item must agree on contents.
 */
public class WatchRecordHoriListModel extends SimpleModel<List> {

    public WatchRecordHoriListModel(List datas) {
        super(datas);
    }

    @Override
    public RecyclerItem createItem() {
        return new WatchRecordHoriListItem(this);
    }
}

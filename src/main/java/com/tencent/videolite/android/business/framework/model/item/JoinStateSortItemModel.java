/*
 * Holds a header string and produces a JoinStateSortItem that shows it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class JoinStateSortItemModel extends SimpleModel<String> {

    public JoinStateSortItemModel(String data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        // Each call builds a new item bound to this model.
        return new JoinStateSortItem(this);
    }
}

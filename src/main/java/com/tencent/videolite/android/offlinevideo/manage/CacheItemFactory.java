package com.tencent.videolite.android.offlinevideo.manage;

import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.DataHolder;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

/**
 * Makes the rows of the offline lists: each cache model brings its own item.
 */
public class CacheItemFactory implements DataHolder.ItemFactory {
    @Override
    public SimpleItem createItem(SimpleModel model) {
        return model == null ? null : model.createItem();
    }
}

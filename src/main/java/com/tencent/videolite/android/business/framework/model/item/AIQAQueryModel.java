/*
 * Wraps a single query string as list data; createItem builds an AIQAQueryItem, which reads the
 * string back from mOriginData when binding.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class AIQAQueryModel extends SimpleModel<String> {
    public AIQAQueryModel(String str) {
        super(str);
    }

    @Override
    public SimpleItem createItem() {
        return new AIQAQueryItem(this);
    }
}

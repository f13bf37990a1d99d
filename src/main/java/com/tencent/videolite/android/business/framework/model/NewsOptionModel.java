/*
 * Wraps a news option record for a recycler list with a line count and a selection flag that
 * starts unselected, for the NewsOptionViewItem built on each createItem call to read.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.NewsOptionViewItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NewsOptionItem;

public class NewsOptionModel extends SimpleModel<NewsOptionItem> {
    public int lines;
    public boolean isSelected = false;

    public NewsOptionModel(NewsOptionItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new NewsOptionViewItem(this);
    }
}

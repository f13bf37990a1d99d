/*
 * Holds one DecorPoster plus the display settings TopScrollPosterItem reads at bind time: the
 * title line count, the corner style, and a fixed title height, where -1 means none. createItem
 * wraps this model in a new TopScrollPosterItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import app.feed.model.SimpleItem;

public class TopScrollSingleModel extends SimpleModel<DecorPoster> {

    public int     maxLine;
    public boolean roundedCorners;
    public int maxHeight;


    @Override
    public SimpleItem createItem() {
        return new TopScrollPosterItem(this);
    }

    public TopScrollSingleModel(DecorPoster item, final int maxLine, final boolean roundedCorners, final int maxHeight) {
        super(item);
        this.maxLine = maxLine;
        this.roundedCorners = roundedCorners;
        this.maxHeight = maxHeight;
    }

}

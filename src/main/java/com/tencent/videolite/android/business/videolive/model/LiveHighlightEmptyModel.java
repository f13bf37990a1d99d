/*
 * Adapter model wrapping an IconLabelInfo; each createItem call returns a new
 * LiveHighlightEmptyCreator bound to this model.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.video.model.card.IconLabelInfo;
import live.highlights.creators.LiveHighlightEmptyCreator;
import app.feed.model.SimpleItem;

public class LiveHighlightEmptyModel extends SimpleModel<IconLabelInfo> {

    public LiveHighlightEmptyModel(IconLabelInfo data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new LiveHighlightEmptyCreator(this);
    }
}

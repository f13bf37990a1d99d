package com.tencent.videolite.android.offlinevideo.choose.item;

import android.content.Context;

import app.feed.model.ItemViewTypes;

/**
 * Episode row of the picker for titled videos (uiType other than 0): the video's name and its
 * cache state.
 */
public class ChooseCacheDetailItem extends ChooseCacheSimpleItem {

    public ChooseCacheDetailItem(ChooseCacheItemModel model) {
        super(model);
    }

    @Override
    String getTitle(Context context) {
        return mModel.mOriginData.videoName;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TYPE_CACHE_SELECTION_LIST;
    }
}

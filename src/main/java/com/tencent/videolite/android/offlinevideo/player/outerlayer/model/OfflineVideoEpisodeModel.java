/*
 * Wraps one CacheVideoInfo as a list model that produces an OfflineVideoEpisodeItem. The selection
 * flag is copied into the item when createItem runs, so setSelected affects only items created
 * after it is called.
 */
package com.tencent.videolite.android.offlinevideo.player.outerlayer.model;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.player.outerlayer.item.OfflineVideoEpisodeItem;

public class OfflineVideoEpisodeModel extends SimpleModel<CacheVideoInfo> {
    private boolean isSelected;

    /**
     * Starts at 0. It is only stored and returned here, for the item to read.
     */
    private int mUiStyle = 0;

    public OfflineVideoEpisodeModel(CacheVideoInfo data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        OfflineVideoEpisodeItem item = new OfflineVideoEpisodeItem(this);
        item.setSelected(isSelected);
        return item;
    }

    public int getUiStyle() {
        return mUiStyle;
    }

    public void setUiStyle(int mUiStyle) {
        this.mUiStyle = mUiStyle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Wraps one cached video as an editable row, with edit-mode and selection flags. It reads the
 * video's watch progress and duration through VideoUtil, builds a CacheVideoItem, and counts as
 * one inner item.
 */
package com.tencent.videolite.android.offlinevideo.manage.models;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.offlinevideo.manage.items.CacheVideoItem;
import com.tencent.videolite.android.offlinevideo.utils.VideoUtil;

public class CacheVideoModel extends SimpleModel<CacheVideoInfo> implements IEditModel {

    private boolean mIsEditMode;
    private boolean mIsSelected;

    public CacheVideoModel(CacheVideoInfo originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new CacheVideoItem(this);
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.mIsEditMode = editMode;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * Passes 100 as the second argument, the same value CacheAlbumModel uses when it counts
     * watched videos, so the two models read progress the same way.
     */
    public int getWatchProgress() {
        return VideoUtil.getProgress(mOriginData, 100);
    }

    public long getVideoTime() {
        return VideoUtil.getDuration(mOriginData);
    }


    @Override
    public int getInnerNum() {
        return 1;
    }
}

/*
 * Wraps one cached album as an editable row, with edit-mode and selection flags. It derives two
 * counts from the album's video list: getInnerNum gives the number of videos, and getHasWatchedNum
 * counts the videos that have any playback progress. Both counts are zero when the album or its
 * list is missing.
 */
package com.tencent.videolite.android.offlinevideo.manage.models;

import com.tencent.qqlive.utils.CollectionUtils;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheAlbumInfo;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.offlinevideo.manage.items.CacheAlbumItem;
import com.tencent.videolite.android.offlinevideo.utils.VideoUtil;

public class CacheAlbumModel extends SimpleModel<CacheAlbumInfo> implements IEditModel {

    private boolean mIsEditMode;
    private boolean mIsSelected;

    public CacheAlbumModel(CacheAlbumInfo originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new CacheAlbumItem(this);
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


    @Override
    public int getInnerNum() {
        return mOriginData == null ? 0 : CollectionUtils.size(mOriginData.videoList);
    }

    /**
     * Counts the videos for which VideoUtil.getProgress, called with 100 as its second argument,
     * returns more than zero. For example, results of 0, 12 and 100 give a count of 2.
     */
    public int getHasWatchedNum() {
        int count = 0;
        if (mOriginData != null && !CollectionUtils.isEmpty(mOriginData.videoList)) {
            for (CacheVideoInfo temp : mOriginData.videoList) {
                if (VideoUtil.getProgress(temp, 100) > 0) {
                    count += 1;
                }
            }
        }
        return count;
    }

}

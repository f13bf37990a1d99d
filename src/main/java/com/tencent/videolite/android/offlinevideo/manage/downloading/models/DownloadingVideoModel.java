/*
 * Wraps one CacheVideoInfo as a row model for the downloading list. It carries the edit-mode and
 * selection flags that IEditModel needs, plus two speed values that callers store and read back.
 * createItem builds the DownloadingVideoItem that draws this model. getInnerNum reports one
 * because each model stands for a single video.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading.models;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.offlinevideo.manage.downloading.items.DownloadingVideoItem;

public class DownloadingVideoModel extends SimpleModel<CacheVideoInfo> implements IEditModel {

    private boolean mIsEditMode;
    private boolean mIsSelected;
    /**
     * Both speeds stay zero until a caller sets them; this model never computes or changes them
     * itself.
     */
    private int mNormalSpeed;
    private int mAccelerateSpeed;

    public DownloadingVideoModel(CacheVideoInfo originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new DownloadingVideoItem(this);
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

    public int getNormalSpeed() {
        return mNormalSpeed;
    }

    public void setNormalSpeed(int normalSpeed) {
        this.mNormalSpeed = normalSpeed;
    }

    public int getAccelerateSpeed() {
        return mAccelerateSpeed;
    }

    public void setAccelerateSpeed(int accelerateSpeed) {
        this.mAccelerateSpeed = accelerateSpeed;
    }


    @Override
    public int getInnerNum() {
        return 1;
    }
}

/*
 * A row model whose only payload is a group id, plus the edit-mode and selection flags that
 * IEditHideModel needs. It builds a CacheMoreVideoItem, and it reports zero both as its inner
 * count and as its position.
 */
package com.tencent.videolite.android.offlinevideo.manage.models;

import com.tencent.videolite.android.basicapi.utils.StringUtil;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.business.framework.model.edit.IEditHideModel;
import com.tencent.videolite.android.offlinevideo.manage.items.CacheMoreVideoItem;

public class CacheMoreVideoModel extends SimpleModel<String> implements IEditHideModel {

    // 分集管理分组的id
    private String mGroupId;
    private boolean mIsEditMode;
    private boolean mIsSelected;

    public CacheMoreVideoModel(String groupId) {
        // The wrapped data is null, so the group id is this model's only payload. A null id is
        // stored as an empty string, which means getGroupId never returns null.
        super(null);
        this.mGroupId = StringUtil.nullToEmpty(groupId);
    }

    @Override
    public SimpleItem createItem() {
        return new CacheMoreVideoItem(this);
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

    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public int getInnerNum() {
        return 0;
    }

    @Override
    public int getPos() {
        return 0;
    }
}

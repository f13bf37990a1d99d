/*
 * Keeps CachingFolderModel's locked list handling, folder state, speeds and action unchanged. It
 * overrides only createItem, so the same folder data is drawn by a MyDownloadingFolderItem
 * instead.
 */
package com.tencent.videolite.android.offlinevideo.personal.models;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CachingFolderModel;
import com.tencent.videolite.android.offlinevideo.personal.items.MyDownloadingFolderItem;

import java.util.List;

public class MyDownloadingFolderModel extends CachingFolderModel {

    public MyDownloadingFolderModel(List<CacheVideoInfo> originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new MyDownloadingFolderItem(this);
    }

}

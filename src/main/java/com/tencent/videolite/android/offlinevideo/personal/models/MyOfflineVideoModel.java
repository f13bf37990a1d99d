/*
 * Keeps CacheVideoModel's video data, progress, duration and edit flags as they are. It swaps only
 * the row view, building a MyOfflineVideoItem instead of a CacheVideoItem.
 */
package com.tencent.videolite.android.offlinevideo.personal.models;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheVideoModel;
import com.tencent.videolite.android.offlinevideo.personal.items.MyOfflineVideoItem;

public class MyOfflineVideoModel extends CacheVideoModel {

    public MyOfflineVideoModel(CacheVideoInfo originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new MyOfflineVideoItem(this);
    }
}

/*
 * Keeps CacheAlbumModel's album data, video counts and edit flags as they are. It swaps only the
 * row view, building a MyOfflineAlbumItem instead of a CacheAlbumItem.
 */
package com.tencent.videolite.android.offlinevideo.personal.models;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheAlbumInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheAlbumModel;
import com.tencent.videolite.android.offlinevideo.personal.items.MyOfflineAlbumItem;

public class MyOfflineAlbumModel extends CacheAlbumModel {

    public MyOfflineAlbumModel(CacheAlbumInfo originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new MyOfflineAlbumItem(this);
    }
}

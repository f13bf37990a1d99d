package com.tencent.videolite.android.offlinevideo.personal.items;

import com.tencent.videolite.android.offlinevideo.manage.items.CacheAlbumItem;
import com.tencent.videolite.android.offlinevideo.personal.models.MyOfflineAlbumModel;

/**
 * Cached-album row of the personal page, bound like the management list's album row.
 */
public class MyOfflineAlbumItem extends CacheAlbumItem {

    public MyOfflineAlbumItem(MyOfflineAlbumModel model) {
        super(model);
    }
}

package com.tencent.videolite.android.offlinevideo.personal.items;

import com.tencent.videolite.android.offlinevideo.manage.items.CacheVideoItem;
import com.tencent.videolite.android.offlinevideo.personal.models.MyOfflineVideoModel;

/**
 * Cached-video row of the personal page, bound like the management list's video row.
 */
public class MyOfflineVideoItem extends CacheVideoItem {

    public MyOfflineVideoItem(MyOfflineVideoModel model) {
        super(model);
    }
}

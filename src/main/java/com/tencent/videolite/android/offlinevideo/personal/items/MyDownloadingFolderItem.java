package com.tencent.videolite.android.offlinevideo.personal.items;

import com.tencent.videolite.android.offlinevideo.manage.items.CachingFolderItem;
import com.tencent.videolite.android.offlinevideo.personal.models.MyDownloadingFolderModel;

/**
 * Caching-folder row of the personal page, bound like the management list's folder row.
 */
public class MyDownloadingFolderItem extends CachingFolderItem {

    public MyDownloadingFolderItem(MyDownloadingFolderModel model) {
        super(model);
    }
}

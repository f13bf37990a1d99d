package com.tencent.videolite.android.offlinevideo.choose.storage;

import android.view.View;

/**
 * Storage bar of the episode picker: the space the cache takes on the device, and how many of
 * the listed episodes are cached.
 */
public interface CacheStorageView {

    void updateStorage(long leftStorage, long cacheStorage, long deviceStorage);

    void updateCacheCount(int cacheNum);

    void bindClickListener(View.OnClickListener listener);
}

package com.tencent.videolite.android.offlinevideo.manage;

/**
 * A view that shows the offline cache's storage figures.
 */
public interface StorageView {
    void updateStorage(long usedStorage, long totalStorage);
}

/*
 * Wraps a CacheItem as a list model for choosing what to cache, and adds a download state and a
 * playing flag that callers set. createItem picks the row type from the item's uiType: 0 gives a
 * ChooseCacheSimpleItem and any other value gives a ChooseCacheDetailItem. toString prints the key
 * CacheItem fields and stays null-safe when there is no origin data.
 */
package com.tencent.videolite.android.offlinevideo.choose.item;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CacheItem;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;

public class ChooseCacheItemModel extends SimpleModel<CacheItem> {

    /**
     * Null until setDownloadState is called.
     */
    private OfflineDownloadState mDownloadState;

    private boolean mIsItemPlaying; // 该缓存条目的视频是否正在播放

    public ChooseCacheItemModel(final CacheItem originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        // Origin data is read without a null check here, unlike in toString, so createItem needs a
        // non-null CacheItem.
        if (mOriginData.uiType == 0) {
            return new ChooseCacheSimpleItem(this);
        } else {
            return new ChooseCacheDetailItem(this);
        }
    }

    public OfflineDownloadState getDownloadState() {
        return mDownloadState;
    }

    public void setDownloadState(final OfflineDownloadState downloadState) {
        mDownloadState = downloadState;
    }

    public boolean isItemPlaying() {
        return mIsItemPlaying;
    }

    public void setItemPlaying(final boolean itemPlaying) {
        mIsItemPlaying = itemPlaying;
    }

    @Override
    public String toString() {
        // Each CacheItem field prints as an empty string when the origin data is null.
        return "ChooseCacheItemModel{" +
                "mDownloadState=" + mDownloadState +
                ", mIsItemPlaying=" + mIsItemPlaying +
                ", mVid=" + ((mOriginData != null) ? mOriginData.vid : "") +
                ", mCid=" + ((mOriginData != null) ? mOriginData.cid : "") +
                ", mLid=" + ((mOriginData != null) ?  mOriginData.lid : "") +
                ", mCopyright=" + ((mOriginData != null) ? mOriginData.downloadCopyright : "") +
                ", mIsCharge=" + ((mOriginData != null) ? mOriginData.isCharge : "") +
                ", mUIType=" + ((mOriginData != null) ? mOriginData.uiType : "") +
                ", mLimitTime=" + ((mOriginData != null) ? mOriginData.offlineLimitTime : "") +
                '}';
    }
}

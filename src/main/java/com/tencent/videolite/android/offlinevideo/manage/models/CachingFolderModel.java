/*
 * Wraps the list of videos still being cached as one folder row. The row's click action points at
 * the OfflineDownloadingActivity page through a URL built once in the constructor. Lookup, removal
 * and state methods share one lock, so a finished download can be dropped by group id and vid
 * while the row reads its shown record or its folder state. The speed values are only stored here
 * for the row to read.
 */
package com.tencent.videolite.android.offlinevideo.manage.models;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.utils.StringUtil;
import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.offlinevideo.manage.items.CachingFolderItem;

import java.util.Iterator;
import java.util.List;

public class CachingFolderModel extends SimpleModel<List<CacheVideoInfo>> implements IEditModel {

    private boolean mIsSelected;
    private boolean mIsEditMode;
    /**
     * Guards mOriginData in the record lookups, the removal and the folder-state method;
     * getInnerNum reads the list size without taking it.
     */
    private final Object mLock = new Object();
    private int mNormalSpeed;
    private int mAccelerateSpeed;
    /**
     * Each model creates its own Action, and the constructor fills in the URL.
     */
    private Action mAction = new Action();

    public CachingFolderModel(List<CacheVideoInfo> originData) {
        super(originData);
        mAction.url = ActionUtils.createBaseUrlBuilder("OfflineDownloadingActivity").build();
    }

    @Override
    public SimpleItem createItem() {
        return new CachingFolderItem(this);
    }

    public void setNormalSpeed(int normalSpeed) {
        this.mNormalSpeed = normalSpeed;
    }

    public void setAccelerateSpeed(int accelerateSpeed) {
        this.mAccelerateSpeed = accelerateSpeed;
    }

    public int getNormalSpeed() {
        return mNormalSpeed;
    }

    public int getAccelerateSpeed() {
        return mAccelerateSpeed;
    }

    /**
     * Picks the record the folder row shows. This is the first video in DOWNLOADING state,
     * otherwise the first entry, or null for an empty or null list. For entries that are paused,
     * downloading and downloading, it returns the second entry.
     */
    public CacheVideoInfo getFolderRecord() {
        synchronized (mLock) {
            if (CollectionUtils.isEmpty(mOriginData)) {
                return null;
            }
            for (CacheVideoInfo videoInfo : mOriginData) {
                if (videoInfo.state == OfflineDownloadState.DOWNLOADING) {
                    return videoInfo;
                }
            }
            return mOriginData.get(0);
        }
    }

    /**
     * An entry matches when both its group id and its vid equal the arguments; the cid argument is
     * compared against vid. Returns the first match, or null.
     */
    public CacheVideoInfo getRecord(String groupId, String cid) {
        synchronized (mLock) {
            if (CollectionUtils.isEmpty(mOriginData)) {
                return null;
            }
            for (CacheVideoInfo videoInfo : mOriginData) {
                if (StringUtil.isEqual(videoInfo.groupId, groupId) && StringUtil.isEqual(videoInfo.vid, cid)) {
                    return videoInfo;
                }
            }
        }
        return null;
    }

    /**
     * Removes at most one matching entry. It removes through the iterator, because removing from
     * the list inside a for-each loop would throw ConcurrentModificationException.
     */
    public void removeFinishRecord(String groupId, String cid) {
        synchronized (mLock) {
            if (CollectionUtils.isEmpty(mOriginData)) {
                return;
            }
            Iterator<CacheVideoInfo> itr = mOriginData.iterator();
            while (itr.hasNext()) {
                CacheVideoInfo item = itr.next();
                if (StringUtil.isEqual(item.groupId, groupId) && StringUtil.isEqual(item.vid, cid)) {
                    itr.remove();
                    break;
                }
            }
        }
    }

    public OfflineDownloadState getFolderDownloadState() {
        synchronized (mLock) {
            if (CollectionUtils.isEmpty(mOriginData)) {
                return OfflineDownloadState.UNKNOWN;
            }
            // Any entry that has started downloading decides the result at once. Otherwise a
            // single pausing entry gives PAUSE_BY_USER, so paused, error, paused yields
            // PAUSE_BY_USER. A list with neither kind falls through to P2P_ERROR.
            boolean hasPause = false;
            for (CacheVideoInfo videoInfo : mOriginData) {
                if (OfflineDownloadState.isStartingDownload(videoInfo.state)) {
                    return OfflineDownloadState.DOWNLOADING;
                } else if (OfflineDownloadState.isPausing(videoInfo.state)) {
                    hasPause = true;
                }
            }
            if (hasPause) {
                return OfflineDownloadState.PAUSE_BY_USER;
            }
            return OfflineDownloadState.P2P_ERROR;
        }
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

    @Override
    public int getInnerNum() {
        return CollectionUtils.size(mOriginData);
    }

    public Action getAction() {
        return mAction;
    }
}

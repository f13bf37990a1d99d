/*
 * Holds one selectable video entry for the cache-selection list. It wraps a
 * CacheSelectionVideoInfo and adds per-row state: selection, edit mode, playing, download state, a
 * record id and a layout type. createItem turns the model into a row object and picks the layout
 * from uiType. The IEditModel methods let shared edit logic read and toggle selection and edit
 * mode on the model. Every accessor first asks PatchRedirectCenter for a redirector and returns
 * its result when one exists; otherwise it reads or writes the field directly.
 */
package com.tencent.videolite.android.downloadvideo.choose.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CacheSelectionVideoInfo;

import app.feed.model.SimpleItem;

public class ChooseCacheItemModel extends SimpleModel<CacheSelectionVideoInfo>
        implements IEditModel {
    /**
     * Set and returned only through setRecordId and getRecordId; neither createItem nor toString
     * reads it.
     */
    public String recordId;
    // 是否被选中
    public boolean mIsSelected;
    // 缓存状态
    public int mDownloadState;
    // 是否处于编辑态
    public boolean mIsEditMode;
    // 是否处于播放态
    public boolean mIsItemPlaying;
    // UI类型
    public int uiType;

    public ChooseCacheItemModel(CacheSelectionVideoInfo originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // The download state starts at -1 until setDownloadState is called; the other flags start
        // false and uiType starts 0.
        mDownloadState = -1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Only uiType 2 gives the sliver row; any other value, including the default 0, gives the
        // square row. Because of this, setUiType has to be called before createItem.
        if (uiType == 2) {
            return new ChooseCacheVideoSliverItem(this);
        }
        return new ChooseCacheVideoSquareItem(this);
    }

    @Override
    public int getInnerNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        // Each model always counts as exactly one entry, whatever its origin data holds.
        return 1;
    }

    public int getDownloadState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // Returns the value last given to setDownloadState, or -1 if it was never called.
        return mDownloadState;
    }

    public void setDownloadState(int mDownloadState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, mDownloadState);
            return;
        }
        this.mDownloadState = mDownloadState;
    }

    @Override
    public void setEditMode(boolean mIsEditMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, mIsEditMode);
            return;
        }
        // Only the flag is stored; nothing here rebuilds or refreshes the row.
        this.mIsEditMode = mIsEditMode;
    }

    @Override
    public boolean isEditMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return mIsEditMode;
    }

    public boolean isItemPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return mIsItemPlaying;
    }

    public void setItemPlaying(boolean mIsItemPlaying) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, mIsItemPlaying);
            return;
        }
        // Stored independently of selection and edit mode; no setter here changes another flag.
        this.mIsItemPlaying = mIsItemPlaying;
    }

    public String getRecordId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return recordId;
    }

    public void setRecordId(String recordId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, recordId);
            return;
        }
        this.recordId = recordId;
    }

    @Override
    public void setSelected(boolean mIsSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, mIsSelected);
            return;
        }
        // Overwrites the flag, so calling it twice with the same value leaves the state unchanged.
        this.mIsSelected = mIsSelected;
    }

    @Override
    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        return mIsSelected;
    }

    public void setUiType(int uiType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, uiType);
            return;
        }
        this.uiType = uiType;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8619, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, this);
        }
        // Each origin-data field is guarded against null origin data and prints an empty string in
        // that case. uiType is also blanked when the origin data is null, even though it is a
        // field of this model. mDownloadState and mIsItemPlaying are always printed.
        return "ChooseCacheItemModel{" +
                "mDownloadState=" + mDownloadState +
                ", mIsItemPlaying=" + mIsItemPlaying +
                ", mVid=" + (mOriginData != null ? mOriginData.vid : "") +
                ", uiType=" + (mOriginData != null ? uiType : "") +
                ", title=" + (mOriginData != null ? mOriginData.title : "") +
                ", rank=" + (mOriginData != null ? mOriginData.rank : "") +
                ", isVip=" + (mOriginData != null ? mOriginData.isVip : "") +
                ", cacheable=" + (mOriginData != null ? mOriginData.cacheable : "") +
                ", unCacheableToast=" + (mOriginData != null ? mOriginData.unCacheableToast : "") +
                ", cachePosterUrl=" + (mOriginData != null ? mOriginData.cachePosterUrl : "") +
                '}';
    }
}

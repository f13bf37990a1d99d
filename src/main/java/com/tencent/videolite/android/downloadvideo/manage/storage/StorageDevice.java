/*
 * Describes one storage volume and carries it across Android Parcel boundaries. The stored fields
 * are its id, whether it is removable, a count for its kind, its mount path, total size, video
 * path and write permission. Free space is not stored: getAvailableStorageSize asks StorageUtils
 * about the mount path on each call, and both hasAvailableSpace and toString depend on that live
 * query. writeToParcel and the Parcel constructor must keep the same field order so that CREATOR
 * rebuilds matching objects.
 */
package com.tencent.videolite.android.downloadvideo.manage.storage;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.util.StorageUtils;

public class StorageDevice implements Parcelable {
    /**
     * hasAvailableSpace applies this limit (52,428,800 bytes) to removable devices and
     * LOW_SPACE_THRESHOLD (268,435,456 bytes) to all others.
     */
    public static final long LOW_SPACE_THRESHOLD_FOR_EXTERNAL = 50 * 1024 * 1024; // 充足判定阈值，50MB
    public static final long LOW_SPACE_THRESHOLD = 256 * 1024 * 1024; // 充足判定阈值，256MB
    public String mGuid;
    public boolean mIsRemovable;
    public int mKindCount;
    public String mStorageDevicePath;
    public long mTotalSize;
    public String mVideoPath;
    public boolean mHasWritePermission;

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public boolean getRemovable() {
        return mIsRemovable;
    }

    public void setRemovable(boolean removable) {
        mIsRemovable = removable;
    }

    public String getKind() {
        // Picks the label from removability and appends the count unless it is 1. Removable with
        // count 2 gives "SD卡2", non-removable with count 1 gives "手机存储", and a count of 0 still
        // appends "0".
        return (mIsRemovable ? "SD卡" : "手机存储") + (mKindCount == 1 ? "" : String.valueOf(mKindCount));
    }

    public void setKindCount(int kindCount) {
        mKindCount = kindCount;
    }

    public String getStorageDevicePath() {
        return mStorageDevicePath;
    }

    public void setStorageDevicePath(String storageDevicePath) {
        mStorageDevicePath = storageDevicePath;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(long totalSize) {
        mTotalSize = totalSize;
    }

    /**
     * 返回具体的video路径
     */
    public String getVideoPath() {
        return mVideoPath;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public boolean hasWritePermission() {
        return mHasWritePermission;
    }

    public void setWritePermission(boolean hasWritePermission) {
        mHasWritePermission = hasWritePermission;
    }

    public StorageDevice() {
    }

    public StorageDevice(Parcel in) {
        mGuid = in.readString();
        // Reads fields in exactly the order writeToParcel writes them. The two booleans were
        // written with writeValue, so they come back as boxed Boolean and are unboxed by the cast.
        mIsRemovable = (Boolean)in.readValue(null);
        mKindCount = in.readInt();
        mStorageDevicePath = in.readString();
        mTotalSize = in.readLong();
        mVideoPath = in.readString();
        mHasWritePermission = (Boolean)in.readValue(null);
    }

    public long getAvailableStorageSize() {
        return StorageUtils.getAvailableBytes(mStorageDevicePath);
    }

    public boolean hasAvailableSpace() {
        // 可用空间足够
        long availableSize = getAvailableStorageSize();
        // The comparison is strict. With 100 MB free, a removable device passes its 50 MB limit
        // while an internal one fails its 256 MB limit. Free space exactly equal to the limit
        // counts as not enough.
        if (availableSize > (getRemovable() ? LOW_SPACE_THRESHOLD_FOR_EXTERNAL : LOW_SPACE_THRESHOLD)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String str = "guid = " + mGuid;
        str += " & removable = " + mIsRemovable;
        str += " & kind = " + getKind();
        str += " & path = " + mStorageDevicePath;
        str += " & totalSize = " + mTotalSize;
        str += " & videoPath = " + mVideoPath;
        // Each call runs a fresh free-space query, so two toString results for the same object can
        // differ.
        str += " & availableStorageSize = " + getAvailableStorageSize();
        str += " & hasWritePermission = " + mHasWritePermission;
        return str;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcelled content holds no file descriptors; every written
        // field is a string or a primitive value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGuid);
        dest.writeValue(mIsRemovable);
        dest.writeInt(mKindCount);
        dest.writeString(mStorageDevicePath);
        dest.writeLong(mTotalSize);
        dest.writeString(mVideoPath);
        dest.writeValue(mHasWritePermission);
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel delegates to the Parcel constructor,
     * and newArray allocates an array whose slots start as null.
     */
    public static final Creator<StorageDevice> CREATOR = new Creator<StorageDevice>() {
        @Override
        public StorageDevice createFromParcel(Parcel source) {
            return new StorageDevice(source);
        }

        @Override
        public StorageDevice[] newArray(int size) {
            return new StorageDevice[size];
        }
    };
}

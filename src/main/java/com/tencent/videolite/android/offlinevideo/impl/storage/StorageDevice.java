/*
 * A Parcelable description of one storage volume: whether it is removable, its index, mount path
 * and total size, plus a video path and a write-permission flag. getKindName builds the display
 * label from the removable flag and the index. getAvailableSize asks StorageUtils for the free
 * bytes on every call instead of caching them. Fields without setters are filled only when the
 * object is rebuilt from a Parcel.
 */
package com.tencent.videolite.android.offlinevideo.impl.storage;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.util.StorageUtils;

public class StorageDevice implements Parcelable {
    private String guid;

    private boolean removable;

    private int index;

    private String path;

    private long totalSize;

    private String videoPath;

    private boolean hasWritePermission;

    public String getKindName() {
        // The label is the SD-card text for removable volumes and the phone-storage text
        // otherwise, with the index appended unless it is 1. For example, a removable volume with
        // index 2 gives "SD卡2", and a non-removable volume with index 1 gives "手机存储".
        return (removable ? "SD卡" : "手机存储") + (index == 1 ? "" : String.valueOf(index));
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getAvailableSize() {
        return StorageUtils.getAvailableBytes(path);
    }

    public String toString() {
        String s = "guid = " + guid;
        s += " & removable = " + removable;
        s += " & kind = " + getKindName();
        s += " & path = " + path;
        s += " & totalSize = " + totalSize;
        s += " & videoPath = " + videoPath;
        s += " & availableStorageSize = " + getAvailableSize();
        s += " & hasWritePermission = " + hasWritePermission;
        return s;
    }

    public static final Creator<StorageDevice> CREATOR = new Creator<StorageDevice>() {
        public StorageDevice createFromParcel(Parcel in) {
            return new StorageDevice(in);
        }

        public StorageDevice[] newArray(int size) {
            return new StorageDevice[size];
        }
    };

    public StorageDevice() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field. The two booleans travel through writeValue and readValue
     * as boxed Booleans and are unboxed by the cast.
     */
    public StorageDevice(Parcel in) {
        this.guid = in.readString();
        this.removable = (Boolean) in.readValue(null);
        this.index = in.readInt();
        this.path = in.readString();
        this.totalSize = in.readLong();
        this.videoPath = in.readString();
        this.hasWritePermission = (Boolean) in.readValue(null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.guid);
        out.writeValue(this.removable);
        out.writeInt(this.index);
        out.writeString(this.path);
        out.writeLong(this.totalSize);
        out.writeString(this.videoPath);
        out.writeValue(this.hasWritePermission);
    }
}

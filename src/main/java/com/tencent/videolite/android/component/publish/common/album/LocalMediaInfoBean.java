/*
 * Holds one local photo or video: its file facts (path, name, size, modification time, size in
 * pixels, duration), a trim range with slider positions, and its decode status, and carries them
 * through Android parcels, Java serialization and cloning. Instances come from create or the path
 * constructor, which read metadata from the file system; from the parcel constructor, through
 * CREATOR and readFrom; or from the empty constructor, with the fields set by hand. writeToParcel
 * and readFrom must keep one field order. Two beans are equal when they share path, size and
 * modification time.
 */
package com.tencent.videolite.android.component.publish.common.album;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import me.kareluo.imaging.core.IMGImage;

public class LocalMediaInfoBean implements Parcelable, Cloneable, Serializable {

    public static final int VIDEO_DECODE_AVAILABILITY_HARDWARE = 1;
    public static final int VIDEO_DECODE_AVAILABILITY_SOFTWARE = 2;
    public static final long IMAGE_DEFAULT_DURATION = 2000;

    /**
     * Values for mediaType. Any other value makes both isImage and isVideo return false.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaTypeConstants {
        int VIDEO_MEDIA_TYPE = 3;
        int IMAGE_MEDIA_TYPE = 1;
    }

    public @interface DecodeAvailability {}

    public static final long serialVersionUID = 1L;
    public static final String TAG = "TinLocalImageInfoBean";
    public static final Creator<LocalMediaInfoBean> CREATOR;

    static {
        // Parcel unmarshalling goes through the Parcel constructor, which delegates to readFrom.
        CREATOR = new Creator<LocalMediaInfoBean>() {
            public LocalMediaInfoBean createFromParcel(Parcel source) {
                return new LocalMediaInfoBean(source);
            }
            public LocalMediaInfoBean[] newArray(int size) {
                return new LocalMediaInfoBean[size];
            }
        };
    }

    public static class InvalidImageException extends Exception {
        public InvalidImageException(String s) {
            super(s);
        }
    }

    public IMGImage imgImage;

    public String mPrePath = "";
    public String mPath = "";

    public Uri uri;

    public String mName;

    public long mSize;

    public long mModifiedDate;

    //视频的时长
    public long mDuration;

    //视频/图片 的宽
    public int mWidth;
    //视频/图片 的高
    public int mHeight;

    public long mCapturedDate;

    public CharSequence mDescription;

    /**
     * Created lazily by getExtraData, so read it through that getter unless null is wanted.
     */
    public HashMap<String, Object> mExtraData;

    //media type(video,photo,audio...)
    public int mediaType = MediaTypeConstants.VIDEO_MEDIA_TYPE;

    //select video page display cameraEntry
    public boolean isCameraEntry = false;

    public long mStart;
    public long mEnd;

    public String mimeType;
    public String mediaInfo;

    //select video page item type(video,photo,...etc)
    public int pageDisplayMediaType;

    /**
     * Volatile so that a check run on one thread is seen by other threads that read these flags.
     */
    public volatile boolean hasDecodeMeta; //如果完成损坏/不可解码检查，置为true
    @DecodeAvailability
    public volatile int videoDecodeAvailability; //自有编辑器的视频合成器对视频/图片能力

    public int sliderHeadPos = -1;  //滑动条指示轴位置
    public int sliderHeadOffset = 0;//滑动条指示轴位置校正量
    public int sliderRangeLeft = -1;//滑动条左限制
    public int sliderRangeRight = -1;//滑动条右限制

    /**
     * 重置游标到默认状态
     */
    public void reset() {
        // Restores every slider field to its unset default and widens the trim range to the whole
        // clip: with mDuration 5000, mStart becomes 0 and mEnd 5000.
        sliderHeadPos = -1;//滑动条指示轴位置
        sliderHeadOffset = 0;//滑动条指示轴位置校正量
        sliderRangeLeft = -1;//滑动条左限制
        sliderRangeRight = -1;//滑动条右限制
        mStart = 0;
        mEnd = mDuration;
    }

    /**
     * Backs equals. The file path, byte size and modification time must all match, so the same
     * path with a changed file compares unequal.
     */
    private boolean compare(LocalMediaInfoBean o) {
        return mPath.equals(o.mPath)
                && mSize == o.mSize
                && mModifiedDate == o.mModifiedDate;
    }

    @Nullable
    public static LocalMediaInfoBean create(String path) {
        // Null and empty paths return null without touching the file system, and a missing file or
        // a directory also yields null because the exception is dropped.
        if (null == path || 0 == path.length()) return null;
        LocalMediaInfoBean b = null;
        try {
            b = new LocalMediaInfoBean(path);
        } catch (InvalidImageException iie) {
        }
        return b;
    }

    public long getCapturedDate() {
        return mCapturedDate;
    }

    public CharSequence getRawDescription() {
        return mDescription;
    }

    public String getDescription() {
        return (mDescription == null) ? null : mDescription.toString();
    }

    public String getPath() {
        return mPath;
    }

    public String getName() {
        return mName;
    }

    public long getSize() {
        return mSize;
    }

    public long getDate() {
        return mModifiedDate;
    }

    public void setDate(long date) {
        this.mModifiedDate = date;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public HashMap<String, Object> getExtraData() {
        // A bean never returns null here, even after setExtraData(null), since the next call makes
        // a new empty map.
        if (mExtraData == null) {
            mExtraData = new HashMap<String, Object>();
        }
        return mExtraData;
    }

    public void setExtraData(HashMap<String, Object> extraData) {
        mExtraData = extraData;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public String getmPrePath() {
        return mPrePath;
    }

    public void setmPrePath(String mPrePath) {
        this.mPrePath = mPrePath;
    }

    public void setCapturedDate(long capturedData) {
        this.mCapturedDate = capturedData;
    }

    public void setDescription(CharSequence description) {
        this.mDescription = description;
    }

    public boolean isImage() {
        return mediaType == MediaTypeConstants.IMAGE_MEDIA_TYPE;
    }

    public boolean isVideo() {
        return mediaType == MediaTypeConstants.VIDEO_MEDIA_TYPE;
    }

    public boolean isGif() {
        // Matches on the mime suffix only, for example "image/gif", and only when mediaType marks
        // an image.
        return isImage() && mimeType != null && mimeType.endsWith("gif");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the fields written here survive a parcel round trip. A new field must be written here
     * and read back at the same position in readFrom, or every later field is misread.
     */
    public void writeToParcel(Parcel dest, int itemFlag) {
        dest.writeString(mPath);
        dest.writeString(mName);
        dest.writeLong(mSize);
        dest.writeLong(mModifiedDate);
        // The description goes out as plain text, so any styling on the CharSequence is lost.
        dest.writeString(mDescription == null ? null : mDescription.toString());
        dest.writeLong(mCapturedDate);
        dest.writeMap(mExtraData);
        dest.writeLong(mDuration);
        dest.writeLong(mStart);
        dest.writeLong(mEnd);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(sliderHeadPos);
        dest.writeInt(sliderHeadOffset);
        dest.writeInt(sliderRangeLeft);
        dest.writeInt(sliderRangeRight);
        dest.writeInt(mediaType);
        dest.writeString(mimeType);
        dest.writeInt(hasDecodeMeta ? 1 : 0);
        dest.writeInt(videoDecodeAvailability);
        dest.writeString(mediaInfo);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(Parcel source) {
        // If a read fails partway, the fields already read keep their new values and the rest keep
        // their defaults, with no error reported.
        try {
            mPath = source.readString();
            mName = source.readString();
            mSize = source.readLong();
            mModifiedDate = source.readLong();
            String desc = source.readString();
            mDescription = desc;
            mCapturedDate = source.readLong();
            mExtraData = source.readHashMap(getClass().getClassLoader());
            mDuration = source.readLong();
            mStart = source.readLong();
            mEnd = source.readLong();
            mWidth = source.readInt();
            mHeight = source.readInt();
            sliderHeadPos = source.readInt();
            sliderHeadOffset = source.readInt();
            sliderRangeLeft = source.readInt();
            sliderRangeRight = source.readInt();
            mediaType = source.readInt();
            mimeType = source.readString();
            // The boolean travels as 1 or 0 because it is written with writeInt.
            hasDecodeMeta = source.readInt() == 1 ? true : false;
            videoDecodeAvailability = source.readInt();
            mediaInfo = source.readString();
        } catch (Exception e) {
        }
    }

    public LocalMediaInfoBean(Parcel source) {
        readFrom(source);
    }

    public LocalMediaInfoBean cloneBean() {
        LocalMediaInfoBean b = null;
        try {
            // Object.clone makes a shallow copy, so the copy shares mExtraData, uri, imgImage and
            // mDescription with the original.
            b = (LocalMediaInfoBean)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new AssertionError(e); // we support clone, so shall not go here
        }
        return b;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneBean();
    }

    public LocalMediaInfoBean() {
    }

    public LocalMediaInfoBean(String path) throws InvalidImageException {
        if (!TextUtils.isEmpty(path) && path.startsWith("file:///")) {
            path = path.replaceFirst("file://", "");
        }
        File file = new File(path);
        // An empty path points to no existing file and throws here. A null path makes the File
        // constructor throw NullPointerException before this check.
        if (!file.exists() || file.isDirectory()) {
            throw new InvalidImageException("image file not exist!");
        }
        mPath = file.getAbsolutePath();
        mName = file.getName();
        mSize = file.length();
        mModifiedDate = file.lastModified();
    }

    /**
     * Uses compare, so the two beans must agree on path, size and modification time.
     */
    public boolean equals(Object obj) {
        return this == obj || obj instanceof LocalMediaInfoBean && compare((LocalMediaInfoBean)obj);
    }

    /**
     * Builds a string from name, size and date, then hashes it: name "a.jpg", size 1024 and date
     * 5000 hash the text "a.jpg10245000". Equal beans share path, size and date, and the name
     * taken from that path, so their hashes match.
     */
    public int hashCode() {
        return (mName + mSize + mModifiedDate).hashCode();
    }

}

// Stand-in for TDDownloadRecord of the offline download SDK, which is not served: one download task's record (TDDownloadRecordImpl fills it), passed between processes as a Parcel.
package com.tencent.qqlive.offlinedownloader.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TDDownloadRecord implements Parcelable {
    protected String mTaskId;
    protected String mVid;
    protected String mCid;
    protected String mDefinition;
    protected String mVideoName;
    protected String mExtData;
    protected int mState;
    protected int mErrorCode;
    protected int mAccelerateSpeedKBps;
    protected int mBitrateKbps;
    protected int mDownloadSpeedKBps;
    protected int mDurationSec;
    protected long mCompletedSize;
    protected long mFileSize;
    protected long mCreateTimeMs;
    protected long mLastModifiedTimeMs;
    protected long mPlayableDurationSec;
    protected boolean mIsCharge;
    protected boolean mIsDrm;
    protected TDDownloadParam mDownloadParam;

    public static final Parcelable.Creator<TDDownloadRecord> CREATOR = new Parcelable.Creator<TDDownloadRecord>() {
        @Override
        public TDDownloadRecord createFromParcel(Parcel in) {
            TDDownloadRecord record = new TDDownloadRecord();
            record.readFromParcel(in);
            return record;
        }

        @Override
        public TDDownloadRecord[] newArray(int size) {
            return new TDDownloadRecord[size];
        }
    };

    public String getTaskId() { return mTaskId; }
    public String getVid() { return mVid; }
    public String getCid() { return mCid; }
    public String getDefinition() { return mDefinition; }
    public String getVideoName() { return mVideoName; }
    public String getExtData() { return mExtData; }
    public int getState() { return mState; }
    public int getErrorCode() { return mErrorCode; }
    public int getAccelerateSpeedKBps() { return mAccelerateSpeedKBps; }
    public int getBitrateKbps() { return mBitrateKbps; }
    public int getDownloadSpeedKBps() { return mDownloadSpeedKBps; }
    public int getDurationSec() { return mDurationSec; }
    public long getCompletedSize() { return mCompletedSize; }
    public long getFileSize() { return mFileSize; }
    public long getCreateTimeMs() { return mCreateTimeMs; }
    public long getLastModifiedTimeMs() { return mLastModifiedTimeMs; }
    public long getPlayableDurationSec() { return mPlayableDurationSec; }
    public boolean isCharge() { return mIsCharge; }
    public boolean isDrm() { return mIsDrm; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getTaskId());
        out.writeString(getVid());
        out.writeString(getCid());
        out.writeString(getDefinition());
        out.writeString(getVideoName());
        out.writeString(getExtData());
        out.writeInt(getState());
        out.writeInt(getErrorCode());
        out.writeInt(getAccelerateSpeedKBps());
        out.writeInt(getBitrateKbps());
        out.writeInt(getDownloadSpeedKBps());
        out.writeInt(getDurationSec());
        out.writeLong(getCompletedSize());
        out.writeLong(getFileSize());
        out.writeLong(getCreateTimeMs());
        out.writeLong(getLastModifiedTimeMs());
        out.writeLong(getPlayableDurationSec());
        out.writeInt(isCharge() ? 1 : 0);
        out.writeInt(isDrm() ? 1 : 0);
    }

    public void readFromParcel(Parcel in) {
        mTaskId = in.readString();
        mVid = in.readString();
        mCid = in.readString();
        mDefinition = in.readString();
        mVideoName = in.readString();
        mExtData = in.readString();
        mState = in.readInt();
        mErrorCode = in.readInt();
        mAccelerateSpeedKBps = in.readInt();
        mBitrateKbps = in.readInt();
        mDownloadSpeedKBps = in.readInt();
        mDurationSec = in.readInt();
        mCompletedSize = in.readLong();
        mFileSize = in.readLong();
        mCreateTimeMs = in.readLong();
        mLastModifiedTimeMs = in.readLong();
        mPlayableDurationSec = in.readLong();
        mIsCharge = in.readInt() != 0;
        mIsDrm = in.readInt() != 0;
    }
}

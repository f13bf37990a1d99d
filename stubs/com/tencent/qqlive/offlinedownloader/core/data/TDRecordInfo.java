// Stand-in for TDRecordInfo of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.core.data;

public class TDRecordInfo {
    private int mAccelerateSpeed;
    private int mCanPlayDuration;
    private int mCharge;
    private int mDuration;
    private int mBitrate;
    private java.lang.String mCoverId;
    private long mCreateTime;
    private long mCurrentSize;
    private java.lang.String mData;
    private java.lang.String mDefinition;
    private int mDownloadType;
    private int mEncrypt;
    private int mErrCode;
    private java.lang.String mExt1;
    private java.lang.String mExt2;
    private java.lang.String mFileId;
    private long mFileSize;
    private long mLastModifiedTime;
    private java.lang.String mRecordId;
    private int mState;
    private java.lang.String mStorageId;
    private java.lang.String mVid;
    private java.lang.String mVideoName;
    public int getAccelerateSpeed() { return mAccelerateSpeed; }
    public int getBitrate() { return mBitrate; }
    public long getCanPlayDuration() { return mCanPlayDuration; }
    public java.lang.String getCoverId() { return mCoverId; }
    public long getCreateTime() { return mCreateTime; }
    public long getCurrentSize() { return mCurrentSize; }
    public java.lang.String getData() { return mData; }
    public java.lang.String getDefinition() { return mDefinition; }
    public int getDownloadSpeedKBPS() { return 0; }
    public int getDownloadType() { return mDownloadType; }
    public int getDuration() { return mDuration; }
    public int getEncrypt() { return mEncrypt; }
    public int getErrCode() { return mErrCode; }
    public java.lang.String getExt1() { return mExt1; }
    public java.lang.String getExt2() { return mExt2; }
    public java.util.Map<? extends java.lang.String,? extends java.lang.String> getExtraInfoMap() { return null; }
    public java.lang.String getFileId() { return mFileId; }
    public long getFileSize() { return mFileSize; }
    public long getLastModifiedTime() { return mLastModifiedTime; }
    public java.lang.String getRecordId() { return mRecordId; }
    public int getState() { return mState; }
    public java.lang.String getStorageId() { return mStorageId; }
    public java.lang.String getVid() { return mVid; }
    public java.lang.String getVideoName() { return mVideoName; }
    public int isCharge() { return mCharge; }
    public boolean isDrm() { return false; }
    public void setAccelerateSpeed(int a0) { mAccelerateSpeed = a0; }
    public void setBitrate(int a0) { mBitrate = a0; }
    public void setCanPlayDuration(int a0) { mCanPlayDuration = a0; }
    public void setCharge(int a0) { mCharge = a0; }
    public void setCoverId(java.lang.String a0) { mCoverId = a0; }
    public void setCreateTime(long a0) { mCreateTime = a0; }
    public void setCurrentSize(long a0) { mCurrentSize = a0; }
    public void setData(java.lang.String a0) { mData = a0; }
    public void setDefinition(java.lang.String a0) { mDefinition = a0; }
    public void setDownloadType(int a0) { mDownloadType = a0; }
    public void setDuration(int a0) { mDuration = a0; }
    public void setEncrypt(int a0) { mEncrypt = a0; }
    public void setErrCode(int a0) { mErrCode = a0; }
    public void setExt1(java.lang.String a0) { mExt1 = a0; }
    public void setExt2(java.lang.String a0) { mExt2 = a0; }
    public void setFileId(java.lang.String a0) { mFileId = a0; }
    public void setFileSize(long a0) { mFileSize = a0; }
    public void setGlobalId(java.lang.String a0) {}
    public void setLastModifiedTime(long a0) { mLastModifiedTime = a0; }
    public void setRecordId(java.lang.String a0) { mRecordId = a0; }
    public void setState(int a0) { mState = a0; }
    public void setStorageId(java.lang.String a0) { mStorageId = a0; }
    public void setVid(java.lang.String a0) { mVid = a0; }
    public void setVideoName(java.lang.String a0) { mVideoName = a0; }
}

// Stand-in for TDRecordInfo of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.core.data;

public class TDRecordInfo {
    public int getAccelerateSpeed() { return 0; }
    public int getBitrate() { return 0; }
    public long getCanPlayDuration() { return 0; }
    public java.lang.String getCoverId() { return null; }
    public long getCreateTime() { return 0; }
    public long getCurrentSize() { return 0; }
    public java.lang.Object getData() { return null; }
    public java.lang.String getDefinition() { return null; }
    public int getDownloadSpeedKBPS() { return 0; }
    public int getDownloadType() { return 0; }
    public long getDuration() { return 0; }
    public int getEncrypt() { return 0; }
    public int getErrCode() { return 0; }
    public java.lang.String getExt1() { return null; }
    public java.lang.Object getExt2() { return null; }
    public java.util.Map<? extends java.lang.String,? extends java.lang.String> getExtraInfoMap() { return null; }
    public java.lang.String getFileId() { return null; }
    public long getFileSize() { return 0; }
    public long getLastModifiedTime() { return 0; }
    public java.lang.String getRecordId() { return null; }
    public int getState() { return 0; }
    public java.lang.Object getStorageId() { return null; }
    public java.lang.String getVid() { return null; }
    public java.lang.String getVideoName() { return null; }
    public boolean isCharge() { return false; }
    public boolean isDrm() { return false; }
    public void setAccelerateSpeed(int a0) {}
    public void setBitrate(int a0) {}
    public void setCanPlayDuration(int a0) {}
    public void setCharge(int a0) {}
    public void setCoverId(java.lang.String a0) {}
    public void setCreateTime(long a0) {}
    public void setCurrentSize(long a0) {}
    public void setData(java.lang.String a0) {}
    public void setDefinition(java.lang.String a0) {}
    public void setDownloadType(int a0) {}
    public void setDuration(int a0) {}
    public void setEncrypt(int a0) {}
    public void setErrCode(int a0) {}
    public void setExt1(java.lang.String a0) {}
    public void setExt2(java.lang.String a0) {}
    public void setFileId(java.lang.String a0) {}
    public void setFileSize(long a0) {}
    public void setGlobalId(java.lang.String a0) {}
    public void setLastModifiedTime(long a0) {}
    public void setRecordId(java.lang.String a0) {}
    public void setState(int a0) {}
    public void setStorageId(java.lang.String a0) {}
    public void setVid(java.lang.String a0) {}
    public void setVideoName(java.lang.String a0) {}
}

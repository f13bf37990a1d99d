/*
 * A mutable holder for download progress: four long counters and one free-form string, each
 * exposed both as a public field and through a getter/setter pair. Nothing is validated or
 * synchronized, so an unset object reads as zeros and a null string.
 */
package com.tencent.thumbplayer.api.common;

/**
 * The fields are public, so code can write them directly without going through the setters; both
 * routes change the same storage.
 */
public class TPDownloadProgressInfo {
    public long mAvailablePositionMs;

    public long mDownloadBytes;

    public long mDownloadSpeedbps;

    public String mExtraInfo;

    public long mFileTotalBytes;

    public long getAvailablePositionMs() {
        return this.mAvailablePositionMs;
    }

    public long getDownloadBytes() {
        return this.mDownloadBytes;
    }

    public long getDownloadSpeedbps() {
        return this.mDownloadSpeedbps;
    }

    public String getExtraInfo() {
        return this.mExtraInfo;
    }

    public long getFileTotalBytes() {
        return this.mFileTotalBytes;
    }

    public void setAvailablePositionMs(long availablePositionMs) {
        this.mAvailablePositionMs = availablePositionMs;
    }

    public void setDownloadBytes(long downloadBytes) {
        this.mDownloadBytes = downloadBytes;
    }

    public void setDownloadSpeedbps(long downloadSpeedbps) {
        this.mDownloadSpeedbps = downloadSpeedbps;
    }

    public void setExtraInfo(String extraInfo) {
        this.mExtraInfo = extraInfo;
    }

    public void setFileTotalBytes(long fileTotalBytes) {
        this.mFileTotalBytes = fileTotalBytes;
    }
}

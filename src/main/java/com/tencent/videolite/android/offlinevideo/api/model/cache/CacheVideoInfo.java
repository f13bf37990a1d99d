/*
 * Copies one downloader record into a serializable value for the offline pages and maps the
 * record's state onto OfflineDownloadState. The copied fields are plain values with no link back
 * to the record, so later progress needs a new fromRecord call.
 */
package com.tencent.videolite.android.offlinevideo.api.model.cache;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;

import java.io.Serializable;

/**
 * One cached (or caching) video as the offline pages show it, read from the downloader's record.
 */
public class CacheVideoInfo implements Serializable {
    public String taskId;
    public String vid;
    public String groupId;
    public String title;
    public String format;
    /**
     * Stays UNKNOWN until fromRecord sets it. fromRecord never sets uiType or playPosition.
     */
    public OfflineDownloadState state = OfflineDownloadState.UNKNOWN;
    public int uiType;
    public long fileSize;
    public long downloadedSize;
    public long duration;
    public long playPosition;
    public int downloadSpeed;
    public int accelerateSpeed;
    public int errorCode;

    /**
     * The downloader's record state: 0 waiting, 1 downloading, 2 paused; a record with an error code
     * counts as failed, a finished one as FINISH.
     */
    public static CacheVideoInfo fromRecord(TDDownloadRecord record, boolean finished) {
        CacheVideoInfo info = new CacheVideoInfo();
        info.taskId = record.getTaskId();
        info.vid = record.getVid();
        info.groupId = record.getCid();
        info.title = record.getVideoName();
        info.format = record.getDefinition();
        info.fileSize = record.getFileSize();
        info.downloadedSize = record.getCompletedSize();
        info.duration = record.getDurationSec();
        info.downloadSpeed = record.getDownloadSpeedKBps();
        info.accelerateSpeed = record.getAccelerateSpeedKBps();
        info.errorCode = record.getErrorCode();
        // The checks run in order, so finished wins over an error code and an error code wins over
        // the record's state. Example: a record with state 1 and error code 5 becomes P2P_ERROR,
        // and the same record passed with finished true becomes FINISH.
        if (finished) {
            info.state = OfflineDownloadState.FINISH;
        } else if (record.getErrorCode() != 0) {
            info.state = OfflineDownloadState.P2P_ERROR;
        } else if (record.getState() == 1) {
            info.state = OfflineDownloadState.DOWNLOADING;
        } else if (record.getState() == 2) {
            info.state = OfflineDownloadState.PAUSE_BY_USER;
        } else {
            info.state = OfflineDownloadState.QUEUE_WAITING;
        }
        return info;
    }
}

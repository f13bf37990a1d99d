package com.tencent.videolite.android.upload.meta;

/**
 * State of an upload record: queued, sending its files, or done.
 */
public enum UploadState {
    WAITING,
    UPLOADING,
    FINISH;
}

package com.tencent.videolite.android.snapshot.model;

/**
 * How a snapshot draft shows in the lists. The ordinal is what drafts store as their state
 * (1 uploading, 2 uploaded and under review, 3 failed), so the order must stay.
 */
public enum SnapShotDisplayStatus {
    NONE,
    UPLOADING,
    REVIEWING,
    UPLOADED_FAIL,
    RESOURCE_LOST;

    /**
     * Maps an upload/publish result code: 1000, 1001 and 2001 are still on the way, 2000 is
     * published and waits for review, 1002, 1003 and 2002 failed.
     */
    public static SnapShotDisplayStatus convertStatus(int status) {
        switch (status) {
            case 1000:
            case 1001:
            case 2001:
                return UPLOADING;
            case 2000:
                return REVIEWING;
            case 1002:
            case 1003:
            case 2002:
                return UPLOADED_FAIL;
            default:
                return NONE;
        }
    }
}

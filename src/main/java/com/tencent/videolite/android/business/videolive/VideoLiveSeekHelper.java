package com.tencent.videolite.android.business.videolive;

import android.os.SystemClock;

/**
 * Live-room seek state shared by the AI tabs; records when the last seek asked for from an AI
 * event succeeded.
 */
public class VideoLiveSeekHelper {

    private static volatile VideoLiveSeekHelper sInstance;

    private long lastSeekSuccessTime;

    public static VideoLiveSeekHelper getInstance() {
        if (sInstance == null) {
            synchronized (VideoLiveSeekHelper.class) {
                if (sInstance == null) {
                    sInstance = new VideoLiveSeekHelper();
                }
            }
        }
        return sInstance;
    }

    public void onSeekSuccess() {
        lastSeekSuccessTime = SystemClock.elapsedRealtime();
    }
}

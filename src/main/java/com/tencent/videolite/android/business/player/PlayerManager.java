package com.tencent.videolite.android.business.player;

import android.os.SystemClock;

/**
 * Keeps player-wide state shared by detail-page tabs; records when the last seek asked for by a
 * tab succeeded.
 */
public class PlayerManager {

    private static volatile PlayerManager sInstance;

    private long lastSeekSuccessTime;

    public static PlayerManager getInstance() {
        if (sInstance == null) {
            synchronized (PlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new PlayerManager();
                }
            }
        }
        return sInstance;
    }

    public void onSeekSuccess() {
        lastSeekSuccessTime = SystemClock.elapsedRealtime();
    }
}

/*
 * Abstract base for a subtitle item that has a start time in milliseconds, with subclasses
 * reporting their kind through getDataType.
 */
package com.tencent.thumbplayer.api.common;

public abstract class TPSubtitleData {

    public long mStartTimeMs;

    public long getStartTimeMs() {
        return mStartTimeMs;
    }

    public void setStartTimeMs(long startTimeMs) {
        mStartTimeMs = startTimeMs;
    }

    public abstract int getDataType();
}

/*
 * Gives each state event two millisecond times from System.currentTimeMillis, taken at
 * construction: when the event was built, and when the player value behind it arose.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl.base;

/**
 * 包含时间戳的播放器事件
 */
public abstract class BaseTimeStampStateEvent extends BasePlayerStateEvent {
    /** 播放器回调值的时间戳(毫秒)，用于确定回调时序；未指定时与事件发送时间戳相同 **/
    public final long mCallbackTimeStamp;
    /** 播放器事件发送的时间戳(毫秒)，用于确定回调时序 **/
    public final long mEventSendingTimeStamp;

    /** 表示未指定回调时间戳 **/
    public static final long INVALID_TIME_STAMP = -1;

    public BaseTimeStampStateEvent() {
        this(INVALID_TIME_STAMP);
    }

    public BaseTimeStampStateEvent(long callbackTimeStamp) {
        mEventSendingTimeStamp = System.currentTimeMillis();

        // The sentinel -1 means no callback time was given, so both fields are set equal. The
        // no-argument constructor always takes this path.
        if (callbackTimeStamp == INVALID_TIME_STAMP) {
            mCallbackTimeStamp = mEventSendingTimeStamp;
        } else {
            mCallbackTimeStamp = callbackTimeStamp;
        }
    }

    public long getCallbackTimeStamp() {
        return mCallbackTimeStamp;
    }

    public long getEventSendingTimeStamp() {
        return mEventSendingTimeStamp;
    }
}

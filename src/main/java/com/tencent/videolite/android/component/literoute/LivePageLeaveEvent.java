package com.tencent.videolite.android.component.literoute;

/**
 * Posted when a route opened from the live page leaves it (calling_activity=VideoLiveActivity).
 */
public class LivePageLeaveEvent {
}

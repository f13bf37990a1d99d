package com.tencent.videolite.android.component.literoute;

/**
 * Posted when a route opened from the video detail page leaves it (calling_activity=VideoDetailActivity).
 */
public class DetailPageLeaveEvent {
}

package com.tencent.videolite.android.component.literoute;

/**
 * Posted when a route opens a video, live, publish or album page.
 */
public class VideoPageOpenEvent {
}

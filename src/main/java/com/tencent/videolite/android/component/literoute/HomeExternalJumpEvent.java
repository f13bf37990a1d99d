package com.tencent.videolite.android.component.literoute;

/**
 * Posted when the home page opens a route (calling_activity=HomeActivity).
 */
public class HomeExternalJumpEvent {
}

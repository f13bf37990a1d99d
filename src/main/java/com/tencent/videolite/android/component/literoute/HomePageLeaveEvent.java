package com.tencent.videolite.android.component.literoute;

/**
 * Posted when a route opened from the home page or TV search leaves it (calling_activity=HomeActivity or SearchTVActivity).
 */
public class HomePageLeaveEvent {
}

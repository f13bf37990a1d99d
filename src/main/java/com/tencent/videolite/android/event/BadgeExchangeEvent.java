package com.tencent.videolite.android.event;

/**
 * Posted after a badge was exchanged for points.
 */
public class BadgeExchangeEvent {
    public final String badgeId;

    public BadgeExchangeEvent(String badgeId) {
        this.badgeId = badgeId;
    }
}

package com.tencent.videolite.android.business.badge.event;

/**
 * Posted after a badge was worn or taken off.
 */
public class BadgeActionEvent {
}

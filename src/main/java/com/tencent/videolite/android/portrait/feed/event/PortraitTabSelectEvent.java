/*
 * Carries one tab id string, set through the constructor.
 */
package com.tencent.videolite.android.portrait.feed.event;

public class PortraitTabSelectEvent {
    public String tabId;

    public PortraitTabSelectEvent(String tabId) {
        this.tabId = tabId;
    }
}

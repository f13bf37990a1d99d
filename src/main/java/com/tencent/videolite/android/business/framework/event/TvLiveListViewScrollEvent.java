/*
 * Event carrying whether the TV live list view is shown and what triggered the scroll. PROGRAM is
 * the only trigger type.
 */
package com.tencent.videolite.android.business.framework.event;

public class TvLiveListViewScrollEvent {

    public boolean isShow;
    public ScrollTriggerType triggerType;

    public TvLiveListViewScrollEvent(boolean isShow, ScrollTriggerType triggerType) {
        this.isShow = isShow;
        this.triggerType = triggerType;
    }

    public enum ScrollTriggerType {
        PROGRAM
    }
}

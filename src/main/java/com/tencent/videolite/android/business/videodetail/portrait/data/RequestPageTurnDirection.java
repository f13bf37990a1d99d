/*
 * Two page-turn directions for paged requests, each carrying its lowercase name as a string.
 */
package com.tencent.videolite.android.business.videodetail.portrait.data;

public enum RequestPageTurnDirection {
    forward("forward"),
    backward("backward");

    /**
     * Public and not final, so callers can read it directly or even reassign it.
     */
    public String value;

    public String getValue() {
        return value;
    }

    RequestPageTurnDirection(String value) {
        this.value = value;
    }
}

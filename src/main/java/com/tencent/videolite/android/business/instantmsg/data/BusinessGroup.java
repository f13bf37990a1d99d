package com.tencent.videolite.android.business.instantmsg.data;

/**
 * Business of a message group: the live-room message group a live page observes, keyed with its pid.
 */
public enum BusinessGroup {
    LIVE_MSG("live_msg_business");

    private final String value;

    BusinessGroup(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

package com.tencent.videolite.android.business.instantmsg.data;

/**
 * Business of a group message head: joining a group, leaving it, or a heartbeat.
 */
public enum BusinessType {
    JOIN("join"),
    EXIT("exit"),
    PING("ping");

    private final String value;

    BusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Event kinds, each carrying a fixed integer code; the built-in kinds use 1 to 3 and the others
 * start at 1000.
 */
package com.tencent.odk.client.service.event;

/**
 * 事件类型
 */
public enum EventType {
    PAGE_VIEW(1),
    SESSION_ENV(2),
    ERROR(3),
    CUSTOM(1000),
    ADDITION(1001),
    MTA_GAME_USER(1002);

    private final int code;

    EventType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

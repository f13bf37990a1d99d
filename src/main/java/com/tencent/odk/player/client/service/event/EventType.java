/*
 * Numeric event type codes written under the et key; CUSTOM also decides which common fields
 * BaseEvent writes.
 */
package com.tencent.odk.player.client.service.event;

/**
 * 事件类型
 */
public enum EventType {
    /**
     * 错误
     */
    ERROR(3),

    /**
     * 自定义事件
     */
    CUSTOM(1000);

    public int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

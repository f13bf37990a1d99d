package com.tencent.odk.client.repository.vo;

/**
 * 定义事件处理的方式的枚举值，目前有两种事件处理方式：
 * 0) PERCENT
 * 1) ENDSWITH
 *
 */
public enum EventHandleType {
    /**
     * Maps each constant to an int code; fromValue scans values() and returns null when no
     * constant matches, so 0 gives PERCENT, 1 gives ENDSWITH and 2 gives null.
     */
    PERCENT(0), ENDSWITH(1);

    public int value;

    private EventHandleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EventHandleType fromValue(int value) {
        for (EventHandleType _type : EventHandleType.values()) {
            if (value == _type.getValue())
                return _type;
        }
        return null;
    }
}

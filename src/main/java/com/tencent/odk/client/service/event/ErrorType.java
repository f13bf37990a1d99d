/*
 * Lists the error categories and the numeric codes that ErrorEvent sends under "ea".
 */
package com.tencent.odk.client.service.event;

public enum ErrorType {
    /**
     * 用户上报
     */
    USER_MSG(0),
    /**
     * 用户未捕获异常上报
     */
    USER_EXCEPTION(1),
    /**
     * 系统未捕获异常上报
     */
    AUTO_EXCEPTION(2),
    /**
     * native crash异常上报
     */
    NATIVE_CRASH(3),
    /**
     * SDK自己的异常
     */
    SDK_EXCEPTION(99);

    /**
     * ErrorEvent attaches device details only for codes 0 to 3.
     */
    public int code;

    public int getCode() {
        return code;
    }

    private ErrorType(int code) {
        this.code = code;
    }
}

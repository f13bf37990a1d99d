/*
 * Sorts an error by origin; ErrorInfo holds one in its nullable errorType field.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.error;

public enum ErrorType {
    /** 播放器内部错误 **/
    ERROR_PLAYER_INNER,
    /** 没有网络错误 **/
    ERROR_NO_NET,
    /** 客户端错误 **/
    ERROR_PLAYER_CLIENT
}

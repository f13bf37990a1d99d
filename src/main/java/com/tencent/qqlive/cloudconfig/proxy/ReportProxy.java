/*
 * Empty hooks for tracing the library's key events; a host subclasses this and overrides what it
 * needs. The library calls them around initialization, refresh, network requests, serialization
 * and cache reads and writes.
 */
package com.tencent.qqlive.cloudconfig.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;

/**
 * 核心事件的收集
 */

public class ReportProxy {
    public static final int REFRESH_UNKNOWN = 0;
    public static final int REFRESH_OPENAPP = 1;
    public static final int REFRESH_LOGIN = 2;
    public static final int REFRESH_LOGOUT = 3;
    /**
     * Refresh source codes passed to onRefresh; CloudCfgMgr's periodic task passes REFRESH_LOOP.
     */
    public static final int REFRESH_LOOP = 1000;

    /**
     * Source-only marker for parameters that take EventBegin or EventEnd. Each cache or
     * serialization step reports Begin before it runs and End after it completes.
     */
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
        String EventBegin = "Begin";
        String EventEnd = "End";
    }

    // 初始化完成
    public void onInit() {}

    /**
     * Receives the interval LoopService settles on in milliseconds after clamping, or the zero or
     * negative value when looping stops.
     */
    public void onLoopChanged(long loopTime) {}

    // type:刷新来源 bucketId：分桶ID
    public void onRefresh(String bucketId, int type) {}

    // retry: 重试次数
    public void onNetworkBegin(HashMap<String, String> params, int retry) {}

    // result: 请求成功/失败, retry: 重试次数
    public void onNetworkFinish(boolean result, Object obj, int retry) {}

    public void onSaveToMemoryImmidiately(Object obj) {}

    public void onSerialize(@Event String event) {}

    public void onDeserialize(@Event String event) {}

    public void onReadCache(@Event String event, String json) {}

    public void onWriteCache(@Event String event, String json) {}

}

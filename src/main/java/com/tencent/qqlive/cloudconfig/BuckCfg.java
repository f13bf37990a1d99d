/*
 * Holds the dependencies and minimum refresh interval that CloudCfgMgr.init hands to
 * RollingService, CfgCache and LoopService. The setters return this so calls can be chained. The
 * reporter keeps its no-op default when given null, and the interval keeps its default when given
 * zero or less.
 */
package com.tencent.qqlive.cloudconfig;

import com.tencent.qqlive.cloudconfig.proxy.HttpProxy;
import com.tencent.qqlive.cloudconfig.proxy.JsonProxy;
import com.tencent.qqlive.cloudconfig.proxy.ReportProxy;

public class BuckCfg {
    // 发起网络请求的接口
    public HttpProxy mHttpProxy;

    // 序列化/反序列化的接口
    public JsonProxy mJsonProxy;

    // 观察点收集
    public ReportProxy mReporter = new ReportProxy();

    // 最短请求间隔时间，单位毫秒
    public long mMinLoopTime = 1000 * 60 * 30;

    public HttpProxy getHttpProxy() {
        return mHttpProxy;
    }

    public JsonProxy getJsonProxy() {
        return mJsonProxy;
    }

    public long getMinLoopTime() {
        return mMinLoopTime;
    }

    public ReportProxy getReportProxy() {
        return mReporter;
    }

    public BuckCfg setHttpProxy(HttpProxy httpProxy) {
        mHttpProxy = httpProxy;
        return this;
    }

    public BuckCfg setJsonProxy(JsonProxy jsonProxy) {
        mJsonProxy = jsonProxy;
        return this;
    }

    /**
     * 设置最小请求间隔,单位毫秒
     */
    public BuckCfg setMinLoopTime(long minTime) {
        if (minTime > 0) {
            mMinLoopTime = minTime;
        }
        return this;
    }

    public BuckCfg setReporter(ReportProxy reporterProxy) {
        // Null is ignored so getReportProxy keeps returning the default no-op instance that the
        // services call unconditionally.
        if (reporterProxy != null) {
            mReporter = reporterProxy;
        }
        return this;
    }

}

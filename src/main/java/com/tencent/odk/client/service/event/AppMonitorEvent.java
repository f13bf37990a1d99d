/*
 * Captures one monitored interface call as an event. The constructor copies request and response
 * sizes, result type, elapsed time, return code and sampling from a StatAppMonitor, and adds
 * operator and network-name values from DeviceInfoCollector. toJsonString writes them under short
 * keys, followed by the common BaseEvent fields. Every value is copied when the event is
 * constructed, so later changes to the StatAppMonitor do not reach the JSON.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;

import com.tencent.odk.StatAppMonitor;
import com.tencent.odk.client.repository.DeviceInfoCollector;
import com.tencent.odk.client.utils.OdkLogger;

import org.json.JSONObject;

/**
 * 模块监控事件，上报业务接口的请求大小、耗时、返回码等信息。
 */
public class AppMonitorEvent extends BaseEvent {

    public String interfaceName; // 业务接口名称
    public long reqSize; // 请求包大小
    public long respSize; // 应答包大小
    public long resultType; // 请求结果类型
    public long consumeMs; // 业务请求-应答耗时(毫秒)
    public long returnCode; // 返回码
    public long sampling; // 采样比例
    public String operator;
    public String countryName; // 国家

    /**
     * statAppMonitor must be non-null, because every getter is called on it without a check.
     */
    public AppMonitorEvent(Context context,StatAppMonitor statAppMonitor) {
        super(context);
        this.interfaceName = statAppMonitor.getInterfaceName();
        this.reqSize = statAppMonitor.getReqSize();
        this.respSize = statAppMonitor.getRespSize();
        this.resultType = statAppMonitor.getResultType();
        this.consumeMs = statAppMonitor.getMillisecondsConsume();
        this.returnCode = statAppMonitor.getReturnCode();
        this.sampling = statAppMonitor.getSampling();
        this.operator = DeviceInfoCollector.getOperator(context);
        this.countryName = DeviceInfoCollector.getNetworkName(context);
    }

    /**
     * The long fields always appear, because putOpt skips only null values; interfaceName,
     * operator and countryName are left out when null. If an exception is thrown, the keys added
     * before it are kept and the object is still returned.
     */
    public String toJsonString() {
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.putOpt("na", interfaceName);
            jsObject.putOpt("rq", reqSize);
            jsObject.putOpt("rp", respSize);
            jsObject.putOpt("rt", resultType);
            jsObject.putOpt("tm", consumeMs);
            jsObject.putOpt("rc", returnCode);
            jsObject.putOpt("sp", sampling);
            jsObject.putOpt("op", operator);
            jsObject.putOpt("cn", countryName);

            putCommonFields(jsObject, eventType);

        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }

        return jsObject.toString();
    }
}

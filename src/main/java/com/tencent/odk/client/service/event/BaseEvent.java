/*
 * Holds the fields that every reported event shares and writes them into a subclass's JSON. The
 * constructor reads device, app, user and session values from DeviceInfoCollector,
 * DeviceInfoProvider, StatEngine and StatConfig once, at creation. Each subclass sets eventType
 * after calling it and calls putCommonFields at the end of its own serialization. Because the
 * common keys are written last, a subclass key with the same name would be overwritten.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.repository.DeviceInfoCollector;
import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.service.core.StatEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件基类。
 */
public abstract class BaseEvent {

    /**
     * 事件类型
     */
    public long eventType;
    /**
     * 事件产生的时毫秒数
     */
    public long timestampMs;
    /**
     * os类型
     */
    public long osType; // 操作系统类型
    /**
     * os版本
     */
    public String osVersion; // 操作系统版本
    /**
     * 设备型号
     */
    public String deviceModel; // 设备型号
    /**
     * 是否root
     */
    public long jailbroken; // 是否越狱（root）
    /**
     * 设备厂商
     */
    public String manufacturer; // 设备厂商
    /**
     * omg id
     */
    public String alveRex;
    
    /**
     * Copied from StatEngine at construction; like alveRex, it is left out of the JSON for custom
     * events.
     */
    public String omgBizId;
    
    /**
     * 应用版本号
     */
    public String appVersion;

    /**
     * appKey
     */
    public String appKey;

    /**
     * 用户账号
     */
    public String userId;
    /**
     * 设备mac地址
     */
    public String macAddress;
    /**
     * session id
     */
    public long sessionId;
    /**
     * 事件产生的时秒数
     */
    public long timestampSec;
    /**
     * index
     */
    public long index;
    /**
     * cuid
     */
    public String cuid;
    /**
     * 用户类型
     */
    public long userType;
    /**
     * 渠道
     */
    public String channel;
    /**
     * 数据时间戳
     */
    public long dataTimestamp;
    /**
     * 设备id
     */
    public String machineId;

    /**
     * Writes the shared fields under short keys. et is passed in rather than read from eventType,
     * and it decides whether "alverex" and "omgbizid" are included. putOpt drops null strings, so
     * a missing device value produces an absent key, while long fields are always present. A
     * JSONException propagates to the caller; each subclass catches it and keeps the partial
     * object.
     */
    public void putCommonFields(JSONObject jsObject, long et) throws JSONException {

        jsObject.putOpt("os", osType);
        jsObject.putOpt("ov", osVersion);
        jsObject.putOpt("md", deviceModel);
        jsObject.putOpt("jb", jailbroken);
        jsObject.putOpt("mf", manufacturer);
        
        // Custom events never carry "alverex" or "omgbizid".
        if(et != EventType.CUSTOM.getCode()){
        	jsObject.putOpt("alverex", alveRex);
        	jsObject.putOpt("omgbizid", omgBizId);
        }
        
        jsObject.put("tsm", timestampMs);
        jsObject.putOpt("ky", appKey);
        jsObject.putOpt("ui", userId);
        jsObject.putOpt("mc", macAddress);
        jsObject.putOpt("si", sessionId);
        jsObject.putOpt("et", et);
        jsObject.putOpt("ts", timestampSec);
        jsObject.putOpt("idx", index);
        jsObject.putOpt("cui", cuid);
        jsObject.putOpt("ut", userType);
        jsObject.putOpt("av", appVersion);
        jsObject.putOpt("ch", channel);
        jsObject.putOpt("dts", dataTimestamp);
        jsObject.putOpt("mid", machineId);
        // "sv" is a fixed literal in this method, not a value read from configuration.
        jsObject.putOpt("sv", "5.1.9.012");
    }

    public long getIndex() {
        return index;
    }

    public BaseEvent(Context context) {

        // timestampMs and timestampSec come from two separate clock reads, so they can fall on
        // either side of a second boundary: for example, 12344999 ms here and 12345 s below if the
        // clock ticks in between.
        timestampMs = System.currentTimeMillis();
        osType = DeviceInfoCollector.getFlagOne(context);// 操作系统类型
        osVersion = DeviceInfoCollector.getSdkInt(context);// 操作系统版本
        deviceModel = DeviceInfoCollector.getModel(context);// 品牌与机型
        jailbroken = DeviceInfoCollector.isRooted(context);// 是否root
        manufacturer = DeviceInfoCollector.getManufacturer(context);// 厂商
        alveRex = StatEngine.getInstance(context).getAlveRex();
        omgBizId = StatEngine.getInstance(context).getOmgBizId();
        // 用户自定义版本号
        String mAppVersion2 = StatConfig.getAppVersion();
        // A non-empty app version set through StatConfig takes precedence; a null or empty one
        // falls back to DeviceInfoProvider.
        if (TextUtils.isEmpty(mAppVersion2)) {
            appVersion = DeviceInfoProvider.getAppVersion(context);
        } else {
            appVersion = mAppVersion2;
        }
        appKey = DeviceInfoProvider.getAppKey(context);
        userId = DeviceInfoProvider.getUserId(context);
        macAddress = DeviceInfoCollector.getMacAddressValue(context);
        sessionId = StatEngine.getInstance(context).getPeriodicValue(context);
        // Integer division truncates, so 12345678 ms becomes 12345 s.
        timestampSec = System.currentTimeMillis() / 1000;
        index = DeviceInfoProvider.getIndex(context);
        cuid = DeviceInfoProvider.getCuid(context);
        userType = DeviceInfoProvider.getUserType(context);
        channel = DeviceInfoProvider.getChannel(context);
        dataTimestamp = DeviceInfoProvider.getDataTimestamp(context);
        machineId = DeviceInfoProvider.getMachineId(context);
    }
}

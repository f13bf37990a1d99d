/*
 * Builds one custom analytics event from an event id, optional positional arguments and optional
 * key-value properties, copying app, user, session and device data when it is constructed. toJson
 * serializes the event once and caches the result in cachedJson, and toJsonString reuses that
 * cache, so field changes made after the first call do not appear in the output. logText keeps a
 * readable form of the id followed by any arguments and properties.
 */
package com.tencent.odk.player.client.service.event;

import android.content.Context;

import com.tencent.odk.player.client.repository.AppInfoRepository;
import com.tencent.odk.player.client.repository.ContextInfo;
import com.tencent.odk.player.client.service.task.PlayerService;
import com.tencent.odk.player.client.util.PlayerLog;

import java.util.Arrays;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义事件
 */
public class CustomEvent extends BaseEvent {

    public JSONObject toJson() {
        // Once cached, the same object is returned even if public fields have since changed.
        if (cachedJson != null) {
            return cachedJson;
        }

        JSONObject json = new JSONObject();
        try {
            json.putOpt("ky", appKey); //NON-NLS
            json.putOpt("ui", userId); //NON-NLS
            json.putOpt("mc", machineCode); //NON-NLS
            json.putOpt("si", sessionId); //NON-NLS
            json.putOpt("et", eventType); //NON-NLS
            json.putOpt("ts", timestamp); //NON-NLS
            json.putOpt("idx", index); //NON-NLS
            json.putOpt("cui", customUserId); //NON-NLS
            json.putOpt("ut", userType); //NON-NLS
            json.putOpt("av", appVersion); //NON-NLS
            json.putOpt("ch", channel); //NON-NLS
            json.putOpt("dts", dataTimestamp); //NON-NLS
            json.putOpt("mid", machineId); //NON-NLS

            json.putOpt("ei", eventId); //NON-NLS
            json.putOpt("du", duration); //NON-NLS
            json.putOpt("sv", "4.3.0.006"); //NON-NLS

            // Empty or absent arguments and properties are left out entirely instead of written as
            // [] or {}.
            if (arguments != null && arguments.length() > 0)
                json.putOpt("ar", arguments); //NON-NLS

            if (keyValues != null && keyValues.length() > 0)
                json.putOpt("kv", keyValues); //NON-NLS

            // eventType is CUSTOM here, so the alverex and omgbizid keys are not added.
            putCommonFields(json, eventType);
        } catch (Throwable e) {
            PlayerLog.error(e.getMessage(), e);
        }
        cachedJson = json;
        return json;
    }

    public String toJsonString() {
        if (cachedJson != null) {
            return cachedJson.toString();
        }

        // toJson always assigns cachedJson before returning, so the dereference below cannot see
        // null.
        toJson();
        return cachedJson.toString();
    }

    public String appKey;
    public String userId;
    public String machineCode;
    public long sessionId;
    public long eventType;
    public long timestamp;
    public long index;
    public String customUserId;
    public long userType;
    public String appVersion;
    public String channel;
    public long dataTimestamp;
    public String machineId;

    public String eventId;
    public long duration;

    public JSONArray arguments;
    public JSONObject keyValues;

    // 事件名及其参数的文本
    public String logText;

    /**
     * volatile so a cache written by one thread is seen by another.
     */
    public volatile JSONObject cachedJson;

    public CustomEvent(Context context, String eventId, String[] arguments, Properties keyValues) {
        super(context);

        StringBuilder logText = new StringBuilder();
        logText.append(eventId);

        this.appKey = AppInfoRepository.getAppKey(context);
        this.userId = AppInfoRepository.getUserId(context);
        this.machineCode = ContextInfo.getMachineCode(context);
        this.sessionId = PlayerService.getSessionId();
        this.eventType = EventType.CUSTOM.getValue();
        // Seconds, not milliseconds: 12,345,678 ms becomes 12,345.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.index = AppInfoRepository.getIndex(context);
        this.customUserId = AppInfoRepository.getCustomUserId(context);
        this.userType = AppInfoRepository.getUserType(context);
        this.appVersion = AppInfoRepository.getAppVersion(context);
        this.channel = AppInfoRepository.getChannel(context);
        this.dataTimestamp = AppInfoRepository.getDataTimestamp(context);
        this.machineId = AppInfoRepository.getMachineId(context);

        this.eventId = eventId;
        // With id "play" and arguments {"a","b"}, logText becomes play,["a","b"], and properties
        // add another comma and their JSON, such as ,{"k":"v"}.
        if (arguments != null && arguments.length > 0) {
            this.arguments = new JSONArray(Arrays.asList(arguments));
            logText.append(",");
            logText.append(this.arguments.toString());
        }
        if (keyValues != null && keyValues.size() > 0) {
            this.keyValues = new JSONObject(keyValues);
            logText.append(",");
            logText.append(this.keyValues.toString());
        }
        this.logText = logText.toString();

        // Custom events built here always carry a duration of 0.
        this.duration = 0;
    }
}

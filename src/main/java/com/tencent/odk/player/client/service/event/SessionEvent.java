/*
 * Describes the start of a session. The constructor copies app, user and config data together with
 * a full DeviceInfo2, and toJson rebuilds the serialized string on every call. InitTask builds one
 * of these during start-up and passes the string to SendEventTask.
 */
package com.tencent.odk.player.client.service.event;

import android.content.Context;

import com.tencent.odk.player.client.repository.AppInfoRepository;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.repository.ContextInfo;
import com.tencent.odk.player.client.util.PlayerLog;

import org.json.JSONObject;

/**
 * 会话事件
 */
public class SessionEvent extends BaseEvent {
    public String appKey;
    public String userId;
    public long index;
    public long timestamp;
    public String machineCode;
    public String customUserId;
    public String machineId;
    public long userType;
    public long eventType;
    public long sessionId;
    public long dataTimestamp;
    /**
     * These defaults are replaced in the constructor by the repository values.
     */
    public String config = "";
    public String appVersion = "";
    public String channel = "";
    public DeviceInfo2 deviceInfo;

    /**
     * Returns a String, unlike CustomEvent.toJson, which returns the JSONObject.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("ky", appKey); //NON-NLS
            json.putOpt("ui", userId); //NON-NLS
            json.putOpt("idx", index); //NON-NLS
            json.putOpt("ts", timestamp); //NON-NLS
            json.putOpt("mc", machineCode); //NON-NLS
            json.putOpt("cui", customUserId); //NON-NLS
            json.putOpt("mid", machineId); //NON-NLS
            json.putOpt("ut", userType); //NON-NLS
            json.putOpt("et", eventType); //NON-NLS
            json.putOpt("si", sessionId); //NON-NLS
            json.putOpt("dts", dataTimestamp); //NON-NLS

            json.putOpt("cfg", config); //NON-NLS
            // The device snapshot is nested as an object under ev; the constructor always sets
            // deviceInfo, so it is non-null here.
            json.putOpt("ev", deviceInfo.toJson()); //NON-NLS
            json.putOpt("sv", "4.3.0.006"); //NON-NLS
            json.putOpt("av", appVersion); //NON-NLS
            json.putOpt("ch", channel); //NON-NLS

            putCommonFields(json, eventType);
        } catch (Throwable e) {
            // A failure is only logged, and the partly built JSON is still returned.
            PlayerLog.error(e.getMessage(), e);
        }
        return json.toString();
    }

    public SessionEvent(Context context, long sessionId) {
        super(context);
        this.appKey = AppInfoRepository.getAppKey(context);
        this.userId = AppInfoRepository.getUserId(context);
        this.index = AppInfoRepository.getIndex(context);
        this.timestamp = System.currentTimeMillis() / 1000;
        this.machineCode = ContextInfo.getMachineCode(context);
        this.customUserId = AppInfoRepository.getCustomUserId(context);
        this.machineId = AppInfoRepository.getMachineId(context);
        this.userType = AppInfoRepository.getUserType(context);
        // 2 is not one of the EventType values, so putCommonFields treats this event as non-custom
        // and writes alverex and omgbizid.
        this.eventType = 2;
        // The caller supplies this value; InitTask passes PlayerService.getSessionSeq().
        this.sessionId = sessionId;
        this.dataTimestamp = AppInfoRepository.getDataTimestamp(context);
        config = ConfigRepository.getConfig(context);
        deviceInfo = new DeviceInfo2(context);
        appVersion = AppInfoRepository.getAppVersion(context);
        channel = AppInfoRepository.getChannel(context);
    }
}

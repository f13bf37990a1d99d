/*
 * Captures the device facts shared by every uploaded event when the event is built, and writes
 * them into that event's JSON under short keys. Subclasses pass a Context to this constructor,
 * fill their own keys, then call putCommonFields from their own serializer.
 */
package com.tencent.odk.player.client.service.event;

import android.content.Context;

import com.tencent.odk.player.client.repository.ContextInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础要上传的信息
 */
public abstract class BaseEvent {
    public long osType;
    public String osVersion;
    public String model;
    public long jailbroken;
    public String manufacturer;
    public String alveRex;
    public String omgBizId;
    public long timestampMillis;

    public BaseEvent(Context context) {
        this.osType = ContextInfo.getOsType(context);
        this.osVersion = String.valueOf(ContextInfo.getOsVersionCode());
        this.model = ContextInfo.getModel(context);
        this.jailbroken = ContextInfo.getJailbroken(context);
        this.manufacturer = ContextInfo.getManufacturer(context);
        this.alveRex = "";
        this.omgBizId = "";
        // Milliseconds, written as tsm, while subclasses also keep a seconds-based timestamp under
        // ts.
        this.timestampMillis = System.currentTimeMillis();
    }

    /**
     * putOpt skips null values, so a device getter that returns null leaves its key out, while tsm
     * uses put and is always written.
     */
    public void putCommonFields(JSONObject json, long eventType) throws JSONException {
        json.putOpt("os", osType); //NON-NLS
        json.putOpt("ov", osVersion); //NON-NLS
        json.putOpt("md", model); //NON-NLS
        json.putOpt("jb", jailbroken); //NON-NLS
        json.putOpt("mf", manufacturer); //NON-NLS

        // Only custom events (type 1000) skip these two keys; a session event (type 2) writes
        // them, holding the empty strings set in the constructor.
        if (eventType != EventType.CUSTOM.getValue()) {
            json.putOpt("alverex", alveRex); //NON-NLS
            json.putOpt("omgbizid", omgBizId); //NON-NLS
        }

        json.put("tsm", timestampMillis); //NON-NLS
    }
}

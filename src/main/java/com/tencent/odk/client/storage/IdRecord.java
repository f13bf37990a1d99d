/*
 * Holds one stored ID with its ratio, type and timestamp, built from a JSON string with the keys
 * "id", "ra", "tm" and "type". Validity is decided by NetworkSwitchManager.isIdValid from the id
 * and type.
 */
package com.tencent.odk.client.storage;

import android.text.TextUtils;

import com.tencent.odk.client.utils.OdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class IdRecord {
    public String id;
    public int ratio;
    public int type;
    public long timestamp;

    public boolean isValid() {
        return NetworkSwitchManager.isIdValid(this.id, this.type, true);
    }

    public static IdRecord parse(String str) {
        // Both null and "" return null before any JSON parsing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        IdRecord idRecord = null;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A record object is created only when "id" is present and not JSON null.
            if (!jSONObject.isNull("id")) {
                idRecord = new IdRecord();
                idRecord.id = jSONObject.getString("id");
            }
            if (!jSONObject.isNull("ra")) {
                idRecord.ratio = jSONObject.getInt("ra");
            }
            if (!jSONObject.isNull("tm")) {
                idRecord.timestamp = jSONObject.getLong("tm");
            }
            if (!jSONObject.isNull("type")) {
                idRecord.type = jSONObject.getInt("type");
            }
            return idRecord;
        } catch (JSONException e) {
            OdkLogger.logWarnWithThrowable("parse", e);
            return idRecord;
        }
    }
}
